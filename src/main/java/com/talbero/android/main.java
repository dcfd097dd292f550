/*
 * Runs the app's one screen. It maps Android lifecycle, menu, key and permission callbacks onto
 * named events raised through a shared BA, and builds the UI only after the first layout pass has
 * given the view a size. On first creation it starts the mobile ads SDK and waits for it. It then
 * loads a layout and sizes two full-height panels from percentages of the screen minus the banner,
 * and shows the start panel with HTML. The search panel posts the query to a server through
 * httpjob and shows the JSON result as styled text in a scroll view. Interstitial ads appear on
 * some clicks, limited by a minute interval. State lives in static fields and in instance fields
 * reached through mostCurrent, so the static handlers need a live activity.
 */
package com.talbero.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event handlers below reach
	 * every view through it, so they assume an activity is currently resumed.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process, so the handler's
	 * firstTime flag is true once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    /**
     * Cache for decryptString: slots 0 to 2 are filled once per process, and slot 3 is rebuilt on
     * every call.
     */
    private static byte[][] xorKeys;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * The underscore-prefixed statics below are process-wide script globals; _globals resets them
     * each time the activity is created.
     */
    public static String _versioncode = "";
    public static boolean _adsenabled = false;
    public static String _statustext = "";
    public static double _panelheight = 0;
    public static double _screenwidth = 0;
    public static double _pixelperpercentx = 0;
    public static double _pixelperpercenty = 0;
    public static String _deviceid = "";
    public static String _pendingtext = "";
    public static long _lastadshowntime = 0L;
    public static long _currenttime = 0L;
    public static String _sessiontoken = "";
    public static String _htmlbuffer = "";
    public static String _banneradunitid = "";
    public static String _interstitialadunitid = "";
    public static String _lasttitle = "";
    public static int _interstitialintervalminutes = 0;
    public static String _lasterror = "";
    public Common __c = null;
    public Phone _phone = null;
    public Map _bannerad = null;
    public Phone.PhoneWakeState _wakestate = null;
    public AdViewWrapper _admobbanner = null;
    public AdViewWrapper.InterstitialAdWrapper _iadsid = null;
    public WebViewWrapper _wbbannerparticular = null;
    public PanelWrapper _pninicial = null;
    public WebViewWrapper _wvinicialinicial = null;
    public LabelWrapper _binicialprossegue = null;
    public LabelWrapper _binicialsair = null;
    public PanelWrapper _pncid = null;
    public LabelWrapper _lblcidbusca = null;
    public EditTextWrapper _txtcidbusca = null;
    public LabelWrapper _bcidprocurar = null;
    public ScrollViewWrapper _svcidcids = null;
    public LabelWrapper _bcidvoltar = null;
    public dateutils _dateutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is static, so it outlives activity instances. It is created with the
        // application context only for the first activity in the process.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "", "com.talbero.android.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A previous instance recorded by onPause that is not finishing would leave two live
			// copies of this screen, so it is finished here.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, layout polling starts at once. Otherwise the
        // helper is given wl to run later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
     * to the measured size so later percentage-based sizes use real dimensions.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // onPause may have cleared mostCurrent while a poll was pending; the poll then stops.
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity-level BA and runs the create sequence: process globals once, activity
     * globals, activity_create, then activity_resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.talbero.android.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view ids so views created by this activity are numbered from the start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // This branch runs only in the shell runtime mode that BA detects. It raises extra SHELL
        // and CREATE events before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.talbero.android.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one; the resume steps
		// are then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the class also loads on platforms before the
				// menu-invalidation API, which the SDK check also guards against.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so it stays null when no menu items are added and
		// onCreateOptionsMenu then shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only if a handler for activity_actionbarhomeclick
            // exists. Reflection keeps older platforms working.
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
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased because subExists and raiseEvent look up lowercase sub
			// names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender. It always reports the click as
	 * handled.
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
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * These are Boolean rather than boolean so that null means not yet checked. subExists is then
     * asked once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is posted to the handler and consumed right away, so the
			// event runs after the key callback returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. False lets back finish the activity,
		 * and lets any other key fall through to the default handling. Example: _activity_keypress
		 * returns true for back, so back never finishes the activity here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result from activity_keyup consumes the key, just as an explicit true does.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if a pause arrives before afterFirstLayout ran, so no pause event is
        // raised then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // dontPause means the pause event is raised but the activity stays counted as running and
        // mostCurrent is kept.
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if the system makes a new one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume events are posted rather than raised directly, and ResumeMessage re-checks that
        // this instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised for each permission, carrying its name and
    // whether grantResults marks it granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

