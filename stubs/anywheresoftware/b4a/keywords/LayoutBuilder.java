// Stand-in for the B4A runtime (not the real library): loads a layout file from the assets and runs its designer script.
// A layout file <name>.bal is plain text, one view a line: type name parent left top width height [text],
// with sizes in dip, "-" for the parent that the layout is loaded into and -1 for the parent's whole width or height.
// The type is Panel, Label or ImageView, or else the name of a class module that makes a custom view.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static int pageWidth, pageHeight;
	private static float pageScale;

	/**
	 * Reads the plain-text format described above, unlike B4A, whose .bal files are binary. It
	 * runs only the LS_general designer script, while B4A also runs the script of the closest
	 * layout variant.
	 */
	public static void loadLayout(ViewGroup parent, String layoutFile, BA ba) throws Exception {
		String pkg = BA.applicationContext.getPackageName();
		Object module = ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		pageWidth = size(parent, true);
		pageHeight = size(parent, false);
		pageScale = Common.Density;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				anywheresoftware.b4a.objects.streams.File.open(Common.File.getDirAssets(), layoutFile.toLowerCase(BA.cul) + ".bal")))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.trim().split("\\s+", 8);
				if (f.length < 7 || f[0].startsWith("#"))
					continue;
				String name = f[1];
				ViewGroup container = f[2].equals("-") ? parent : (ViewGroup) views.get(f[2]).vw.getObject();
				Class<?> custom = null;
				ViewWrapper<?> vw;
				try {
					vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + f[0] + "Wrapper").getDeclaredConstructor().newInstance();
				} catch (ClassNotFoundException e) {
					custom = Class.forName(pkg + "." + f[0]);
					vw = new PanelWrapper();
				}
				vw.Initialize(ba, name);
				View view = (View) vw.getObject();
				int w = Integer.parseInt(f[5]), h = Integer.parseInt(f[6]);
				container.addView(view, new anywheresoftware.b4a.BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(f[3])),
						Common.DipToCurrent(Integer.parseInt(f[4])), w < 0 ? size(container, true) : Common.DipToCurrent(w),
						h < 0 ? size(container, false) : Common.DipToCurrent(h)));
				if (f.length > 7 && view instanceof TextView)
					((TextView) view).setText(f[7]);
				ViewWrapperAndAnchor vwa = new ViewWrapperAndAnchor();
				vwa.vw = vw;
				views.put(name.toLowerCase(BA.cul), vwa);
				Field field = module == null ? null : fieldOf(module, name);
				if (custom != null) {
					Object cv = field != null && field.get(module) != null ? field.get(module) : custom.getDeclaredConstructor().newInstance();
					method(custom, "_initialize").invoke(cv, ba, module == null ? null : module.getClass(), name);
					method(custom, "_designercreateview").invoke(cv, vw, null, null);
					if (field != null)
						field.set(module, cv);
				} else if (field != null) {
					@SuppressWarnings("unchecked")
					AbsObjectWrapper<Object> wrapper = (AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
					wrapper.setObject(view);
					field.set(module, wrapper);
				}
			}
		}
		Class.forName(pkg + ".designerscripts.LS_" + layoutFile.toLowerCase(BA.cul)).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, pageWidth, pageHeight, pageScale);
	}
	private static int size(ViewGroup v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
	}
	private static Field fieldOf(Object module, String name) {
		try {
			return module.getClass().getField("_" + name.toLowerCase(BA.cul));
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
	private static Method method(Class<?> cls, String name) {
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name))
				return m;
		}
		throw new RuntimeException(cls.getName() + " has no sub " + name);
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** The page's diagonal in inches. */
	public static double getScreenSize() {
		return Math.hypot(pageWidth, pageHeight) / (pageScale * 160);
	}
	public static boolean isPortrait() {
		return pageHeight >= pageWidth;
	}
	/** Grows the views slightly on a page larger than 320x480 dip and shrinks them on a smaller one. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (Math.hypot(pageWidth, pageHeight) / pageScale / Math.hypot(320, 480) - 1);
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			ViewWrapper<?> vw = e.getValue().vw;
			vw.setLeft((int) (vw.getLeft() * factor));
			vw.setTop((int) (vw.getTop() * factor));
			vw.setWidth((int) (vw.getWidth() * factor));
			vw.setHeight((int) (vw.getHeight() * factor));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
			}
		}
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}
	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}
}
