package com.vellezo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

// Does Android's part under Robolectric: a new process, and each service and activity that the app asks
// Android to start.
final class AppProcess {
    /**
     * Keyed by class name: a service is built once per process, and later starts reuse it and only
     * get onStartCommand.
     */
    private static final HashMap<String, Service> services = new HashMap<String, Service>();

    // Robolectric keeps static fields between tests; Android starts each process afresh.
    static void newProcess() {
        // With processBA null, the next onCreate counts as the first one, so it builds a new BA
        // and runs the globals again.
        main.processBA = null;
        main.mostCurrent = null;
        main.processGlobalsRun = false;
        starter.processBA = null;
        starter.mostCurrent = null;
        firebasemessaging.processBA = null;
        firebasemessaging.mostCurrent = null;
        // Queued calls and starter state would otherwise carry over from a previous test.
        BA.delayedCalls.clear();
        ServiceHelper.StarterHelper.starterReady = false;
        ServiceHelper.StarterHelper.waitingForStarter.clear();
        services.clear();
    }

    static main launchMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), main.class);
        Robolectric.buildActivity(main.class, launcher).setup();
        run();
        return main.mostCurrent;
    }

    // Runs the main looper, creating and starting the services and activities started meanwhile, until
    // nothing is left.
    static void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled after each start because a started component may start more. The
        // loop ends when no service or activity is waiting.
        for (Intent i; (i = next(app)) != null; shadowOf(Looper.getMainLooper()).idle()) {
            if (i.getComponent() == null)
                continue; // another app's screen, such as the permission request
            Class<?> c;
            try {
                c = Class.forName(i.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            if (Activity.class.isAssignableFrom(c)) {
                Robolectric.buildActivity(c.asSubclass(Activity.class), i).setup();
                continue;
            }
            Service s = services.get(c.getName());
            if (s == null) {
                s = Robolectric.buildService(c.asSubclass(Service.class), i).create().get();
                services.put(c.getName(), s);
            }
            // flags are 0 and startId is always 1.
            s.onStartCommand(i, 0, 1);
        }
    }

    private static Intent next(ShadowApplication app) {
        // All started services are taken before any started activity.
        Intent service = app.getNextStartedService();
        return service != null ? service : app.getNextStartedActivity();
    }
}