public static boolean isAnyActivityVisible() {
return main.mostCurrent != null;}
/**
 * Any click on the activity background may show an interstitial, at most once per interval once
 * one is loaded.
 */
public static String  _activity_click() throws Exception{
if (_adsenabled) { 
_showinterstitialifdue(_interstitialintervalminutes);
 };
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A state machine for activity_create that can pause while the ads SDK initializes. The path is 0,
 * 1, optional 3, then 4 (wait), then 15, 5, optional 7, 8, optional 11, 14, and -1 to end. Both
 * branches of state 1 reach state 4, so the ads SDK is set up on every create, not only the first.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
AdViewWrapper.MobileAdsWrapper _mob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Both outcomes lead to state 4, so _firsttime changes nothing in the path taken.
this.state = 4;
if (_firsttime) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
// This 5 is overwritten by the 15 after WaitFor, so state 15 runs first when the ready event
// arrives.
this.state = 5;
_adsenabled = true;
_mob = new AdViewWrapper.MobileAdsWrapper();
// resumes at state 15 once the ads SDK is ready
Common.WaitFor("mobileads_ready", processBA, this, _mob.Initialize(processBA));
this.state = 15;
return;

case 5:
this.state = 8;
// _adsenabled was set to true in state 4, so the banner and interstitial are always set up on this
// path.
if (_adsenabled) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_showbanneradmap();
_loadinterstitialad();
break;

case 8:
this.state = 9;
// Seeds the last-ad time far in the past so the first _showinterstitialifdue check finds the
// interval already elapsed.
_lastadshowntime = dateutils._setdate(mostCurrent.activityBA, 1973, 1, 22);
_sessiontoken = "";
_deviceid = Phone.GetSettings("android_id");
Phone.PhoneWakeState.KeepAlive(processBA, true);
// Panel height is the full usable height minus a 1% margin. Example: with 100%y = 2000 px and 1%y
// = 20 px, it is 1980.
_panelheight = Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.PerYToCurrent(1.0F, mostCurrent.activityBA);
break;

case 9:
this.state = 14;
if (_adsenabled) { 
this.state = 11;
}
break;

case 11:
this.state = 14;
// Also subtracts the banner height. Example: 2000 − 150 − 20 gives 1830 px for each panel.
_panelheight = Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - BA.ObjectToNumber(mostCurrent._bannerad.Get("height")) - Common.PerYToCurrent(1.0F, mostCurrent.activityBA);
break;

case 14:
this.state = -1;
// The percent units drive _layoutviews. Example: a 1080 px width and 1830 px panel give 10.8 px
// per percent across and 18.3 px per percent down.
_screenwidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
_pixelperpercentx = _screenwidth / 100.0;
_pixelperpercenty = _panelheight / 100.0;
_layoutviews();
_showpanel("Inicial");
break;

case 15:
// Runs after mobileads_ready. It clears strings, loads the TelaInicial layout that fills the view
// fields, and titles the screen with the app label.
this.state = 5;
DateTime.setDateFormat("");
_banneradunitid = "";
_interstitialadunitid = "";
_lasttitle = "";
// Removing all views first keeps a second load of the layout from stacking duplicate views.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("TelaInicial", mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
break;

default:
break;
}
}
}
}
public static void  _mobileads_ready() throws Exception{
}
/**
 * For back, it closes the app from the start panel or returns to it from the search panel, and
 * always reports true. Other keys return false and pass to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The keyboard is hidden for every key, including keys that are not handled.
Phone.HideKeyboard(mostCurrent._activity);
if (_keycode == KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pninicial.getVisible()) { 
_exitapp();
 };
if (mostCurrent._pncid.getVisible()) { 
_showpanel("Inicial");
 };
return true;
 }
return false;
}
public static String  _bcidprocurar_click() throws Exception{
_searchcids();
return "";
}
public static String  _bcidvoltar_click() throws Exception{
if (_adsenabled) { 
_showinterstitialifdue(_interstitialintervalminutes);
 };
_showpanel("Inicial");
return "";
}
public static String  _binicialprossegue_click() throws Exception{
if (_adsenabled) { 
_showinterstitialifdue(_interstitialintervalminutes);
 };
// An empty panel name selects the search panel in _showpanel.
_showpanel("");
return "";
}
public static String  _binicialsair_click() throws Exception{
_exitapp();
return "";
}
/**
 * The search is asynchronous: the dialog shown here is hidden in _jobdone, which receives the job
 * named SelectListaCIDs.
 */
