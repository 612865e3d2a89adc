package com.vellezo.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app as Android does and prints main's list and the push token:
// mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // This prints rather than asserts; StartTest holds the checks.
        main m = AppProcess.launchMain();
        for (int i = 0; i < m._lvtemas.getAdapter().getCount(); i++)
            System.out.println(m._lvtemas.getAdapter().getItem(i));
        System.out.println("push token: " + main._pushtoken);
    }
}
