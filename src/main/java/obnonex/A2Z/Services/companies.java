/*
 * Shows a scrolling list of business cards downloaded as CSV, and lets the user call a card's
 * numbers, set an alarm or post a notification for a card. The Android lifecycle methods hand work
 * to a process-wide BA object. onCreate waits for the first layout; afterFirstLayout then builds
 * the activity BA, runs _globals, and raises activity_create and activity_resume, which reach the
 * underscore-prefixed static subs further down. _activity_create starts the download, and _jobdone
 * saves the reply, parses it into _list1 and adds one card per row through _createitem. Click subs
 * map the tapped view to its card index and read row index+1 of _list1, because row 0 is the CSV
 * header.
 */
package obnonex.A2Z.Services;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Per-instance state is limited to the BA objects, the layout, the wrapper and the menu items.
 * What the subs share lives in static fields, which a new instance sees unchanged.
 */
public class companies extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause sets it to null, so subs that read
	 * fields through mostCurrent must run only while an instance is in front.
	 */
	public static companies mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width. onCreate resets it for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * firsttime flag. After that it stays false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance. Subs, hooks
	 * and events all run through it.
	 */
	public static BA processBA;
    /**
     * Built in afterFirstLayout and tied to this instance's layout. It is null before the first
     * layout, which is the case onResume checks for.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Kept by onPause when the activity is not finishing, so the next onCreate can finish that
	 * older instance. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Caches whether activity_keypress exists. It is null until the first key press, then fixed
	 * for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
	/**
	 * Every creation sets mostCurrent. Only the first creation in the process builds processBA,
	 * loads the sub table and sets the device scale; later ones finish an older instance still
	 * held in previousOne. The BALayout is shown at once, but no sub runs until WaitForLayout sees
	 * it measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnonex.A2Z.Services", "obnonex.A2Z.Services.companies");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (companies).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must come before setContentView, because Android rejects requestFeature once content
        	// has been added.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Cleared so that nothing reaches an older instance's activity BA until afterFirstLayout
		// stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout below polls again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms post happens only when the starter helper returns true. Otherwise no
        // WaitForLayout is posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a width. It then fixes the layout
	 * params to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run after the flag is set, or one that arrives while no instance is current, does
			// nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so it tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout, so that a second queued poll returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the process and activity globals, then raises
	 * activity_create and activity_resume. The order matters: _globals creates the wrappers that
	 * _activity_create initializes, so swapping the two calls would leave those fields null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. Only the
        // current instance continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnonex.A2Z.Services", "obnonex.A2Z.Services.companies");
        
        // Published to the shared process BA as a weak reference, replacing the null set in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnonex.A2Z.Services.companies", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Calls into the main class by reflection. Any failure there stops creation with a
        // RuntimeException.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (companies) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again after activity_create. If another instance became current
		// meanwhile, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (companies) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt by calling invalidateOptionsMenu through
        // reflection. Any exception is printed and otherwise ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items keep their insertion order and become menu entries in onCreateOptionsMenu. Nothing
	 * here removes items, so adding the same item twice shows it twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists. The
	 * oncreateoptionsmenu hook can take over by returning true; otherwise each stored item is
	 * added. Returns false, so no menu appears, when no item was ever added.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked addToBar go into the action bar when there is room. This runs
                    // on API 11 and above only.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    /**
     * The home button raises activity_actionbarhomeclick and consumes the selection. Any other id
     * goes to the default handling.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    /**
     * Returns true whatever the hook does, so the menu is always shown.
     */
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
	protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the sub exists, with the new focus state as its argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu entry gets its own listener holding the lowercased event name. A click raises
	 * name_click with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * _activity_create passes this class to the action bars and the HTTP job. _imgnotify_click
	 * passes it to _n._build.
	 */
	public static Class<?> getObject() {
		return companies.class;
	}
	/**
	 * A onkeydown hook that returns true consumes the key. Otherwise, when activity_keypress
	 * exists, Back on API 18 and above is posted to the handler and consumed at once. Other keys
	 * are handled inline and reach the default handling only when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup runs once per instance; later presses reuse the cached answer.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. It runs either inline through runDirectly, or
	 * later through run with kc set first.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. With this activity's _activity_keypress,
			// Back calls _startmain and returns false, so the next branch calls finish on the same
			// activity as well.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    /**
     * Works like onKeyDown without the Back special case. activity_keyup returning null or true
     * consumes the key, and the sub lookup is cached after the first press.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the first layout, or for an instance that is no longer current.
     * Otherwise it dismisses open message boxes and raises activity_pause with whether the
     * activity is finishing. It then marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (companies) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until onResume, a sub that reaches fields through mostCurrent would hit a null
        // reference.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared even when previousOne holds a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted rather than raised inline, and
     * reaches the sub only if this instance is still current when the message runs.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the activity waits for its first layout
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a destroyed activity reachable.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            companies mc = mostCurrent;
			// Drops the message if another instance became current between posting and running, or
			// if none is current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (companies) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first. The hook then gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event. The _globals sub below answers it by creating this activity's view
	 * and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * The call flows that wait on activity_permissionresult read result[0] as the permission name
     * and result[1] as the granted flag. Both match the array built below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and the grant array is read at the same index as
            // the permission array.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Looks up the class named by the package name plus .main and invokes its static
 * initializeProcessGlobals. Any exception, including a missing class or method, is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Created by _process_globals. _createitem uses it to create card panels and load resized bitmaps.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static boolean _isdetailback = false;
public static boolean _isfromdetail = false;
public static boolean _loggedin = false;
/**
 * _area, _cat and _city are the query values _activity_create sends when _id is blank. They also
 * appear in the messages passed to _slack._posttoslack.
 */