public static String  _searchcids() throws Exception{
httpjob _ahttp = null;
String _qry = "";
mostCurrent._phone = new Phone();
Phone.HideKeyboard(mostCurrent._activity);
// The query is uppercased and trimmed, then wrapped in % on both sides for both the Codigo and
// Descricao fields. Example: " a10 " becomes "%A10%".
_qry = mostCurrent._txtcidbusca.getText().toUpperCase().trim();
// false makes the dialog non-cancelable, so the user waits for _jobdone to hide it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando, aguarde por favor..."),false);
_ahttp = new httpjob();
_ahttp._initialize(processBA,"SelectListaCIDs",main.getObject());
_ahttp._postrequest(starter._serverurl,new String[]{"token",starter._servertoken,"action","SelectListaCIDs","Codigo","%"+_qry+"%","Descricao","%"+_qry+"%"});
return "";
}
public static String  _showbanneradmap() throws Exception{
if (_adsenabled) { 
// The banner is initialized only once; later calls reuse it but still add it to the activity
// again.
if (!mostCurrent._admobbanner.IsInitialized()) { 
mostCurrent._admobbanner.Initialize2(mostCurrent.activityBA,"",_banneradunitid,mostCurrent._bannerad.Get("native"));
 };
// Places the banner at the bottom with a 0.5% gap. Example: 2000 − 150 − 10 puts its top at y =
// 1840 px.
double _y = Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-BA.ObjectToNumber(mostCurrent._bannerad.Get("height"))-Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._admobbanner.getObject(),Common.DipToCurrent(0),(int) (_y),(int) (BA.ObjectToNumber(mostCurrent._bannerad.Get("width"))),(int) (BA.ObjectToNumber(mostCurrent._bannerad.Get("height"))));
mostCurrent._admobbanner.LoadAd();
mostCurrent._admobbanner.setVisible(true);
 };
