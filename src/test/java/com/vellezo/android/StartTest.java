/*
 * Launches the app as Android would in a freshly reset process and checks the theme list and the
 * Firebase subscription and token. It also checks that creating both services runs the process
 * globals only once.
 */
package com.vellezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void newProcess() {
        AppProcess.newProcess();
    }

    @Test
    public void launchShowsThemesAndSubscribes() {
        Adapter list = AppProcess.launchMain()._lvtemas.getAdapter();
        // 85 of the 93 title slots are filled; items 73 and 74 pin the order around the middle of
        // the list.
        assertEquals(85, list.getCount());
        assertEquals("Adultério", list.getItem(0));
        assertEquals("Sabedoria", list.getItem(73));
        assertEquals("Santificação", list.getItem(74));
        assertEquals("Zelo", list.getItem(84));
        assertTrue(firebasemessaging._messagewrapper.topics.contains("general"));
        // The token main keeps must equal the one the wrapper hands out.
        assertEquals(firebasemessaging._messagewrapper.getToken(), main._pushtoken);
    }

    @Test
    public void processGlobalsRunOnce() {
        Robolectric.buildService(starter.class).create();
        Object wrapper = firebasemessaging._messagewrapper;
        Object database = main._database;
        // Creating the second service must not rerun the process globals, so the wrapper and the
        // database stay the same objects.
        Robolectric.buildService(firebasemessaging.class).create();
        assertSame(wrapper, firebasemessaging._messagewrapper);
        assertSame(database, main._database);
    }
}