public static String _area = "";
public static String _cat = "";
public static String _city = "";
/**
 * When it is not blank after trimming, _activity_create queries by this id instead of by area,
 * category and city. _startmain clears it.
 */
public static String _id = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _ab is the visible bar holding the title and Close buttons. _ab2 is built inside the hidden
 * _hsv.
 */
public obnonex.A2Z.Services.clsactionbar _ab = null;
public obnonex.A2Z.Services.clsactionbar _ab2 = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
/**
 * Last known CALL_PHONE grant, updated by the call flows before and after the request.
 */
public static boolean _readphone = false;
/**
 * Card list. Its item indexes start at 0, one less than the matching _list1 row.
 */
public obnonex.A2Z.Services.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview1 = null;
public obnonex.A2Z.Services.classslack _slack = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcontent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaction1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaction2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaction3 = null;
/**
 * CSV rows from the last download, each a String array. Row 0 is the header.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public static boolean _isjobdone = false;
/**
 * Download job; its completion arrives in _jobdone.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _cjob = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Progress wheel shown over the screen center while the download runs. _jobdone stops and hides it
 * after parsing, on an empty reply and on an error.
 */
public de.torviro.pgWheel _pg2 = null;
/**
 * _createitem sets these icon wrappers for each card it builds, after loading Card1.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _imgmob = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgalarm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgmob1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgnotify = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public obnonex.A2Z.Services.main _main = null;
public obnonex.A2Z.Services.mainb _mainb = null;
public obnonex.A2Z.Services.splash _splash = null;
public obnonex.A2Z.Services.webview _webview = null;
public obnonex.A2Z.Services.basmain _basmain = null;
/**
 * Lays out the bar, the wheel and the list, then starts the download. The cards appear only later,
 * in _jobdone.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _grd = null;
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"pnlAB");
mostCurrent._slack._initialize(mostCurrent.activityBA);
// The bar panel spans the full width at the top, with 10 percent of the activity height. On a
// 1920-pixel-tall activity that is 192 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Reads the panel height that AddView has just set.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlab.getHeight(),companies.getObject());
mostCurrent._ab._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hsv.Initialize(mostCurrent.activityBA,mostCurrent._pnlab.getWidth(),"");
// _hsv is added hidden, so _ab2, built inside its panel, is not visible.
mostCurrent._hsv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlab.AddView((android.view.View)(mostCurrent._hsv.getObject()),(int) (0),(int) (0),mostCurrent._pnlab.getWidth(),mostCurrent._pnlab.getHeight());
mostCurrent._ab2._initialize(mostCurrent.activityBA,mostCurrent._hsv.getPanel(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),companies.getObject());
_grd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops are the same color, so the result is a flat fill. It serves as _ab2's
// pressed drawable and as _ab's background.
_grd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (135),(int) (115)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (135),(int) (115))});
mostCurrent._ab2._replacepresseddrawable((android.graphics.drawable.Drawable)(_grd.getObject()));
// _main._topictitle is set here and then labels the first bar button.
mostCurrent._main._topictitle = "Company";
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tab_selected.png").getObject()),mostCurrent._main._topictitle,(byte) (5),(short) (1),"","");
mostCurrent._ab._seticonaswideastext(anywheresoftware.b4a.keywords.Common.True);
// The Close button raises Home_Click, which reaches _home_click and from there _startmain.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tab_normal.png").getObject()),"Close",(byte) (5),(short) (2),"Home_Click","Star_LongClick");
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(_grd.getObject()));
mostCurrent._ab._setdividerwidth((byte) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ab2._setdividerwidth((byte) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pg2.Initialize(processBA,"pgw");
// The wheel takes the middle ninth of the activity. On a 1080 by 1920 activity it is 360 wide and
// 640 tall, at left 360 and top 640.
mostCurrent._pg2.AddToParent(mostCurrent._activity.getObject(),(int) (mostCurrent._activity.getWidth()/(double)3),(int) (mostCurrent._activity.getHeight()/(double)3),(int) (mostCurrent._activity.getWidth()/(double)3),(int) (mostCurrent._activity.getHeight()/(double)3));
mostCurrent._pg2.setCircleRadius((int) (70));
mostCurrent._pg2.setRimWidth((int) (15));
mostCurrent._pg2.setSpinSpeed((int) (4));
mostCurrent._pg2.setBarColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pg2.setContourSize((int) (1));
mostCurrent._pg2.setRimColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._pg2.setCircleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (135),(int) (115)));
mostCurrent._pg2.setText("Please Wait...");
mostCurrent._pg2.spin();
// The list starts 2 dip below the bar, and its height is then cut by its new top. A list at top 0
// with height 1800 that moves to top 194 gets height 1606, so its bottom stays at 1800.
mostCurrent._clv1._sv.setTop((int) (mostCurrent._pnlab.getTop()+mostCurrent._pnlab.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._clv1._sv.setHeight((int) (mostCurrent._clv1._sv.getHeight()-mostCurrent._clv1._sv.getTop()));
// The job is created with this class as target, and its completion calls _jobdone.
mostCurrent._cjob._initialize(processBA,"jobcollection",companies.getObject());
anywheresoftware.b4a.keywords.Common.Log("http://services.example/getservices.php?area="+_area+"&cat="+_cat+"&city="+_city);
_isjobdone = anywheresoftware.b4a.keywords.Common.False;
// A blank or whitespace-only _id selects the area, category and city query. Any other value
// queries that single id.
if (mostCurrent._id.trim().length()<=0) { 
mostCurrent._cjob._download("http://services.example/getservices.php?area="+_area+"&cat="+_cat+"&city="+_city);
 }else {
mostCurrent._cjob._download("http://services.example/getservices.php?id="+mostCurrent._id);
 };
return "";
}
/**
 * Back calls _startmain, which clears _id and finishes. Returning false for every key leaves Back
 * to HandleKeyDelayed, which finishes as well, and lets other keys go to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_startmain();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one card panel from layout Card1, fills in its title, details, phone icons and action
 * icons, and returns it wrapped as a PanelWrapper for _clv1. The card label fields set below
 * belong to the card being built.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitem(int _pwidth,String _index,String _itemname,String _ph1,String _ph2,String _ph3,String _item5,String _details) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
String _str = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
// Cards are 310 dip tall on screens under 4.5 inches and 280 dip on larger ones, and as wide as
// the width passed in.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pwidth,(int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5)?(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))):(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)))));
_p.LoadLayout("Card1",mostCurrent.activityBA);
// Puts each Tel.: part on its own line and spaces out Ct:. Because _jobdone has already turned
// Called By: into Tel.:, "Called By: X" ends up as a new line reading "Tel.: X".
_str = _details.replace("Tel.:","\nTel.:").replace("Ct:","   Ct:");
_su = new anywheresoftware.b4a.objects.StringUtils();
_csb = new anywheresoftware.b4a.objects.CSBuilder();
// A 23-character name falls in the 20 to 26 band below and gets size 22. From 27 characters the
// size drops to 20.
_csb.Initialize();
// Smaller text for longer names
if (_itemname.length()>=27) { 
_csb.Size((int) (20));
 }else if(_itemname.length()>=20 && _itemname.length()<27) { 
_csb.Size((int) (22));
 }else {
_csb.Size((int) (26));
 };
// The title is drawn in blue. PopAll closes the size and color spans before the text is read.
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence(_itemname));
_csb.PopAll();
mostCurrent._label1.setText(BA.ObjectToCharSequence(_index));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_csb.getObject()));
// Re-initialized so the details start a fresh styled string instead of appending to the title.
_csb.Initialize();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_str.length()));
// The details use the same three sizes with wider bands. 80 characters gives 22, 120 or more gives
// 20, and under 50 gives 26.
if (_str.length()>=120) { 
_csb.Size((int) (20));
 }else if(_str.length()>=50 && _str.length()<120) { 
_csb.Size((int) (22));
 }else {
_csb.Size((int) (26));
 };
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(_str));
_csb.PopAll();
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_csb.getObject()));
// Each action label is half the activity width.
mostCurrent._lblaction1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lblaction2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lblaction3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// Shift the phone numbers forward so that empty slots come last
if (_ph1.trim().length()==0 && _ph2.trim().length()!=0) { 
// With inputs "", "B", "C", the first shift gives "B", "", "C", and the second turns ph2 into "C".
// ph3 is not read after this.
_ph1 = _ph2;
_ph2 = "";
 };
if (_ph2.trim().length()==0 && _ph3.trim().length()!=0) { 
_ph2 = _ph3;
 };
// The number, with its spaces removed, becomes the icon's tag, and the call flow dials that tag.
// So "12 34" is dialed as "1234". A blank number hides the icon instead.
if (_ph1.trim().length()>0) { 
mostCurrent._imgmob.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mobico.png",mostCurrent._imgmob.getWidth(),mostCurrent._imgmob.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imgmob.setTag((Object)(_ph1.trim().replace(" ","")));
 }else {
mostCurrent._imgmob.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_ph2.trim().length()>0) { 
// Sized like _imgmob and placed 5 dip to its right, on the same top.
mostCurrent._imgmob1.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mobico1.png",mostCurrent._imgmob.getWidth(),mostCurrent._imgmob.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imgmob1.setTag((Object)(_ph2.trim().replace(" ","")));
mostCurrent._imgmob1.setLeft((int) (mostCurrent._imgmob.getLeft()+mostCurrent._imgmob.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._imgmob1.setTop(mostCurrent._imgmob.getTop());
 }else {
mostCurrent._imgmob1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lblaction3.setText(BA.ObjectToCharSequence("Map"));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The height is the measured text height times 1.75, so 100 pixels of text gives a 175-pixel
// label. The Map action then sits 20 dip below it.
mostCurrent._lblcontent.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcontent.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcontent.getText()))*1.75));
mostCurrent._lblaction3.setTop((int) (mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// A pressed label turns light gray; otherwise it keeps the text color it already had.
_setcolorstatelist(mostCurrent._lblaction1,anywheresoftware.b4a.keywords.Common.Colors.LightGray,mostCurrent._lblaction1.getTextColor());
_setcolorstatelist(mostCurrent._lblaction2,anywheresoftware.b4a.keywords.Common.Colors.LightGray,mostCurrent._lblaction2.getTextColor());
_setcolorstatelist(mostCurrent._lblaction3,anywheresoftware.b4a.keywords.Common.Colors.LightGray,mostCurrent._lblaction3.getTextColor());
// All three corner icons use _imageview1's size. The map keeps its layout position, the alarm sits
// 5 dip to its left, and notify sits 5 dip left of the alarm, all on the same top.
mostCurrent._imageview1.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map.png",mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imageview1.BringToFront();
mostCurrent._imgalarm.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alarm.png",mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imgalarm.BringToFront();
mostCurrent._imgalarm.setLeft((int) (mostCurrent._imageview1.getLeft()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+mostCurrent._imgalarm.getWidth())));
mostCurrent._imgalarm.setTop(mostCurrent._imageview1.getTop());
mostCurrent._imgnotify.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notify.png",mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imgnotify.BringToFront();
mostCurrent._imgnotify.setLeft((int) (mostCurrent._imgalarm.getLeft()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+mostCurrent._imgnotify.getWidth())));
mostCurrent._imgnotify.setTop(mostCurrent._imageview1.getTop());
// The B4X panel is rewrapped as a PanelWrapper around the same ViewGroup.
if (true) return (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject())));
return null;
}
/**
 * Creates fresh wrappers for this activity's views and helpers, and resets _readphone and
 * _isjobdone. It runs on each activity creation before _activity_create, so wrappers from an
 * earlier instance are replaced.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new obnonex.A2Z.Services.clsactionbar();
mostCurrent._ab2 = new obnonex.A2Z.Services.clsactionbar();
mostCurrent._hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
_readphone = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._clv1 = new obnonex.A2Z.Services.customlistview();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._slack = new obnonex.A2Z.Services.classslack();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcontent = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblaction1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaction2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaction3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
_isjobdone = false;
mostCurrent._cjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pg2 = new de.torviro.pgWheel();
mostCurrent._imgmob = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgalarm = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgmob1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgnotify = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Raised by the bar's Close button; both arguments are ignored.
 */
