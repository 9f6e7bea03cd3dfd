/*
 * Sets the scale rate to 0.3, scales all views, then overrides the height of actoolbarlight1. The
 * height is 64 dip above screen size 6.5, otherwise 56 in portrait and 48 in landscape. The map
 * must contain that key.
 */
package obnonex.A2Z.Services.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bar {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// toolbar height in dip depends on screen size and orientation
if (LayoutBuilder.getScreenSize()>6.5) { 
// Height is dip times scale, truncated by the cast, so at scale 2.0 this is 128 pixels.
views.get("actoolbarlight1").vw.setHeight((int) (64.0*scale));
 }else {
// isPortrait goes to text and back to a boolean, which yields the same value.
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
views.get("actoolbarlight1").vw.setHeight((int) (56.0*scale));
 }else {
views.get("actoolbarlight1").vw.setHeight((int) (48.0*scale));
 };
 };
}
}
