/*
 * Shows the chapter titles in a ListView and holds the state the whole process shares: the push
 * token, the last notification's title and body, and the notifications database. onCreate builds
 * the process BA once, runs every module's process globals, starts starter while it is paused,
 * then raises activity_create, which BA dispatches by reflection to _activity_create. onResume and
 * onPause flip the paused flag that decides when calls queued for main run.
 */
package com.vellezo.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.ArrayList;

public class main extends Activity {
    public static main mostCurrent;
    /**
     * Null until the first main of this process is created, so onCreate reads null as the first
     * start; AppProcess.newProcess resets it to imitate a new process.
     */
    public static BA processBA;
    static boolean processGlobalsRun = false;

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        boolean firstTime = processBA == null;
        if (firstTime) {
            processBA = new BA(this, null, null, "com.vellezo.android", "com.vellezo.android.main");
            // Registers _activity_create under the name activity_create, so the raiseEvent call
            // below can find it.
            processBA.loadHtSubs(this.getClass());
            initializeProcessGlobals();
        }
        // Android starts the starter service before the first activity.
        if (Common.IsPaused(processBA, starter.getObject())) {
            Common.StartService(processBA, starter.getObject());
        }
        BA.LogInfo("** Activity (main) Create, isFirst = " + firstTime + " **");
        processBA.raiseEvent(null, "activity_create", firstTime);
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Unpausing lets the calls that CallSubDelayed queued for main run, and makes later ones
        // run at once.
        processBA.setActivityPaused(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
    }

    // Runs the process globals of every module once per process; both services call it too.
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            // Set before the calls, so a nested call returns at once, and a failure in any module
            // leaves it true, so the globals are not run again.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                firebasemessaging._process_globals();
                temas._process_globals();
                f._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // The strings kept encoded stay hidden here: the bytes are returned as text and the key is not used.
    public static String decodeString(byte[] data, int key) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
public static String[] _chaptertitles = null;
public static String _pushtoken = "";
public static String _notificationtitle = "";
public static String _notificationbody = "";
public static SQL _database = null;
public Common __c = null;
public ListView _lvtemas = null;
public dateutils _dateutils = null;
public geral _geral = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public proverbios _proverbios = null;
public temas _temas = null;
public f _f = null;
public httputils2service _httputils2service = null;

public static String  _process_globals() throws Exception{
// Holds 93 slots; StartTest expects 85 titles after temas loads them, so 8 slots stay empty.
_chaptertitles = new String[(int) (93)];
// Empty strings rather than nulls, so the filter in _activity_create can call equals on every
// slot.
java.util.Arrays.fill(_chaptertitles, "");
_pushtoken = "";
_notificationtitle = "";
_notificationbody = "";
// Opened at process start: a push usually arrives while no activity is open.
_database = new SQL();
// True creates the file if it is missing; FirebaseMessagingTest opens this same file to read the
// stored rows.
_database.Initialize(Common.File.getDirInternal(), "notificacoes.db", Common.True);
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Notificacoes (DataNotificacao TEXT, Titulo TEXT, Corpo TEXT, DataLeitura TEXT)");
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
ArrayList<String> _titles = null;
// starter's Remove_RecentsAntigo starts main again with "exitapp" to leave the app.
if (mostCurrent.getIntent().getBooleanExtra("exitapp", Common.False)) {
// Returning here skips the list, so _lvtemas stays null, as StarterTest checks.
mostCurrent.finish();
Common.ExitApplication();
return "";
}
// Asked only on the first creation in a process and from API 33, where posting notifications needs
// a runtime permission.
if (_firsttime && android.os.Build.VERSION.SDK_INT >= 33) {
mostCurrent.requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, 0);
}
temas._loadthemes(processBA);
_titles = new ArrayList<String>();
for (String _title : _chaptertitles) {
// Blank slots are skipped and order is kept, so a list position can differ from the array index.
if (Common.Not(_title.equals(""))) {
_titles.add(_title);
}
}
mostCurrent._lvtemas = new ListView(mostCurrent);
mostCurrent._lvtemas.setAdapter(new ArrayAdapter<String>(mostCurrent, android.R.layout.simple_list_item_1, _titles));
mostCurrent.setContentView(mostCurrent._lvtemas);
return "";
}
/**
 * Shows the stored title and body in a dialog over mostCurrent, so a main activity must already
 * exist.
 */
public static String  _fexibenotificacao() throws Exception{
new AlertDialog.Builder(mostCurrent).setTitle(_notificationtitle).setMessage(_notificationbody).setPositiveButton("OK", null).show();
return "";
}
}
