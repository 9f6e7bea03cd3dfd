// Stand-in for the B4A runtime (not the real library): the base of the view wrappers; sizes and places views through their layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	/** Creates the view; a click or long click raises eventName_click or eventName_longclick where that sub exists. */
	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		setObject(newView(ba.context));
		final String event = eventName.toLowerCase(BA.cul);
		View v = view();
		v.setId(++lastId);
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, event + "_click");
				}
			});
		if (ba.subExists(event + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, event + "_longclick");
					return true;
				}
			});
	}
	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}
	protected View view() {
		return (View) getObject();
	}
	private ViewGroup.LayoutParams lp() {
		if (view().getLayoutParams() == null)
			view().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return view().getLayoutParams();
	}
	private BALayout.LayoutParams place() {
		return lp() instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp() : new BALayout.LayoutParams(0, 0, 0, 0);
	}
	public int getLeft() {
		return lp() instanceof BALayout.LayoutParams ? place().left : view().getLeft();
	}
	public int getTop() {
		return lp() instanceof BALayout.LayoutParams ? place().top : view().getTop();
	}
	public int getWidth() {
		return lp().width >= 0 ? lp().width : view().getWidth();
	}
	public int getHeight() {
		return lp().height >= 0 ? lp().height : view().getHeight();
	}
	public void setLeft(int left) {
		place().left = left;
		view().requestLayout();
	}
	public void setTop(int top) {
		place().top = top;
		view().requestLayout();
	}
	public void setWidth(int width) {
		lp().width = width;
		view().requestLayout();
	}
	public void setHeight(int height) {
		lp().height = height;
		view().requestLayout();
	}
	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public Object getTag() {
		return view().getTag();
	}
	public void setTag(Object tag) {
		view().setTag(tag);
	}
	public Object getParent() {
		return view().getParent();
	}
	public void BringToFront() {
		view().bringToFront();
	}
}
