// Stand-in for the B4A runtime (not the real library): B4XView, a wrapper over any view, and XUI.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<Object> {
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}
	public String getText() {
		return ((TextView) getObject()).getText().toString();
	}
	public void SetBitmap(Bitmap bitmap) {
		((ImageView) getObject()).setImageBitmap(bitmap);
	}
	/**
	 * Duration is ignored: the view jumps at once, where B4XView animates over duration
	 * milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout((ViewGroup) getObject(), layoutFile, ba);
	}

	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel.getObject());
		}
		public CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
			Bitmap b = Common.LoadBitmap(dir, fileName).getObject();
			if (keepAspectRatio) {
				float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
				width = Math.max(1, Math.round(b.getWidth() * scale));
				height = Math.max(1, Math.round(b.getHeight() * scale));
			}
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
		}
	}
}
