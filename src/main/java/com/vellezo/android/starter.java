/*
 * Hosts the process-wide Android service that boots the app runtime. onCreate builds the shared
 * processBA once, runs main's process-global setup by reflection, registers this class's event
 * subs, and raises service_create. Start requests pass through onStartCommand to handleStart,
 * which raises service_start with or without a wrapped intent, depending on the sub's signature.
 * The nested receiver restarts the service from broadcasts. The static subs below handle
 * application errors, hiding the app from recents, the delayed SubscribeToTopics call and leaving
 * automatic foreground mode.
 */
package com.vellezo.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service{

	/**
	 * Broadcast entry point. It wraps any received intent as the b4a_internal_intent extra of an
	 * explicit intent aimed at starter, then asks the helper to start the service from the
	 * receiver's context.
	 */
	public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

	}
    /**
     * Set in onCreate to the running instance. The static subs reach instance fields such as
     * _service and _firebasemessaging through it, so they depend on onCreate having run first.
     */
    static starter mostCurrent;
	/**
	 * Shared runtime for the whole process. It is created only while null, so a later re-creation
	 * of the service reuses it and skips the whole setup block.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.vellezo.android", "com.vellezo.android.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // main's initializeProcessGlobals is found by reflection from the package name.
                // Any failure is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // Fills htSubs, which handleStart later queries for service_start. It must run before
            // any event is raised.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.vellezo.android.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper cannot run handleStart yet and returns false, the start is deferred. The
    	// queued runnable raises service_create, then runs handleStart, then removes the wait
    	// entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
		    }})) {
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
    		        handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
    			}
    		});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after it is killed
		// unless a new start request arrives.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start sub declared with a parameter receives the intent as wrapped by the
    		// helper. A sub without parameters is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs. processBA and mostCurrent keep their values.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

@Override
	public IBinder onBind(Intent intent) {return null;}
/**
 * Returns true for every error and stack trace.
 */
public static boolean _application_error(B4AException _error,String _stacktrace) throws Exception{
return Common.True;
}
public static String  _process_globals() throws Exception{
// these values are kept encoded and decoded when the process starts
_encodedtext = main.decodeString(new byte[]{}, 402250);
_secondtext = main.decodeString(new byte[]{}, 761194);
_thirdtext = main.decodeString(new byte[]{}, 750636);
_fourthtext = main.decodeString(new byte[]{}, 845837);
_fifthtext = main.decodeString(new byte[]{}, 461407);
_sixthtext = main.decodeString(new byte[]{}, 125390);
return "";
}
public static String  _remove_recents() throws Exception{
JavaObject _context = null;
JavaObject _activitymanager = null;
List _apptasks = null;
JavaObject _apptask = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_activitymanager = new JavaObject();
// Gets the activity manager through getSystemService("activity") via reflection wrappers.
// getAppTasks then lists this app's tasks.
_activitymanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("activity")}));
_apptasks = new List();
_apptasks = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_activitymanager.RunMethod("getAppTasks",(Object[])(Common.Null))));
// Only the first task is marked as excluded from recents, and only when the list exists and is
// non-empty. The app exits in either case.
if (_apptasks.IsInitialized() && _apptasks.getSize()>0) { 
_apptask = new JavaObject();
_apptask = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _apptasks.Get((int) (0)));
_apptask.RunMethod("setExcludeFromRecents",new Object[]{(Object)(Common.True)});
 };
Common.ExitApplication();
return "";
}
public static String  _remove_recentsantigo() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
// Builds an explicit ACTION_MAIN intent for the package's .main activity. Each flag is ORed onto
// the current flags so that earlier ones are kept. NEW_TASK with CLEAR_TASK replaces the existing
// task, and EXCLUDE_FROM_RECENTS keeps the new task out of recents.
_i.Initialize(_i.ACTION_MAIN,"");
_i.SetComponent(Common.Application.getPackageName()+"/.main");
_i.setFlags(Common.Bit.Or(_i.getFlags(),Intent.FLAG_ACTIVITY_NEW_TASK));
_i.setFlags(Common.Bit.Or(_i.getFlags(),Intent.FLAG_ACTIVITY_CLEAR_TASK));
_i.setFlags(Common.Bit.Or(_i.getFlags(),Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
// main is started again with a flag telling it to exit
_i.PutExtra("exitapp",(Object)(Common.True));
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _service_create() throws Exception{
// Delayed call, so SubscribeToTopics runs on the firebasemessaging module after service creation
// has finished rather than during it.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Runs on every start request and takes the service out of automatic foreground mode.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Filled by _process_globals at process start. Until then each holds an empty string.
 */
public static String _encodedtext = "";
public static String _secondtext = "";
public static String _thirdtext = "";
public static String _fourthtext = "";
public static String _fifthtext = "";
public static String _sixthtext = "";
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public geral _geral = null;
public firebasemessaging _firebasemessaging = null;
public proverbios _proverbios = null;
public temas _temas = null;
public f _f = null;
public httputils2service _httputils2service = null;
}