public static String  _home_click(obnonex.A2Z.Services.clsactionbar _a,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
_startmain();
return "";
}
/**
 * Only logs which card's map icon was tapped.
 */
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
int _x = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("Image  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_x)));
return "";
}
/**
 * Reads the tapped card's row and offers a 12-hour time picker preset to the current hour and
 * minute. After a confirmation it starts the system alarm intent. Cancel at either dialog ends the
 * sub with no alarm set.
 */
public static String  _imgalarm_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _s = null;
String[] _line = null;
String _text = "";
int _i = 0;
String[] _lines = null;
String _msg = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _d = null;
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.B4XViewWrapper _sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
int _x = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("Alarm Image  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_x)));
_s = new anywheresoftware.b4a.objects.ImageViewWrapper();
_s.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getTag()));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getParent()));
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
// The list holds the CSV header at index 0, so item x is at x+1
_line = (String[])(mostCurrent._list1.Get((int) (_x+1)));
// A row with fewer than five fields skips both dialogs.
if (_line.length>=5) { 
_text = "";
{
// The first six fields are joined with CRLF after their own line breaks become spaces, so
// splitting on CRLF gives them back one per entry.
final int step12 = 1;
final int limit12 = (int) (5);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_text = _text+_line[_i].replace("\n"," ")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_text);
anywheresoftware.b4a.keywords.Common.DoEvents();
// The alarm label is field 0, the card name, followed by field 3, the field _jobdone splits into
// phone numbers.
_msg = _lines[(int) (0)].trim()+" "+_lines[(int) (3)].trim();
_d = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_d.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
_d.setMinute(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_d.setHour(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Show waits for the user and returns the button pressed, which is compared right after.
_response = _d.Show("Set Alarm only for Today","Select Alarm Time","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to Set Alarm to "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_d.getTimeTicks())+"?"),BA.ObjectToCharSequence("Alarm"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Time(_d.getTimeTicks()));
_d.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Uses the standard AlarmClock action and extras, with the hour and minute taken from the picker.
// SKIP_UI asks the clock app to set the alarm without opening its own screen.
_intent.Initialize("android.intent.action.SET_ALARM","");
_intent.PutExtra("android.intent.extra.alarm.HOUR",(Object)(_d.getHour()));
_intent.PutExtra("android.intent.extra.alarm.MINUTES",(Object)(_d.getMinute()));
_intent.PutExtra("android.intent.extra.alarm.MESSAGE",(Object)(_msg));
_intent.PutExtra("android.intent.extra.alarm.SKIP_UI",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
 };
 };
return "";
}
/**
 * Starts the call flow for the first number. resume runs states until the first WaitFor, so this
 * returns while the confirmation box is still open.
 */
