/*
 * Checks the alarm and reminder-notification flows of a company card on the listing screen by
 * driving the dialogs those clicks open. Each test sets up the dialog answers with answer before
 * the click, since the helper has to be watching when the dialogs show. It then checks the intent
 * or notification that results. Pressing the neutral or negative button must leave no alarm
 * started and no notification posted.
 */
package obnonex.A2Z.Services;

import static obnonex.A2Z.Services.Launch.open;
import static obnonex.A2Z.Services.Launch.serve;
import static obnonex.A2Z.Services.Launch.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AlarmNotifyTest {
	/**
	 * Answers the dialogs that will show, one step each, as a user would: a helper thread waits until each new dialog
	 * shows, then posts the step to the main looper; a dialog that never shows fails the test.
	 */
	@SafeVarargs
	private static void answer(final Consumer<AlertDialog>... steps) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			// Starts from the dialog that is already the latest, so an earlier dialog is not taken
			// for the new one.
			AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
			for (Consumer<AlertDialog> step : steps) {
				long end = System.currentTimeMillis() + 10000;
				AlertDialog d;
				// Waits up to ten seconds per step for a showing dialog other than the last one
				// answered. On timeout, d is the old dialog or null, and the posted check fails.
				while (((d = ShadowAlertDialog.getLatestAlertDialog()) == last || !d.isShowing()) && System.currentTimeMillis() < end)
					Thread.yield();
				final AlertDialog dialog = last = d;
				// Views may be touched only on the main thread, so the step is posted there.
				main.post(() -> {
					if (dialog == null || !dialog.isShowing())
						throw new AssertionError("no dialog to answer");
					step.accept(dialog);
				});
			}
		}).start();
	}
	private static Consumer<AlertDialog> press(int button) {
		return d -> d.getButton(button).performClick();
	}
	private companies openPlumbers() throws Exception {
		serve(Launch.DATA);
		return open("", "Plumber", "Springfield", "");
	}
	@Test
	public void okThenYesSetsTheAlarm_cancelSetsNone() throws Exception {
		companies screen = openPlumbers();
		answer(d -> {
			assertEquals("Select Alarm Time", shadowOf(d).getTitle().toString());
			TimePicker picker = (TimePicker) shadowOf(d).getView();
			picker.setHour(13);
			picker.setMinute(45);
			press(DialogInterface.BUTTON_POSITIVE).accept(d);
		}, d -> {
			assertEquals("Do you want to Set Alarm to 13:45:00?", shadowOf(d).getMessage().toString());
			press(DialogInterface.BUTTON_POSITIVE).accept(d);
		});
		// Clicking view 7 of the first card, Quick Fix Plumbing, opens the time picker and then
		// the confirmation.
		view(screen, 0, 7).performClick();
		Intent alarm = shadowOf(screen).getNextStartedActivity();
		assertEquals("android.intent.action.SET_ALARM", alarm.getAction());
		assertEquals(13, alarm.getIntExtra("android.intent.extra.alarm.HOUR", -1));
		assertEquals(45, alarm.getIntExtra("android.intent.extra.alarm.MINUTES", -1));
		// The message is the company name followed by its phone number.
		assertEquals("Quick Fix Plumbing 5550101", alarm.getStringExtra("android.intent.extra.alarm.MESSAGE"));
		assertTrue(alarm.getBooleanExtra("android.intent.extra.alarm.SKIP_UI", false));
		answer(press(DialogInterface.BUTTON_NEUTRAL));
		view(screen, 0, 7).performClick();
		// Yes on the time picker, then No on the confirmation. After both cancels no new activity
		// has started, because getNextStartedActivity consumes each activity it returns.
		answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_NEGATIVE));
		view(screen, 0, 7).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
	@Test
	public void setPostsTheNotification_cancelPostsNone() throws Exception {
		companies screen = openPlumbers();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		answer(press(DialogInterface.BUTTON_NEUTRAL));
		// The neutral button on the text dialog of view 6 of the second card posts nothing.
		view(screen, 1, 6).performClick();
		assertEquals(0, shadowOf(nm).size());
		answer(d -> {
			((EditText) shadowOf(d).getView()).setText("Call back");
			press(DialogInterface.BUTTON_POSITIVE).accept(d);
		});
		view(screen, 1, 6).performClick();
		// The title is the company; the text is the typed note followed by the card's two phone
		// numbers; tapping the notification opens the listing screen.
		Notification n = shadowOf(nm).getNotification(4);
		assertEquals("Pipe Masters", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Call back 5550102 5550103", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("default", n.getChannelId());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(companies.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
