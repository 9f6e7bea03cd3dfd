/*
 * Declares a B4A code module with no process globals. It keeps a static instance and public
 * references to the app's other modules and the HTTP service, none of which are set here.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class basmain {
	private static basmain mostCurrent = new basmain();
	public Common __c = null;
public httputils2service _httputils2service = null;
public obnonex.A2Z.Services.main _main = null;
public obnonex.A2Z.Services.mainb _mainb = null;
public obnonex.A2Z.Services.companies _companies = null;
public obnonex.A2Z.Services.splash _splash = null;
public obnonex.A2Z.Services.webview _webview = null;

public static Object getObject() {
    // A code module has no object to hand out, so this always throws.
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
return "";
}
}