public static void  _imgmob_click() throws Exception{
// parent is null. Every member reached through parent in the flow is static, and Java resolves
// static members through a null reference by type, so no NullPointerException arises.
ResumableSub_imgmob_Click rsub = new ResumableSub_imgmob_Click(null);
rsub.resume(processBA, null);
}
// Step-by-step call flow: "return" waits for an event, "break" goes on with the next state.
public static class ResumableSub_imgmob_Click extends BA.ResumableSub {
/**
 * Each resume call runs states until one returns at a WaitFor; the next matching event calls
 * resume again with its arguments in result. Locals are fields so that they survive between calls.
 * catchState names the state that handles an exception, and 0 means the exception is rethrown.
 */
public ResumableSub_imgmob_Click(obnonex.A2Z.Services.companies parent) {
this.parent = parent;
}
obnonex.A2Z.Services.companies parent;
int _index = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _s = null;
int _result = 0;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _rtpermission = "";
String _permission = "";
boolean _result1 = false;
anywheresoftware.b4a.objects.ButtonWrapper _b4 = null;
anywheresoftware.b4a.phone.Phone.PhoneCalls _p1 = null;
/**
 * Loop variables over the permissions to request; here the group holds only CALL_PHONE.
 */
Object[] group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Finds the card index and keeps the tapped icon, whose tag holds the number to dial.
case 0:
this.state = 1;
_index = parent.mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA))));
anywheresoftware.b4a.keywords.Common.Log("Mobile Image  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
_s = new anywheresoftware.b4a.objects.ImageViewWrapper();
_s.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getTag()));
if (true) break;

