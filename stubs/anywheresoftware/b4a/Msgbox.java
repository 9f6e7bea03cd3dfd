// Stand-in for the B4A runtime (not the real library): dialogs that wait for the user, with a nested run of the main looper.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Closes the dialog that is waiting for the user, as a cancel. */
	public static void dismiss(boolean closing) {
		if (current == null)
			return;
		isDismissing = true;
		current.dismiss();
	}
	/**
	 * Shows the dialog with its buttons (an empty text means no such button) and returns only when it
	 * closes: the DialogResponse of the pressed button, or CANCEL.
	 */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		setButtons(builder, positive, cancel, negative, click);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				closed[0] = true;
			}
		});
		AlertDialog previous = current;
		current = builder.show();
		runUntil(closed);
		current = previous;
		return result[0];
	}
	public static void setButtons(AlertDialog.Builder builder, String positive, String cancel, String negative, DialogInterface.OnClickListener click) {
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
	}
	/** Runs the main looper's messages, waiting for new ones, until done[0] is set. */
	public static void runUntil(boolean[] done) {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (!done[0]) {
				Message msg = (Message) next.invoke(queue);
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