return "";
}
public static String  _loadbannerhtml() throws Exception{
// Attribute quotes are written as ´ and swapped for Chr(34), the double quote, before loading,
// which keeps the Java literals free of escaped quotes.
_htmlbuffer = "";
_htmlbuffer = _htmlbuffer+"<html>";
_htmlbuffer = _htmlbuffer+"<head></head>";
_htmlbuffer = _htmlbuffer+"<body style=\u00b4text-align:Center;color:blue;background-image: linear-gradient( #D3D3D3 95%, blue, red, green, yellow );\u00b4>";
_htmlbuffer = _htmlbuffer+"<img src=\u00b4https://www.empresaexemplo.example/mobile/Logo21x25.png\u00b4/>";
_htmlbuffer = _htmlbuffer+"<font face=\u00b4Verdana\u00b4 size=\u00b42\u00b4>EMPRESA EXEMPLO</font>";
_htmlbuffer = _htmlbuffer+"<br><font face=\u00b4Verdana\u00b4 size=\u00b41\u00b4 color=\u00b4blue\u00b4>contato@empresaexemplo.example</font>";
_htmlbuffer = _htmlbuffer+"<br><br>";
_htmlbuffer = _htmlbuffer+"</body>";
_htmlbuffer = _htmlbuffer+"</html>";
mostCurrent._wbbannerparticular.LoadHtml(_htmlbuffer.replace("\u00b4",BA.ObjectToString(Common.Chr(34))));
return "";
}
public static String  _loadinterstitialad() throws Exception{
if (_adsenabled) { 
// An initialized ad is only reloaded; otherwise it is initialized first with event prefix iadsid,
// which routes to _iadsid_adclosed and _iadsid_failedtoreceivead.
if (mostCurrent._iadsid.IsInitialized()) { 
mostCurrent._iadsid.LoadAd(mostCurrent.activityBA);
 }else {
mostCurrent._iadsid.Initialize(mostCurrent.activityBA,"iadsid",_interstitialadunitid);
mostCurrent._iadsid.LoadAd(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Places every view in percent units of the screen width and of the panel height. Both panels
 * share origin and size, so only their visibility decides which one shows. Example: with 18.3 px
 * per percent, the web view is 90 × 18.3 = 1647 px tall.
 */
public static String  _layoutviews() throws Exception{
mostCurrent._pninicial.SetLayout((int) (0*_pixelperpercentx),(int) (0*_pixelperpercenty),(int) (_screenwidth),(int) (_panelheight));
mostCurrent._wvinicialinicial.SetLayout((int) (1*_pixelperpercentx),(int) (1*_pixelperpercenty),(int) (98*_pixelperpercentx),(int) (90*_pixelperpercenty));
mostCurrent._binicialprossegue.SetLayout((int) (1*_pixelperpercentx),(int) (92*_pixelperpercenty),(int) (49*_pixelperpercentx),(int) (7*_pixelperpercenty));
mostCurrent._binicialsair.SetLayout((int) (51*_pixelperpercentx),(int) (92*_pixelperpercenty),(int) (48*_pixelperpercentx),(int) (7*_pixelperpercenty));
mostCurrent._pncid.SetLayout((int) (0*_pixelperpercentx),(int) (0*_pixelperpercenty),(int) (_screenwidth),(int) (_panelheight));
mostCurrent._lblcidbusca.SetLayout((int) (1*_pixelperpercentx),(int) (1*_pixelperpercenty),(int) (70*_pixelperpercentx),(int) (10*_pixelperpercenty));
mostCurrent._txtcidbusca.SetLayout((int) (2*_pixelperpercentx),(int) (4*_pixelperpercenty),(int) (68*_pixelperpercentx),(int) (7*_pixelperpercenty));
mostCurrent._bcidprocurar.SetLayout((int) (72*_pixelperpercentx),(int) (1*_pixelperpercenty),(int) (27*_pixelperpercentx),(int) (10*_pixelperpercenty));
mostCurrent._svcidcids.SetLayout((int) (1*_pixelperpercentx),(int) (12*_pixelperpercenty),(int) (98*_pixelperpercentx),(int) (80*_pixelperpercenty));
// 92.5 plus 7 stays within the panel's 100% height.
mostCurrent._bcidvoltar.SetLayout((int) (1*_pixelperpercentx),(int) (92.5*_pixelperpercenty),(int) (98*_pixelperpercentx),(int) (7*_pixelperpercenty));
return "";
}
/**
 * Asks AdSize for an anchored adaptive banner for the current orientation and returns its native
 * object and its pixel width and height in a map. _showbanneradmap and the layout code read those
 * keys.
 */
public static Map  _createbannerad() throws Exception{
JavaObject _context = null;
JavaObject _adsizeclass = null;
int _adwidth = 0;
JavaObject _adsize = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_adsizeclass = new JavaObject();
// ad width in dp: full screen width divided by the device scale
_adwidth = (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_adsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{_context.getObject(), _adwidth}));
return Common.createMap(new Object[]{"native", _adsize.getObject(), "width", _adsize.RunMethod("getWidthInPixels", new Object[]{_context.getObject()}), "height", _adsize.RunMethod("getHeightInPixels", new Object[]{_context.getObject()})});
}
/**
 * Raised through the globals event on every activity create, before activity_create. It rebuilds
 * the view and ad wrappers and resets the globals. It calls _createbannerad, so activityBA must
 * already exist.
 */
public static String  _globals() throws Exception{
_versioncode = BA.NumberToString(55);
_adsenabled = true;
mostCurrent._phone = new Phone();
mostCurrent._bannerad = _createbannerad();
mostCurrent._wakestate = new Phone.PhoneWakeState();
_statustext = "";
mostCurrent._admobbanner = new AdViewWrapper();
mostCurrent._iadsid = new AdViewWrapper.InterstitialAdWrapper();
_panelheight = 0;
_screenwidth = 0;
_pixelperpercentx = 0;
_pixelperpercenty = 0;
_deviceid = "";
_pendingtext = "";
_lastadshowntime = 0L;
_currenttime = 0L;
_sessiontoken = "";
_htmlbuffer = "";
_banneradunitid = "";
_interstitialadunitid = "";
_lasttitle = "";
// Minimum gap, in minutes, between interstitials that _showinterstitialifdue shows.
_interstitialintervalminutes = 7;
_lasterror = "";
mostCurrent._wbbannerparticular = new WebViewWrapper();
mostCurrent._pninicial = new PanelWrapper();
mostCurrent._wvinicialinicial = new WebViewWrapper();
mostCurrent._binicialprossegue = new LabelWrapper();
mostCurrent._binicialsair = new LabelWrapper();
mostCurrent._pncid = new PanelWrapper();
mostCurrent._lblcidbusca = new LabelWrapper();
mostCurrent._txtcidbusca = new EditTextWrapper();
mostCurrent._bcidprocurar = new LabelWrapper();
mostCurrent._svcidcids = new ScrollViewWrapper();
mostCurrent._bcidvoltar = new LabelWrapper();
return "";
}
/**
 * After an interstitial is closed or fails to load, another is requested so one is ready for the
 * next due check.
 */
public static String  _iadsid_adclosed() throws Exception{
if (_adsenabled) { 
_loadinterstitialad();
 };
return "";
}
public static String  _iadsid_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("","Não recebi Anuncio"+" Error Code: "+_error,0);
if (_adsenabled) { 
_loadinterstitialad();
 };
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
Map _returnedmap = null;
List _qrylist = null;
Map _recordmap = null;
RichStringBuilder.RichString _mrs = null;
LabelWrapper _mlbl = null;
StringUtils _su = null;
String _markedtext = "";
int _height = 0;
// Only SelectListaCIDs is handled. A successful job with another name leaves the progress dialog
// showing, but every job is released at the end.
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"SelectListaCIDs")) {
case 0: {
_parser = new JSONParser();
_parser.Initialize(_job._getresponsetext());
_returnedmap = _parser.NextObject();
// The server reply is a JSON object whose query_return field holds the record list. A missing
// field leaves the list uninitialized, and the label then shows empty text.
_qrylist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_returnedmap.Get("query_return")));
_markedtext = "";
if (_qrylist.IsInitialized()) { 
{
final BA.IterableList _records = _qrylist;
final int _count = _records.getSize();
for (int _index = 0; _index < _count; _index++){
_recordmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_records.Get(_index)));
// Each record becomes a bracketed code and a description, framed by paired markers that the
// RichString calls below turn into styles. Two newlines separate records.
_markedtext = _markedtext+"{T}{CYAN}{B}["+BA.ObjectToString(_recordmap.Get("Codigo"))+"] {B}{CYAN}{T}"+"{AMARELO}{R0.8}"+BA.ObjectToString(_recordmap.Get("Descricao"))+"{R0.8}{AMARELO}"+"\n"+"\n";
 }
};
 };