// Opens the outer try region. Any exception from here on jumps to state 32, which shows it as a
// toast.
case 1:
this.state = 33;
this.catchState = 32;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 32;
// Asks for confirmation without blocking. After WaitFor, resume returns and re-enters at state 34
// with the button result in result[0].
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to Call "+parent.mostCurrent._lbltitle.getText()+"?"),BA.ObjectToCharSequence("Call"),"Yes","No","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 34;
return;
case 34:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

// Yes goes on to the permission check. No jumps to 30, and the flow ends.
case 4:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(parent._readphone));
// Check only reads the current grant; it does not ask for it.
parent._readphone = _rp.Check(_rp.PERMISSION_CALL_PHONE);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(parent._readphone));
 if (true) break;

case 7:
this.state = 26;
// Without the permission, state 9 shows a hint and the loop from state 10 requests it. With the
// permission, state 25 goes straight to 26.
if (anywheresoftware.b4a.keywords.Common.Not(parent._readphone)) { 
this.state = 9;
}else {
this.state = 25;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Click Allow"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = 23;
// A one-entry group, so states 35, 12, 37, 13 and 36 run once each before 35 exits to 23.
group16 = new Object[] {_rp.PERMISSION_CALL_PHONE};
index16 = 0;
groupLen16 = group16.length;
this.state = 35;
if (true) break;

case 12:
this.state = 13;
// Shows the system permission request, then waits for activity_permissionresult. result[1] is the
// flag that onRequestPermissionsResult builds from the grant array.
_rp.CheckAndRequest(parent.processBA,_rtpermission);
anywheresoftware.b4a.keywords.Common.Log(_rtpermission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", parent.processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 13;
_permission = (String) result[0];
_result1 = (Boolean) result[1];
;
parent._readphone = _result1;
if (true) break;

case 13:
this.state = 22;
if (parent._readphone) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
// Inner try region. A failure while posting goes to state 20, which only logs it and continues at
// 21 instead of reaching the outer toast.
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;
case 18:
this.state = 21;
this.catchState = 20;
parent.mostCurrent._slack = new obnonex.A2Z.Services.classslack();
parent.mostCurrent._slack._initialize(parent.mostCurrent.activityBA);
parent.mostCurrent._slack._posttoslack(" Logged in ");
 if (true) break;

case 20:
this.state = 21;
this.catchState = 32;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)));
 if (true) break;

case 21:
this.state = 22;
// Restores the outer handler, state 32, after the inner region.
this.catchState = 32;
;
 if (true) break;

case 22:
this.state = 36;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

