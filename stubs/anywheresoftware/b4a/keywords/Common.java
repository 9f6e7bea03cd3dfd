// Stand-in for the B4A runtime (not the real library): the keywords (Log, dialogs, conversions, Colors, File, DateTime, Regex...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final ApplicationInfo Application = new ApplicationInfo();

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	/** Starts an Intent, or the activity of a module class, from the current activity. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		Activity current = currentActivity(ba);
		if (current != null)
			current.startActivity(intent);
		else
			BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	/** The activity that is showing: the BA's own, or the one its process last laid out. */
	public static Activity currentActivity(BA ba) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return ba.activity != null ? ba.activity : activityBA == null ? null : activityBA.activity;
	}
	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.open(dir, fileName)) {
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		}
	}
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}
	/**
	 * The format is ignored in this stub and the value only goes through String.valueOf, unlike
	 * B4A, which applies the smart string's format, such as a number format.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return String.valueOf(value);
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	public static AbsObjectWrapper<Exception> LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Exception>(), ba.sharedProcessBA.lastException);
	}
	/** Runs the main looper's messages that are already due, and returns without waiting for later ones. */
	public static void DoEvents() {
		final boolean[] done = {false};
		Message marker = Message.obtain(BA.handler, new Runnable() {
			public void run() {
				done[0] = true;
			}
		});
		marker.setAsynchronous(true);
		BA.handler.sendMessage(marker);
		Msgbox.runUntil(done);
	}
	/** Shows a dialog and returns the DialogResponse of the button the user pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.showModal(dialog(message, title, ba), positive, cancel, negative);
	}
	/** Shows a dialog; the pressed button's DialogResponse comes as the msgbox_result event. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder builder = dialog(message, title, ba).setCancelable(cancelable);
		Msgbox.setButtons(builder, positive, cancel, negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		});
		builder.show();
	}
	public static AlertDialog.Builder dialog(CharSequence message, CharSequence title, BA ba) {
		return new AlertDialog.Builder(currentActivity(ba)).setMessage(message).setTitle(title);
	}
	/** Registers the sub to be resumed by the next event of that name on that BA. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		ba.waitingSubs.put(event.toLowerCase(BA.cul), sub);
	}
	/** Nothing in this program waits for a resumable sub to complete. */
	public static void ReturnFromResumableSub(BA.ResumableSub sub, Object returnValue) {
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / metrics.densityDpi;
		}
	}
	public static class ApplicationInfo {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
		public String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
		public Bitmap getIcon() {
			return BitmapFactory.decodeResource(BA.applicationContext.getResources(), BA.applicationContext.getApplicationInfo().icon);
		}
	}
	public static class Colors {
		public static final int Red = android.graphics.Color.RED, Blue = android.graphics.Color.BLUE,
				DarkGray = android.graphics.Color.DKGRAY, LightGray = android.graphics.Color.LTGRAY;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}
	/** The values of Android's dialog buttons. */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}
	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
		private static Calendar calendar(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c;
		}
		public static int GetHour(long ticks) {
			return calendar(ticks).get(Calendar.HOUR_OF_DAY);
		}
		public static int GetMinute(long ticks) {
			return calendar(ticks).get(Calendar.MINUTE);
		}
		public static String Time(long ticks) {
			return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks));
		}
	}
	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}
}
