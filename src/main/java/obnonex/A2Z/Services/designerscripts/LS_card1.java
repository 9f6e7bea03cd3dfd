/*
 * Sets the scale rate to 0.3 but scales no views. Only below screen size 4.5 does it set
 * lbltitle's text to 18 and pin imageview1 near panel1's right edge. Both steps read panel1's
 * current width.
 */
package obnonex.A2Z.Services.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_card1 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// small screens: smaller title and image placed at the right edge of panel1
if (LayoutBuilder.getScreenSize()<4.5) { 
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbltitle").vw).setTextSize((float)(18));
// Left is panel1 width minus 105 dip; panel width 600 at scale 2 gives 390.
views.get("imageview1").vw.setLeft((int) ((views.get("panel1").vw.getWidth()-scale*105.0)));
// Width is (W − 5s) − (W − 105s) = 100 dip, leaving a 5 dip right margin; 590 − 390 = 200 pixels.
views.get("imageview1").vw.setWidth((int) ((views.get("panel1").vw.getWidth()-5.0*scale)-(views.get("panel1").vw.getWidth()-scale*105.0)));
 };
}
}