// State 29 follows 26 whether or not the permission was granted. State 28 runs before it only when
// the grant is still missing.
case 26:
this.state = 29;
if (anywheresoftware.b4a.keywords.Common.Not(parent._readphone)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_b4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b4.Initialize(parent.mostCurrent.activityBA,"b4");
_b4.setText(BA.ObjectToCharSequence("Allow A2Z to Make Calls"));
 if (true) break;

case 29:
this.state = 30;
// Dials the tag number through the PhoneCalls intent. It then passes a message with the user, the
// number, the title, the category and the place to _slack._posttoslack.
_p1 = new anywheresoftware.b4a.phone.Phone.PhoneCalls();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_p1.Call(BA.ObjectToString(_s.getTag()))));
parent.mostCurrent._slack._posttoslack(parent.mostCurrent._main._usr+" calling "+BA.ObjectToString(_s.getTag())+" - "+parent.mostCurrent._lbltitle.getText()+" "+parent._cat+" in "+parent._area+","+parent._city);
 if (true) break;

case 30:
this.state = 33;
;
 if (true) break;

// Outer handler: shows the recorded exception as a short toast, then ends the flow.
case 32:
this.state = 33;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getObject()),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// Final state; -1 makes the next loop pass return.
case 33:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop head: while entries remain, it loads the next permission and goes to 12; otherwise it
// leaves to 23.
case 35:
this.state = 23;
if (this.index16 < this.groupLen16) {
    this.state = 12;
    _rtpermission = BA.ObjectToString(group16[this.index16]);
}
 if (true) break;

case 36:
this.state = 35;
this.index16++;
if (true) break;
        }
        }
        catch (Exception e0) {
            // With no handler active, the exception leaves resume. Otherwise it is stored for
            // LastException and the loop continues at the handler state.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                parent.processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Same as _imgmob_click, but for the second icon, whose tag holds the second number.
 */
public static void  _imgmob1_click() throws Exception{
ResumableSub_imgmob1_Click rsub = new ResumableSub_imgmob1_Click(null);
rsub.resume(processBA, null);
}
// Step-by-step call flow for the second number, same steps as imgMob_Click.
public static class ResumableSub_imgmob1_Click extends BA.ResumableSub {
/**
 * Has the same states as ResumableSub_imgmob_Click; only the PhoneCalls local is named
 * differently. A change to either flow's states is not picked up by the other.
 */
public ResumableSub_imgmob1_Click(obnonex.A2Z.Services.companies parent) {
this.parent = parent;
}
obnonex.A2Z.Services.companies parent;
int _index = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _s = null;
int _result = 0;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _rtpermission = "";
String _permission = "";
boolean _result1 = false;
anywheresoftware.b4a.objects.ButtonWrapper _b4 = null;
anywheresoftware.b4a.phone.Phone.PhoneCalls _p2 = null;
Object[] group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_index = parent.mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA))));
anywheresoftware.b4a.keywords.Common.Log("Mobile Image  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
_s = new anywheresoftware.b4a.objects.ImageViewWrapper();
_s.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_s.getTag()));
if (true) break;

case 1:
this.state = 33;
this.catchState = 32;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 32;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to Call "+parent.mostCurrent._lbltitle.getText()+"?"),BA.ObjectToCharSequence("Call"),"Yes","No","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 34;
return;
case 34:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(parent._readphone));
parent._readphone = _rp.Check(_rp.PERMISSION_CALL_PHONE);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(parent._readphone));
 if (true) break;

case 7:
this.state = 26;
if (anywheresoftware.b4a.keywords.Common.Not(parent._readphone)) { 
this.state = 9;
}else {
this.state = 25;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Click Allow"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = 23;
group16 = new Object[] {_rp.PERMISSION_CALL_PHONE};
index16 = 0;
groupLen16 = group16.length;
this.state = 35;
if (true) break;

case 12:
this.state = 13;
_rp.CheckAndRequest(parent.processBA,_rtpermission);
anywheresoftware.b4a.keywords.Common.Log(_rtpermission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", parent.processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 13;
_permission = (String) result[0];
_result1 = (Boolean) result[1];
;
parent._readphone = _result1;
if (true) break;

case 13:
this.state = 22;
if (parent._readphone) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;
case 18:
this.state = 21;
this.catchState = 20;
parent.mostCurrent._slack = new obnonex.A2Z.Services.classslack();
parent.mostCurrent._slack._initialize(parent.mostCurrent.activityBA);
parent.mostCurrent._slack._posttoslack(" Logged in ");
 if (true) break;

case 20:
this.state = 21;
this.catchState = 32;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)));
 if (true) break;

case 21:
this.state = 22;
this.catchState = 32;
;
 if (true) break;

case 22:
this.state = 36;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
if (anywheresoftware.b4a.keywords.Common.Not(parent._readphone)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_b4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b4.Initialize(parent.mostCurrent.activityBA,"b4");
_b4.setText(BA.ObjectToCharSequence("Allow A2Z to Make Calls"));
 if (true) break;

case 29:
this.state = 30;
_p2 = new anywheresoftware.b4a.phone.Phone.PhoneCalls();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_p2.Call(BA.ObjectToString(_s.getTag()))));
parent.mostCurrent._slack._posttoslack(parent.mostCurrent._main._usr+" calling "+BA.ObjectToString(_s.getTag())+" - "+parent.mostCurrent._lbltitle.getText()+" "+parent._cat+" in "+parent._area+","+parent._city);
 if (true) break;