_mrs = new RichStringBuilder.RichString();
_mrs.Initialize(BA.ObjectToCharSequence(_markedtext));
// Each *2 call styles the text between pairs of its marker.
_mrs.Color2(Colors.Cyan,"{CYAN}");
_mrs.Color2(Colors.White,"{BRANCO}");
_mrs.Color2(Colors.Yellow,"{AMARELO}");
_mrs.RelativeSize2(0.8f,"{R0.8}");
_mrs.RelativeSize2(1.2f,"");
_mrs.Typeface2("serif","{T}");
_mrs.Underscore2("");
_mrs.Style2(Typeface.BOLD,"{B}");
_mrs.Style2(Typeface.ITALIC,"");
_mrs.Style2(Typeface.BOLD_ITALIC,"");
_mlbl = new LabelWrapper();
// The label is created in code, so it has no layout file and its event prefix is the string "0".
_mlbl.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
_mlbl.setColor(Colors.Black);
_mlbl.setText(BA.ObjectToCharSequence(""));
_mlbl.setText(BA.ObjectToCharSequence(_mrs.getObject()));
// Old results are removed so each search replaces the list rather than adding to it.
mostCurrent._svcidcids.getPanel().RemoveAllViews();
mostCurrent._svcidcids.getPanel().AddView(_mlbl.getObject(),Common.PerXToCurrent(2,mostCurrent.activityBA),Common.PerYToCurrent(0.5f,mostCurrent.activityBA),Common.PerXToCurrent(94,mostCurrent.activityBA),Common.PerYToCurrent(40,mostCurrent.activityBA));
_su = new StringUtils();
// The label starts 40% tall, then is resized to its measured text height plus 15 dip. The inner
// panel is made 8 dip taller still so the scroll view can reach the last line.
_height = _su.MeasureMultilineTextHeight(_mlbl.getObject(),BA.ObjectToCharSequence(_mlbl.getText()))+Common.DipToCurrent(15);
_mlbl.setHeight(_height);
mostCurrent._svcidcids.getPanel().setHeight(_height+Common.DipToCurrent(8));
mostCurrent._svcidcids.setColor(Colors.Green);
mostCurrent._svcidcids.getPanel().setColor(Colors.Blue);
_mlbl.setColor(Colors.Blue);
Common.ProgressDialogHide();
 break; }
}
;
 }else {
Common.ProgressDialogHide();
Common.LogImpl("",_job._errormessage,0);
 };
