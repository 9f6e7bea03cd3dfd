// Stand-in for the WaitForInternet library (not the real library): tells whether the device has a connection.
package com.visualnet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class waitforinternet {
	private BA ba;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
	}
	public boolean isConnectedToInternet() {
		NetworkInfo info = ((ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