case 30:
this.state = 33;
;
 if (true) break;

case 32:
this.state = 33;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getObject()),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 33:
this.state = -1;
this.catchState = 0;
if (true) break;

case 35:
this.state = 23;
if (this.index16 < this.groupLen16) {
    this.state = 12;
    _rtpermission = BA.ObjectToString(group16[this.index16]);
}
 if (true) break;

case 36:
this.state = 35;
this.index16++;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                parent.processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Has no body; the call flows receive msgbox_result through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Has no body; the call flows receive activity_permissionresult through WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Asks for a text, then posts a notification for the tapped card. Its first _build argument is the
 * card name, and the second is the typed text followed by the card's numbers field. Cancel, or a
 * row with fewer than five fields, posts nothing.
 */
public static String  _imgnotify_click() throws Exception{
String[] _item = null;
String _s = "";
int _i = 0;
String[] _line = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = null;
obnonex.A2Z.Services.nb6 _n = null;
anywheresoftware.b4a.objects.B4XViewWrapper _sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
int _index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("Image  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
_input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
int _response = _input.Show("Notification Text","Notify","Set","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_item = new String[(int) (0)];
java.util.Arrays.fill(_item,"");
// The row index is the card index plus one, as in the other click subs.
_item = (String[])(mostCurrent._list1.Get((int) (_index+1)));
if (_item.length>=5) { 
_s = "";
{
final int step10 = 1;
final int limit10 = (int) (5);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_s = _s+_item[_i].replace("\n"," ")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_line = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_s);
_n = new obnonex.A2Z.Services.nb6();
// _n is initialized with the application label, then given autocancel and the application icon.
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
_n._build(_line[(int) (0)].trim(),_input.getInput().trim()+" "+_line[(int) (3)].trim(),"tag1",companies.getObject()).Notify((int) (4));
 };
 };
return "";
}
/**
 * Saves the reply to collection.txt in the internal cache, then parses it as CSV into _list1. It
 * adds one card per data row, followed by a closing card.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
int _i1 = 0;
int _m = 0;
String[] _lines = null;
String _msg = "";
String _details = "";
String[] _str = null;
String _m1 = "";
String _m2 = "";
String _m3 = "";
String _idx = "";
int _size = 0;
if (_job._success) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// false means no append, so each download overwrites the previous file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"collection.txt",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_size = (int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"collection.txt"));
// An empty response shows a toast, adds no cards and stops and hides the wheel.
if (_size==0) { 
_job._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("collection.txt".toLowerCase().replace(".txt","")+" Doesnot Have any records "),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pg2.stopSpinning();
mostCurrent._pg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.Log("File Size "+BA.NumberToString(_size));
// The switch compares the fixed file name, so the collection.txt case runs for every nonempty
// reply.
switch (BA.switchObjectToInt("collection.txt".toLowerCase(),"collection.txt","jobslack")) {
case 0: {
// The job is released here, and the data is read back from the cache file below.
_job._release();
mostCurrent._slack._posttoslack(mostCurrent._main._usr+" Searching  "+_cat+" in "+_city+" - "+_area);
anywheresoftware.b4a.keywords.Common.DoEvents();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Splits on commas; each entry of _list1 is a String array holding one row's fields.
mostCurrent._list1 = _su.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"collection.txt",BA.ObjectToChar(","));
_i = (int) (-1);
// Row 0 is the CSV header
{
final int step18 = 1;
// The loop covers rows 1 through size-1, so a file with only a header adds just the closing card.
final int limit18 = (int) (mostCurrent._list1.getSize()-1);
_i1 = (int) (1) ;
for (;_i1 <= limit18 ;_i1 = _i1 + step18 ) {
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = (String[])(mostCurrent._list1.Get(_i1));
_msg = "";
if (_lines.length<6) { 
// A row with fewer than six fields ends the loop; the closing card is still added and the wheel
// stopped and hidden.
break;
 }else {
{
final int step26 = 1;
final int limit26 = (int) (5);
_m = (int) (0) ;
for (;_m <= limit26 ;_m = _m + step26 ) {
_msg = _msg+_lines[_m].replace("\n"," ")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
// Builds the details from four fields. The first line is field 2. The second is field 4 with
// "Collection " shortened to "Col. ", followed directly by field 5 with Called By turned into Tel.
// The last line is field 1 in brackets.
_details = _lines[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+_lines[(int) (4)].replace("Collection ","Col. ")+_lines[(int) (5)].replace("Called By","Tel.")+anywheresoftware.b4a.keywords.Common.CRLF+" ["+_lines[(int) (1)]+"] ";
// Field 3 holds up to three space-separated numbers. One pass turns each pair of spaces into one
// before the split, and missing numbers stay empty strings.
_lines[(int) (3)] = _lines[(int) (3)].replace("  "," ");
_str = new String[(int) (0)];
java.util.Arrays.fill(_str,"");
_str = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_lines[(int) (3)]);
anywheresoftware.b4a.keywords.Common.Log(_lines[(int) (0)]);
_m1 = "";
_m2 = "";
_m3 = "";
if (_str.length>=1) { 
_m1 = _str[(int) (0)];};
if (_str.length>=2) { 
_m2 = _str[(int) (1)];};
if (_str.length>=3) { 
_m3 = _str[(int) (2)];};
_i = (int) (_i+1);
if (_i==3) { 
_i = (int) (0);};
// Cards are labeled with their CSV row number, so the first data row shows "#1: ".
_idx = "#"+BA.NumberToString(_i1)+": ";
anywheresoftware.b4a.keywords.Common.DoEvents();
// Each card is as wide as the list and titled with field 0 in upper case. The DoEvents calls
// around it let the screen update between rows.
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createitem(mostCurrent._clv1._asview().getWidth(),_idx,_lines[(int) (0)].toUpperCase(),_m1,_m2,_m3,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),_details).getObject()))),"");
anywheresoftware.b4a.keywords.Common.DoEvents();
// The wheel text counts the rows added so far.
mostCurrent._pg2.setText(BA.NumberToString(_i1));
 }
 }
};
// The closing card is added after the data rows, also when a short row has ended the loop.
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createitem(mostCurrent._clv1._asview().getWidth(),"","Want to List your business?".toUpperCase(),"5550100001","5550100002","",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"If you want to list your business here please call 5550100001, 5550100002").getObject()))),"");
mostCurrent._pg2.stopSpinning();
mostCurrent._pg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Log("Slack Done");
_job._release();
 break; }
}
;
 };
 }else {
// A failed job shows its error message as a long toast and stops the wheel. No cards are added.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
_job._release();
mostCurrent._pg2.stopSpinning();
mostCurrent._pg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _lblaction1_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = null;
int _index = 0;
anywheresoftware.b4a.objects.LabelWrapper _s = null;
_sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
return "";
}
/**
 * Only logs the card index of the tapped second action.
 */
public static String  _lblaction2_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
int _index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("Action 2 clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
return "";
}
/**
 * Only logs the card index of the tapped third action.
 */
public static String  _lblaction3_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
int _index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("Action 3 clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
return "";
}
/**
 * Passes the matching CSV row, the card index plus one, to _loaddeatils.
 */
public static String  _lblcontent_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = null;
int _index = 0;
_sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender.setObject(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sender.getObject())));
anywheresoftware.b4a.keywords.Common.Log("ILabel Content  clicked. Index: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)));
_loaddeatils((int) (_index+1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lbltitle_click() throws Exception{
return "";
}
/**
 * Reads row mindex of _list1. When the row has at least five fields, it joins the first six.
 */
public static String  _loaddeatils(int _mindex,boolean _isfromdetail) throws Exception{
String[] _item = null;
String _s = "";
int _i = 0;
_item = new String[(int) (0)];
java.util.Arrays.fill(_item,"");
_item = (String[])(mostCurrent._list1.Get(_mindex));
if (_item.length>=5) { 
_s = "";
{
final int step3 = 1;
final int limit3 = (int) (5);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_s = _s+_item[_i].replace("\n"," ")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_s);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
return "";
}
/**
 * Opens the URL with a VIEW intent aimed at the component named here, instead of letting Android
 * choose an app.
 */
public static String  _loadurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
_i.SetComponent("com.android.chrome/com.google.android.apps.chrome.Main");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Resets the static query values and flags, and creates the XUI helper that _createitem uses.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_isdetailback = anywheresoftware.b4a.keywords.Common.False;
_isfromdetail = anywheresoftware.b4a.keywords.Common.False;
_loggedin = anywheresoftware.b4a.keywords.Common.False;
_area = "";
_cat = "";
_city = "";
_id = "";
return "";
}
/**
 * Builds a ColorStateList from the state sets {pressed} and {enabled} with the two colors in that
 * order, and sets it as the label's text color through JavaObject. Android takes the first set
 * that matches, so a pressed, enabled label shows the pressed color.
 */
public static String  _setcolorstatelist(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _pressedcolor,int _enabledcolor) throws Exception{
int[][] _res = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_res = new int[2][];
for (int _r = 0; _r < _res.length; _r++) {
_res[_r] = new int[1];
}
_res[0][0] = android.R.attr.state_pressed;
_res[1][0] = android.R.attr.state_enabled;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{_res,new int[]{_pressedcolor,_enabledcolor}});
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo2.setObject(_lbl.getObject());
_jo2.RunMethod("setTextColor",new Object[]{_jo.getObject()});
return "";
}
/**
 * Clears _id, so the next creation queries by area, category and city again. It then finishes this
 * activity.
 */
public static String  _startmain() throws Exception{
mostCurrent._id = "";
mostCurrent._activity.Finish();
return "";
}
}
