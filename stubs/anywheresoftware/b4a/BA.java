// Stand-in for the B4A runtime (not the real library): the BA that finds a module's subs by name and raises events to them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final Activity activity;
	/** The activity's root layout (activity BAs only); the percentages of PerXToCurrent/PerYToCurrent are of its size. */
	public final BALayout vg;
	public HashMap<String, Method> htSubs;
	public final BA sharedProcessBA;
	public WeakReference<BA> activityBA;
	private final Object target;
	/** Subs waiting in Wait For, by event name; each is resumed once. */
	public final HashMap<String, ResumableSub> waitingSubs = new HashMap<String, ResumableSub>();
	public Exception lastException;
	private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.target = null;
		this.sharedProcessBA = processBA == null ? this : processBA.sharedProcessBA;
		if (processBA != null)
			htSubs = processBA.htSubs;
		applicationContext = context.getApplicationContext();
	}
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.target = target;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}
	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/**
	 * throwErrorIfMissing is ignored in this stub, so a missing sub just gives null, unlike B4A,
	 * which throws when it is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		senderHolder.set(sender);
		try {
			ResumableSub waiting = waitingSubs.remove(event);
			if (waiting != null) {
				waiting.resume(this, params);
				return null;
			}
			if (target instanceof SubDelegator) {
				Object res = ((SubDelegator) target).callSub(event, sender, params);
				if (res != SubDelegator.SubNotFound)
					return res;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			return m == null ? null : m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Error in sub " + event, e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Error in sub " + event, e);
		}
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}
	/** No hooks are registered in this program. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/** Events are delivered at once here, so the paused state changes nothing. */
	public void setActivityPaused(boolean paused) {
	}
	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}
	/** Starts the intent for a result from the current activity; the result is handed to the listener by onActivityResult. */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int requestCode = sharedProcessBA.resultListeners.size() + 1;
		sharedProcessBA.resultListeners.put(requestCode, listener);
		anywheresoftware.b4a.keywords.Common.currentActivity(this).startActivityForResult(intent, requestCode);
	}
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult listener = sharedProcessBA.resultListeners.remove(requestCode);
		if (listener != null)
			listener.ResultArrived(resultCode, intent);
	}
	/** There is no debugger shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static boolean ObjectToBoolean(Object o) {
		return Boolean.parseBoolean(String.valueOf(o));
	}
	public static char ObjectToChar(Object o) {
		return String.valueOf(o).charAt(0);
	}
	public static String NumberToString(long value) {
		return Long.toString(value);
	}
	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
	/** The index of the first value equal to the tested one, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	/** A sub that can wait (Wait For): resume runs it on from its state. */
	public static class ResumableSub {
		public int state;
		public int catchState;
		public void resume(BA ba, Object[] result) throws Exception {
		}
	}
}
