/*
 * Receives Firebase Cloud Messaging data messages in an Android service and either carries out a
 * "clicki" command or shows a notification and saves it to a database. A broadcast receiver starts
 * the service, and onCreate builds the shared processBA once per process. service_create then
 * initializes the static message wrapper with the "fm" prefix, so arriving messages raise
 * fm_MessageArrived. Each start goes through handleStart to service_start, which passes the intent
 * to the wrapper. Both event subs run as resumable state machines that can pause at Sleep and
 * resume later.
 */
package com.vellezo.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class firebasemessaging extends Service{
    /**
     * Forwards any broadcast to the service, attaching the received intent under the extra
     * "b4a_internal_intent" so the start logic can recover it.
     */
    public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy, so it is null between a destroy and the next
     * create.
     */
    static firebasemessaging mostCurrent;
    /**
     * Stores the BA object which provides access to different modules and functions.
     */
    public static BA processBA;
    private ServiceHelper _service;
    /**
     * Static, so one wrapper outlives service instances: it is created in _process_globals and
     * initialized in _service_create.
     */
    public static FirebaseNotificationsService.FirebaseMessageWrapper _messagewrapper = null;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public geral _geral = null;
    public starter _starter = null;
    public proverbios _proverbios = null;
    public temas _temas = null;
    public f _f = null;
    public httputils2service _httputils2service = null;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
		mostCurrent = this;
        // processBA is built only on the first create in a process, and later instances reuse it
        // along with its loaded subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.vellezo.android", "com.vellezo.android.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are set up by reflection through the main class, and any failure
                // aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, new Object[] {"com.vellezo.android.firebasemessaging", processBA, _service, Common.Density});
		// When this returns false, service_create is not raised here but from the deferred
		// runnable in onStartCommand, before the first start is handled.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
				BA.LogInfo("*** Service (firebasemessaging) Create ***");
				processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback is routed into onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the starter helper accepts the runnable, handleStart runs through it. Otherwise a
        // wait is queued that raises service_create, then handles the start, then removes the
        // wait.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {

                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the service, it is not recreated without a new start
		// intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// The lookup goes through subs loaded by loadHtSubs, and the intent is wrapped only when
    	// the service_start sub takes a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Drops the service reference and marks the process paused so events are not delivered to
        // a dead instance.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }
    
    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * parent is null here. The sub reads only static members through it, such as parent.mostCurrent,
 * and those resolve without a NullPointerException.
 */
public static void _fm_messagearrived(final FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
new ResumableSub_fm_MessageArrived(null, _message).resume(processBA, null);
}
public static String _process_globals() throws Exception{
_messagewrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
// Initializes only once, so repeated service_create calls do not register the "fm" event target
// again.
if (anywheresoftware.b4a.keywords.Common.Not(_messagewrapper.IsInitialized())) { 
_messagewrapper.Initialize(processBA,"fm");
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(final IntentWrapper _startingintent) throws Exception{
new ResumableSub_Service_Start(null, _startingintent).resume(processBA, null);
}

public static String  _subscribetotopics() throws Exception{
if (_messagewrapper.IsInitialized()) { 
_messagewrapper.SubscribeToTopic("general");
 };
// The push token is copied into main for other code to read.
mostCurrent._main._pushtoken = _messagewrapper.getToken();
return "";
}

/**
 * Each resume call loops over the switch until a return. Sleep saves the next state and returns,
 * and a later resume continues from there. catchState routes an exception to a handler state
 * instead of rethrowing.
 */
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(firebasemessaging parent,FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
firebasemessaging parent;
FirebaseNotificationsService.RemoteMessageWrapper _message;
Phone.PhoneIntents _phone = null;
NotificationWrapper _notification = null;
String _datenotification = "";
String _dateread = "";
String _query = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// If the starter service is paused, it is started first (state 3) before the message is processed.
if (Common.IsPaused(processBA, parent.mostCurrent._starter.getObject())) {
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.StartService(processBA, parent.mostCurrent._starter.getObject());
break;

case 6:
this.state = 7;
// A zero-length sleep yields once, and the run picks up at state 43 on resume.
Common.Sleep(processBA, this, 0);
this.state = 43;
return;

case 43:
this.state = 7;
break;

case 7:
this.state = 23;
if (_message.GetData().ContainsKey((Object)("clicki"))) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// Only a value equal to "pt_br" after trimming and lowercasing passes. For example, "PT_BR " gives
// "pt_br" and continues, while "pt_PT" fails the equality test and goes to state 12.
if (Common.Not(parent.mostCurrent._geral._get_language(processBA).trim().toLowerCase().equals("pt_br")) || Common.Not(parent.mostCurrent._geral._get_language(processBA).trim().toLowerCase().startsWith("pt"))) { 
this.state = 12;
}
break;

case 12:
// clicki commands are only handled for pt_br
this.state = 13;
// Returning with no pending Sleep ends this run for good, because nothing resumes it.
return;

case 13:
this.state = 22;
// "C" and "V" end the run with no action. An unrecognized non-empty value falls through to 22 and
// then fails the empty check at 23, so no notification is shown.
if (_message.GetData().Get((Object)("clicki")).equals((Object)("C"))) { 
this.state = 15;
}else if(_message.GetData().Get((Object)("clicki")).equals((Object)("V"))) { 
this.state = 17;
}else if(_message.GetData().Get((Object)("clicki")).equals((Object)("bloqueia"))) { 
this.state = 19;
}else if(_message.GetData().Get((Object)("clicki")).equals((Object)("desbloqueia"))) { 
this.state = 21;
}
break;

case 15:
this.state = 22;
return;

case 17:
this.state = 22;
return;

case 19:
this.state = 22;
// "bloqueia" writes the marker file, and "desbloqueia" deletes it. Each command returns and
// ends this run with no notification or database row.
Common.File.WriteString(Common.File.getDirInternal(),"bbappx","block");
return;

case 21:
this.state = 22;
Common.File.Delete(Common.File.getDirInternal(),"bbappx");
return;

case 22:
this.state = 23;
break;

case 23:
this.state = 42;
// A notification is shown and stored only when "clicki" is an empty string or missing.
if (_message.GetData().GetDefault((Object)("clicki"),(Object)("")).equals((Object)(""))) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 41;
// An uninitialized message skips straight to state 41 and ends with nothing shown or stored.
if (_message.IsInitialized()) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 34;
// With a "site" entry, tapping opens the browser. Otherwise it opens main. The two kinds use
// ids 119 and 118, so one does not replace the other.
if ((_message.GetData().IsInitialized()) && (_message.GetData().ContainsKey((Object)("site")))) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
_phone = new Phone.PhoneIntents();
_notification = new NotificationWrapper();
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setIcon("icon");
_notification.setSound(Common.True);
_notification.setVibrate(Common.True);
_notification.setLight(Common.True);
_notification.setAutoCancel(Common.False);
// The tap action is a browser intent built from the "site" value.
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("body"))),_phone.OpenBrowser(BA.ObjectToString(_message.GetData().Get((Object)("site")))));
_notification.Notify((int) (119));
// Title and body are stored on main before fExibeNotificacao is queued there, because the insert
// at state 37 reads them back from main.
parent.mostCurrent._main._notificationtitle = BA.ObjectToString(_message.GetData().Get((Object)("title")));
parent.mostCurrent._main._notificationbody = BA.ObjectToString(_message.GetData().Get((Object)("body")));
Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"fExibeNotificacao");
break;

case 33:
this.state = 34;
_notification = new NotificationWrapper();
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setIcon("icon");
_notification.setSound(Common.True);
_notification.setVibrate(Common.True);
_notification.setLight(Common.True);
_notification.setAutoCancel(Common.False);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("body"))),(Object)(parent.mostCurrent._main.getObject()));
_notification.Notify((int) (118));
parent.mostCurrent._main._notificationtitle = BA.ObjectToString(_message.GetData().Get((Object)("title")));
parent.mostCurrent._main._notificationbody = BA.ObjectToString(_message.GetData().Get((Object)("body")));
Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"fExibeNotificacao");
break;

