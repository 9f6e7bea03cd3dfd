// Stand-in for the B4A runtime (not the real library): checks and requests dangerous permissions.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Process;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class RuntimePermissions {
	public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;

	public boolean Check(String permission) {
		return BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}
	/** Raises activity_permissionresult at once when granted; otherwise the current activity asks and its onRequestPermissionsResult answers. */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		else
			Common.currentActivity(ba).requestPermissions(new String[] {permission}, 1);
	}
}
