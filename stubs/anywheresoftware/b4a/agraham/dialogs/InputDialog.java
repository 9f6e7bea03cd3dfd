// Stand-in for the B4A Dialogs library (not the real library): an input dialog and a time dialog that wait for the user.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

import java.util.Calendar;

public class InputDialog {
	private int inputType = 1;
	private String input = "";

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}
	/**
	 * The icon is ignored in this stub, unlike the Dialogs library, which shows it in the dialog.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		int result = Msgbox.showModal(Common.dialog(message, title, ba).setView(edit), positive, cancel, negative);
		input = edit.getText().toString();
		return result;
	}
	public String getInput() {
		return input;
	}

	public static class TimeDialog {
		private boolean is24Hours;
		private int hour, minute;

		public void setIs24Hours(boolean is24Hours) {
			this.is24Hours = is24Hours;
		}
		public void setHour(int hour) {
			this.hour = hour;
		}
		public void setMinute(int minute) {
			this.minute = minute;
		}
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			TimePicker picker = new TimePicker(ba.context);
			picker.setIs24HourView(is24Hours);
			picker.setHour(hour);
			picker.setMinute(minute);
			int result = Msgbox.showModal(Common.dialog(message, title, ba).setView(picker), positive, cancel, negative);
			hour = picker.getHour();
			minute = picker.getMinute();
			return result;
		}
		public int getHour() {
			return hour;
		}
		public int getMinute() {
			return minute;
		}
		/** Today at the chosen hour and minute. */
		public long getTimeTicks() {
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.MINUTE, minute);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			return c.getTimeInMillis();
		}
	}
}
