// Stand-in for the B4A runtime (not the real library): a HorizontalScrollView over an inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	/**
	 * eventName is ignored, so no ScrollChanged event is raised, unlike the B4A
	 * HorizontalScrollView.
	 */
	public void Initialize(BA ba, int innerWidth, String eventName) {
		this.ba = ba;
		HorizontalScrollView hsv = new HorizontalScrollView(ba.context);
		hsv.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(hsv);
	}
	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
