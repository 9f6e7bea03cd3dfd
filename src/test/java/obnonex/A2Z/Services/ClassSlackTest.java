/*
 * Checks classslack as reached through a screen opened on listing 7: posting a report to the chat
 * web API, checking connectivity, opening the app's settings for permissions, and starting an
 * activity for a result.
 */
package obnonex.A2Z.Services;

import static obnonex.A2Z.Services.Launch.open;
import static obnonex.A2Z.Services.Launch.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassSlackTest {
	@Test
	public void postsTheReportOnlyWithAConnection() throws Exception {
		serve(Launch.DATA);
		classslack slack = open("", "", "", "7")._slack;
		main._usr = "tester";
		main._ver = "";
		// The expected URL shows how the text is rewritten: "&" becomes "and", "#" is dropped, and
		// the user and version are appended. Posting also sets main._ver.
		slack._posttoslack("A&B #1");
		String url = "https://slack.com/api/chat.postMessage?token=YOUR_SLACK_TOKEN&channel=a2z&text=A+and+B+1+tester+%28Ver+%3A+4.0%29&username=Mobile";
		assertEquals(url, shadowOf((WebView) slack._wb.getObject()).getLastLoadedUrl());
		assertEquals("4.0", main._ver);
		assertEquals("true", slack._isinternetavailable());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("false", slack._isinternetavailable());
		// Without an active network nothing is loaded, so the last URL is still the one from the
		// first post.
		slack._posttoslack("offline");
		assertEquals(url, shadowOf((WebView) slack._wb.getObject()).getLastLoadedUrl());
	}
	@Test
	public void getPermissionOpensTheAppsSettings() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "", "", "7");
		screen._slack._getpermission();
		assertEquals("Click on Permissions and Enable Phone", ShadowToast.getTextOfLatestToast());
		Intent settings = shadowOf(screen).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		// The data URI names this app's own package.
		assertEquals("package:obnonex.A2Z.Services", settings.getDataString());
	}
	@Test
	public void startsAnActivityForResultAndHearsTheResult() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "", "", "7");
		Intent pick = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts/people"));
		anywheresoftware.b4a.objects.IntentWrapper intent = new anywheresoftware.b4a.objects.IntentWrapper();
		intent.setObject(pick);
		screen._slack._startactivityforresult(intent);
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertSame(pick, started.intent);
		// Returning a result must raise the result event with _ion as its sender, which
		// BA.senderHolder holds afterwards.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(screen._slack._ion, anywheresoftware.b4a.BA.senderHolder.get());
	}
}