case 34:
this.state = 35;
Common.LogImpl("615138902","1",0);
_dateread = "";
// The date is day/month/year without zero padding, so day 5 of month 3 gives "5/3/" followed by
// the year.
_datenotification = BA.NumberToString(Common.DateTime.GetDayOfMonth(Common.DateTime.getNow()))+"/"+BA.NumberToString(Common.DateTime.GetMonth(Common.DateTime.getNow()))+"/"+BA.NumberToString(Common.DateTime.GetYear(Common.DateTime.getNow()));
break;

case 35:
this.state = 40;
// From here on, an exception jumps to state 39, which logs it and lets the run finish normally.
this.catchState = 39;
this.state = 37;
break;

case 37:
this.state = 40;
this.catchState = 39;
_query = "Insert into Notificacoes Values (?, ?, ?, ?)";
Common.LogImpl("615138908",_query,0);
// The values are bound in column order: notification date, title, body, and an empty read date.
parent.mostCurrent._main._database.ExecNonQuery2(_query, Common.ArrayToList(new Object[] {_datenotification, parent.mostCurrent._main._notificationtitle, parent.mostCurrent._main._notificationbody, _dateread}));
break;

case 39:
this.state = 40;
this.catchState = 0;
// Logs the message of the exception caught during the insert.
Common.LogImpl("615138911",Common.LastException(processBA).getMessage(),0);
break;

case 40:
this.state = 41;
// catchState is reset so later errors propagate again.
this.catchState = 0;
Common.LogImpl("615138913","2",0);
break;

case 41:
this.state = 42;
break;

case 42:
this.state = -1;
break;

default:
break;
            }
        } catch (Exception e) {
            // With no handler state set, the exception leaves resume. Otherwise it is recorded and
            // the loop continues at the handler.
            if (catchState == 0) throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent,IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
IntentWrapper _startingintent;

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
this.state = 6;
// Only an initialized starting intent is passed to the wrapper, which can then raise
// fm_MessageArrived for a message intent.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._messagewrapper.HandleIntent((android.content.Intent)(_startingintent.getObject()));
break;

case 6:
this.state = -1;
// Postpones the rest by one turn of the message loop. State 7 is set after Sleep, so the resume
// continues there.
Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
// Ends the automatic foreground mode the service may have entered when it was started.
parent.mostCurrent._service.StopAutomaticForeground();
break;

default:
break;
            }
        }
    }
}
}
