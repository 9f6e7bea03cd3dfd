// Stand-in for the B4A runtime (not the real library): the activity as a panel (its root BALayout).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	/**
	 * Ignores eventName; no Touch or KeyPress events, unlike B4A.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}
	public void reinitializeForShell(BA ba, String eventName) {
	}
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
	}
	public void Finish() {
		ba.activity.finish();
	}
}
