/*
 * Holds the user, version and topic strings that other modules read and write. Runs the process
 * globals of main, companies, basmain and the HTTP service, in that order, once per process.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.samples.httputils2.httputils2service;

/**
 * The process globals of the start module. Its screen is not part of this program; this class holds the globals
 * that companies and classslack read, and runs every module's process globals once per process.
 */
public class main {
	private static boolean processGlobalsRun = false;
	public static String _usr = "";
	public static String _ver = "";
	public static String _topictitle = "";

public static void initializeProcessGlobals() {
    if (processGlobalsRun)
        return;
    // The flag is set before the calls so that a nested call returns at once. It stays set even if
    // a module fails, and the failure is rethrown unchecked.
    processGlobalsRun = true;
    try {
        main._process_globals();
        companies._process_globals();
        basmain._process_globals();
        httputils2service._process_globals();
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _process_globals() throws Exception{
_usr = "";
_ver = "";
_topictitle = "";
return "";
}
}
