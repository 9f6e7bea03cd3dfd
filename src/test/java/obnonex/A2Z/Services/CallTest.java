/*
 * Checks that tapping a phone icon on a listing card asks for confirmation and, on Yes, dials the
 * number and posts a report through the slack web view. This holds whether or not the call
 * permission was granted beforehand. Each call reopens the screen, so assertCalled reads the
 * latest one.
 */
package obnonex.A2Z.Services;

import static obnonex.A2Z.Services.Launch.open;
import static obnonex.A2Z.Services.Launch.serve;
import static obnonex.A2Z.Services.Launch.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
	private companies screen;

	/** Taps the phone icon (line 4 or 5 of card1.bal) of the second card, Pipe Masters, and answers the dialog. */
	private void call(int icon, int button) throws Exception {
		serve(Launch.DATA);
		screen = open("", "Plumber", "Springfield", "");
		view(screen, 1, icon).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Do you want to Call "));
		dialog.getButton(button).performClick();
		// Runs the work the button click posted to the main looper before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}
	private void assertCalled(String number) {
		// Consumes the started activity, so each check sees only the call just made.
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
		// Decodes the report URL the web view loaded last; the area is empty, hence "in
		// ,Springfield".
		String report = URLDecoder.decode(shadowOf((WebView) screen._slack._wb.getObject()).getLastLoadedUrl(), StandardCharsets.UTF_8);
		assertTrue(report, report.contains("text=tester calling " + number + " - ") && report.endsWith(" Plumber in ,Springfield tester (Ver : 4.0)&username=Mobile"));
	}
	@Test
	public void yesWithThePermissionCallsEachNumber() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		call(4, DialogInterface.BUTTON_POSITIVE);
		assertCalled("5550102");
		call(5, DialogInterface.BUTTON_POSITIVE);
		assertCalled("5550103");
	}
	@Test
	public void yesWithoutThePermissionAsksForItThenCalls() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
		call(4, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
		// Without the permission, the screen asks for it and does not start the call yet.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
		assertNull(shadowOf(screen).getNextStartedActivity());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		// Delivers the grant by hand with request code 1 and PERMISSION_GRANTED (0), after which
		// the pending call goes out.
		screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE}, new int[] {0});
		shadowOf(Looper.getMainLooper()).idle();
		assertCalled("5550102");
	}
	@Test
	public void noCallsNothing() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		call(4, DialogInterface.BUTTON_NEUTRAL);
		// No leaves no started activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
