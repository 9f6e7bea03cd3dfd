/*
 * Builds notifications in a fluent chain. _initialize records the channel id and, on Android 8 and
 * later, creates that channel; _autocancel and _smallicon then set options, and _build produces
 * the notification. The icon must be set before _build, which turns it into an Icon.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds a notification on a channel: title, text, auto-cancel, small icon, and a tap that opens an activity.
 */
public class nb6 extends B4AClass.ImplB4AClass{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnonex.A2Z.Services.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _channelid = "";
public boolean _autocancelvalue = false;
public android.graphics.Bitmap _icon = null;
public String  _class_globals() throws Exception{
_channelid = "";
_autocancelvalue = false;
return "";
}
/**
 * Importance is MIN, LOW, DEFAULT or HIGH.
 */
public nb6  _initialize(anywheresoftware.b4a.BA _ba,String _vchannelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
_channelid = _vchannelid;
if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) {
// Reads the NotificationManager constant by name, so "HIGH" gives IMPORTANCE_HIGH; a name with no
// such constant throws NoSuchFieldException.
int _level = android.app.NotificationManager.class.getField("IMPORTANCE_"+_importance).getInt(null);
((android.app.NotificationManager)(ba.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE))).createNotificationChannel(new android.app.NotificationChannel(_channelid,_channelname,_level));
}
// Returns itself so that calls can be chained.
return this;
}
public nb6  _autocancel(boolean _value) throws Exception{
_autocancelvalue = _value;
return this;
}
public nb6  _smallicon(android.graphics.Bitmap _bmp) throws Exception{
_icon = _bmp;
return this;
}
/**
 * A tap on the notification opens the activity; the tag is the action of that intent.
 */
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
android.content.Intent _in = new android.content.Intent(ba.context,(Class<?>)(_activity)).setAction(_tag);
// Intents that differ only in extras match the same PendingIntent, so using the tag as the action
// keeps different tags apart. FLAG_UPDATE_CURRENT refreshes a matching PendingIntent, and a
// mutability flag such as FLAG_IMMUTABLE is required from Android 12.
android.app.PendingIntent _pi = android.app.PendingIntent.getActivity(ba.context,(int) (0),_in,android.app.PendingIntent.FLAG_UPDATE_CURRENT|android.app.PendingIntent.FLAG_IMMUTABLE);
// Android versions below 8 have no channels, so the channel id is used only from 8 on.
android.app.Notification.Builder _nb = android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O ? new android.app.Notification.Builder(ba.context,_channelid) : new android.app.Notification.Builder(ba.context);
_nb.setContentTitle(_title).setContentText(_content).setAutoCancel(_autocancelvalue).setContentIntent(_pi);
_nb.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon));
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nb.build());
return _n;
}
}
