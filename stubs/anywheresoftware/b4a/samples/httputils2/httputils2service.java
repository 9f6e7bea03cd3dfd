// Stand-in for the B4A HttpUtils2 library (not the real library): its service module, of which this program uses only the process globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	/** Declares no process globals: the jobs keep their bodies in the app's cache folder. */
	public static String _process_globals() throws Exception {
		return "";
	}
}