_job._release();
return "";
}
/**
 * These click handlers only log. They take clicks on the panel background so the clicks do not
 * reach views underneath.
 */
public static String  _pncid_click() throws Exception{
Common.LogImpl("","Clicou no Painel... Para não dar Erro!",0);
return "";
}
public static String  _pninicial_click() throws Exception{
Common.LogImpl("","Clicou no Painel... Para não dar Erro!",0);
return "";
}
public static String  _showcidpanel() throws Exception{
mostCurrent._txtcidbusca.setText(BA.ObjectToCharSequence(""));
// Shown with a 1000 ms fade; the search box is cleared and focused so typing can start at once.
mostCurrent._pncid.SetVisibleAnimated(1000,true);
mostCurrent._txtcidbusca.RequestFocus();
return "";
}
/**
 * With a ready ad, it shows it only when whole elapsed minutes reach the limit. Example: with a
 * limit of 7, a gap of 6 min 59 s gives 6, so nothing shows, while 7 min gives 7 and the ad shows.
 * The integer division drops the seconds. Otherwise it loads an ad and shows it at once if it is
 * already ready; that path does not update _lastadshowntime.
 */
public static String  _showinterstitialifdue(int _minuteslimit) throws Exception{
if (_adsenabled) { 
if (mostCurrent._iadsid.IsInitialized() && mostCurrent._iadsid.getReady()) { 
_currenttime = DateTime.getNow();
if ((_currenttime-_lastadshowntime)/DateTime.TicksPerMinute>=_minuteslimit) { 
_lastadshowntime = DateTime.getNow();
mostCurrent._iadsid.Show(mostCurrent.activityBA);
 };
 }else {
_loadinterstitialad();
if (mostCurrent._iadsid.getReady()) { 
mostCurrent._iadsid.Show(mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Hides both panels, then shows the one named: "Inicial" loads the start HTML and "" opens the
 * search panel. Any other name leaves both hidden.
 */
public static String  _showpanel(String _painel) throws Exception{
mostCurrent._pninicial.setVisible(false);
mostCurrent._pncid.setVisible(false);
if (mostCurrent._admobbanner.IsInitialized()) { 
mostCurrent._admobbanner.setVisible(true);
 };
switch (BA.switchObjectToInt(_painel,"Inicial","")) {
case 0: {
_loadabouthtml();
 break; }
case 1: {
_showcidpanel();
 break; }
}
;
return "";
}
public static String  _exitapp() throws Exception{
// Finishes the activity through the wrapper; Android back handling then takes over.
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the start page HTML with ´ placeholders turned into double quotes, then enables both
 * buttons and fades the start panel in over 1000 ms.
 */
public static String  _loadabouthtml() throws Exception{
_htmlbuffer = "";
_htmlbuffer = _htmlbuffer+"<html>";
_htmlbuffer = _htmlbuffer+"<head></head>";
_htmlbuffer = _htmlbuffer+"<body style=\u00b4text-align:Center;color:blue;background-color:Yellow;\u00b4>";
_htmlbuffer = _htmlbuffer+"<img src=\u00b4https://www.empresaexemplo.example/mobile/LogoTransp.png\u00b4/>";
_htmlbuffer = _htmlbuffer+"<br><br><font face=\u00b4Verdana\u00b4 size=\u00b44\u00b4>EMPRESA EXEMPLO</font>";
_htmlbuffer = _htmlbuffer+"<br><br><font face=\u00b4Arial\u00b4 size=\u00b45\u00b4>"+B4AApplication.getLabelName()+"</font>";
_htmlbuffer = _htmlbuffer+"<br><br><font face=\u00b4Verdana\u00b4 size=\u00b44\u00b4>C\u00f3digo Internacional de Doen\u00e7as</font>";
_htmlbuffer = _htmlbuffer+"<br><br><font face=\u00b4Arial\u00b4 size=\u00b42\u00b4>Vers\u00e3o: "+B4AApplication.getVersionName()+"</font>";
_htmlbuffer = _htmlbuffer+"<br><br>";
_htmlbuffer = _htmlbuffer+"</body>";
_htmlbuffer = _htmlbuffer+"<font face=\u00b4Verdana\u00b4 size=\u00b43\u00b4 color=\u00b4Green\u00b4>Obrigado por utilizar o nosso aplicativo!</font>";
_htmlbuffer = _htmlbuffer+"<br><br><font face=\u00b4Verdana\u00b4 size=\u00b42\u00b4 color=\u00b4blue\u00b4 >Desenvolvido por Fulano de Tal</font>";
_htmlbuffer = _htmlbuffer+"<br>";
_htmlbuffer = _htmlbuffer+"</body>";
_htmlbuffer = _htmlbuffer+"</html>";
mostCurrent._wvinicialinicial.LoadHtml(_htmlbuffer.replace("\u00b4",BA.ObjectToString(Common.Chr(34))));
mostCurrent._binicialprossegue.setEnabled(true);
mostCurrent._binicialsair.setEnabled(true);
mostCurrent._pninicial.SetVisibleAnimated(1000,true);
return "";
}
public static void initializeProcessGlobals() {
 
    // Runs once per process. processGlobalsRun is set before the calls, so a failure is not
    // retried, and checked exceptions are rethrown as RuntimeException.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
starter._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * XORs keyBytes in place with four keys in turn, each repeated cyclically, then decodes the result
 * as UTF-8. The caller's array is changed.
 */
public static String decryptString(final byte[] keyBytes, final int offset) throws Exception{
new Runnable() {
{
  // the decoding runs in the initializer, not in run()
  final int realKey = offset/5 + 474794;
  
  // Keys 0 to 2 are read from the package name, version name and low byte of the version code
  // once, then kept in the static cache.
  if (xorKeys == null) {
      xorKeys = new byte[4][];
      xorKeys[0] = BA.packageName.getBytes("UTF8");
      xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
      if (xorKeys[1].length == 0) {
          xorKeys[1] = "".getBytes("UTF8");
      }
      xorKeys[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
  }
  // Key 3 is derived from offset on every call and stored as four big-endian bytes.
  xorKeys[3] = new byte[] {(byte)(realKey >>> 24), (byte)(realKey >>> 16), (byte)(realKey >>> 8), (byte)realKey};
  
  for (int j = 0; j < 4; j++) {
      try {
          for (int i = 0; i < keyBytes.length; i++) {
              keyBytes[i] = (byte)(keyBytes[i] ^ xorKeys[j][i % xorKeys[j].length]);
          }
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
}
public void run(){
}
};
 return new String(keyBytes, "UTF8");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The Enter key in the search box runs the same search as the search button.
 */
public static String  _txtcidbusca_enterpressed() throws Exception{
_searchcids();
return "";
}
}
