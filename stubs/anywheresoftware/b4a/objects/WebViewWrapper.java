// Stand-in for the B4A runtime (not the real library): a WebView that raises eventName_pagefinished(url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_pagefinished";
		// JavaScript stays off here; the B4A WebView enables it by default.
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, event, url);
			}
		});
	}
	@Override
	protected WebView newView(Context context) {
		return new WebView(context);
	}
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
