/*
 * Tests starter's two ways of leaving the app from a fresh process in which starter has already
 * been created. _remove_recents excludes the app task from recents when there is one and kills the
 * process either way. _remove_recentsantigo instead starts main in a cleared task with the exitapp
 * extra, and main then finishes without building its list.
 */
package com.vellezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startStarter() {
        AppProcess.newProcess();
        // Creates starter as Android does before the first activity, so each test starts with it
        // running.
        Robolectric.buildService(starter.class).create();
    }

    @Test
    public void removeRecentsExcludesTheTaskAndExits() throws Exception {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // A single app task, so the test can check that this task is excluded.
        shadowOf(am).setAppTasks(Collections.singletonList(task));
        starter._remove_recents();
        assertTrue(shadowOf(task).isExcludedFromRecents());
        // Robolectric records the kill instead of ending the test run, so the check can follow the
        // call.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void removeRecentsWithoutTaskExits() throws Exception {
        // With no app task at all the sub must still end the process.
        starter._remove_recents();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void removeRecentsAntigoRestartsMainToExit() throws Exception {
        starter._remove_recentsantigo();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(main.class.getName(), i.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        // Masks the three flags, so other flags on the intent do not fail the check.
        assertEquals(flags, i.getFlags() & flags);
        assertTrue(i.getBooleanExtra("exitapp", false));
        // Creating main with this intent takes the exitapp path of _activity_create.
        ActivityController<main> controller = Robolectric.buildActivity(main.class, i).setup();
        assertTrue(controller.get().isFinishing());
        // A null list shows that the return came before the ListView was built.
        assertNull(controller.get()._lvtemas);
    }
}
