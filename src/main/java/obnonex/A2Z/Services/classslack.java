/*
 * Implements a B4A class that posts messages to a Slack channel by loading a chat.postMessage URL
 * in a WebView. It also opens the app's own settings screen and starts activities for a result.
 * _initialize must be called first: innerInitialize builds the BA context and the sub lookup
 * table, then runs _class_globals, which creates the WebView, the Phone object and the placeholder
 * event object. _posttoslack checks connectivity through _isinternetavailable, which reports
 * "true" or "false" as strings, and reads the version and user name from the main module.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.visualnet.waitforinternet;

public class classslack extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table is filled from the first instance's class and reused by later instances
     * without another reflective scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Guard so that a repeated _initialize on the same object keeps its existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnonex.A2Z.Services.classslack");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When the runtime reports shell mode, _class_globals is invoked reflectively; otherwise
        // it runs through raiseEvent2 under the name "class_globals".
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", obnonex.A2Z.Services.classslack.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wb = null;
/**
 * Replaced by the activity-result event proxy in _startactivityforresult.
 */
public Object _ion = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public obnonex.A2Z.Services.main _main = null;
public obnonex.A2Z.Services.mainb _mainb = null;
public obnonex.A2Z.Services.companies _companies = null;
public obnonex.A2Z.Services.splash _splash = null;
public obnonex.A2Z.Services.webview _webview = null;
public obnonex.A2Z.Services.basmain _basmain = null;
public String  _class_globals() throws Exception{
_wb = new anywheresoftware.b4a.objects.WebViewWrapper();
_ion = new Object();
_phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
public Object  _getba() throws Exception{
// Calls the generated getBA() of this class through reflection
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(this);
return _jo.RunMethod("getBA", (Object[]) __c.Null);
}
/**
 * Returns the wrapper at once; the body runs in ResumableSub_GetPermission, started by this first
 * resume call.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getpermission() throws Exception{
ResumableSub_GetPermission rsub = new ResumableSub_GetPermission(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetPermission extends BA.ResumableSub {
public ResumableSub_GetPermission(obnonex.A2Z.Services.classslack parent) {
this.parent = parent;
}
obnonex.A2Z.Services.classslack parent;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The state field picks the next step. Each case sets the following state and breaks back into
    // the loop, and -1 ends the sub. Trace: 0 logs the SDK level, 1 moves to 3 on Android M or
    // later and to 4 otherwise, 3 moves to 4, and 4 shows a toast, opens settings and moves to -1.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent.__c.Log(BA.NumberToString(parent._phone.getSdkVersion()));
if (true) break;

case 1:
this.state = 4;
// Both paths reach state 4, so the settings screen opens on every SDK level; only the route
// through state 3 differs.
if (parent._phone.getSdkVersion()>=android.os.Build.VERSION_CODES.M) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = -1;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Click on Permissions and Enable Phone"),anywheresoftware.b4a.keywords.Common.True);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The package: URI targets the details screen of this application's own package.
_intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+parent.__c.Application.getPackageName());
parent.__c.StartActivity(ba,(Object)(_intent.getObject()));
 if (true) break;
            }
        }
        
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _isinternetavailable() throws Exception{
waitforinternet _objwfi = null;
_objwfi = new waitforinternet();
_objwfi.Initialize(ba,"objWFI");
// A new checker is built on every call, and the result is returned as the string form of True or
// False, so callers compare strings.
if (_objwfi.isConnectedToInternet()==__c.False) { 
return BA.ObjectToString(__c.False);
 }else {
return BA.ObjectToString(__c.True);
 }
}
public String  _posttoslack(String _txt) throws Exception{
String _url = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
try {
__c.Log(_txt);
// When offline, nothing is sent and the sub returns the empty string.
if ((_isinternetavailable()).equals(BA.ObjectToString(__c.False))) { 
if (true) return "";};
// A blank version is replaced by "4.0" in main itself, so other readers of main._ver see the new
// value as well.
if (main._ver.trim().length()==0) { 
main._ver = "4.0";};
// '&' is written as " and " and '#' is dropped. Example: "A&B #1" becomes "A and B 1". The message is
// then URL-encoded into the query string.
_txt = _txt.replace("&"," and ").replace("#","");
// For example, with user "bob", the text "A and B 1" becomes "A and B 1 bob".
_txt = _txt+" "+main._usr;
_su = new anywheresoftware.b4a.objects.StringUtils();
// The message gets the suffix " (Ver : 4.0)" before UTF8 URL encoding replaces _MESSAGE_, while
// _USRNAME_ is always "Mobile".
_url = "https://slack.com/api/chat.postMessage?token=YOUR_SLACK_TOKEN&channel=a2z&text=_MESSAGE_&username=_USRNAME_".replace("_MESSAGE_",_su.EncodeUrl(_txt+" (Ver : "+main._ver+")","UTF8")).replace("_USRNAME_","Mobile");
_wb.Initialize(ba,"wb");
// The request is sent by loading the URL in the WebView. Only page events report back, and
// _wb_pagefinished ignores them.
_wb.LoadUrl(_url);
 } 
       catch (Exception e) {
			// Any failure is recorded as the last exception, and the sub still returns the empty
			// string.
			ba.setLastException(e);};
return "";
}
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Runs on the object returned by _getba. CreateEvent wraps the result callback as an
// IOnActivityResult proxy that raises events with the "ion" prefix.
_jo.setObject((java.lang.Object)(_getba()));
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",__c.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_intent.getObject())});
return "";
}
public String  _wb_pagefinished(String _url) throws Exception{
return "";
}
    //Dispatcher method for Sub classes
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then always reports SubNotFound, so no sub is dispatched through
        // this delegator.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
