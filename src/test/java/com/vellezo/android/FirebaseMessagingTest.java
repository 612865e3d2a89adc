/*
 * Drives the firebasemessaging service with push intents in a freshly reset process under the
 * pt_BR locale. Each delivery starts the service and lets AppProcess run whatever is started
 * meanwhile, and the asserts then read the posted notifications, main's statics, the latest
 * dialog, the rows of notificacoes.db and the block marker file. An en_US locale produces none of
 * these.
 */
package com.vellezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void newProcess() {
        AppProcess.newProcess();
        // Set before each test because otherLanguageIgnoresMessages shows that a push under en_US
        // is dropped.
        Locale.setDefault(new Locale("pt", "BR"));
    }

    // A push message as Firebase delivers it; the data are pairs of key and value.
    private static Intent message(String... data) {
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT");
        // The arguments must come in pairs: with three of them, k reaches 2 and data[3] throws
        // ArrayIndexOutOfBoundsException.
        for (int k = 0; k < data.length; k += 2)
            i.putExtra(data[k], data[k + 1]);
        return i;
    }

    private void deliver(Intent message) {
        // setClass sends the intent to firebasemessaging; AppProcess.run creates the service once
        // and calls onStartCommand with it.
        app.startService(message.setClass(app, firebasemessaging.class));
        AppProcess.run();
    }

    private String rows() {
        // Opened directly and read-only, apart from main._database, so the test sees what was
        // committed to the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "notificacoes.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        StringBuilder sb = new StringBuilder();
        // Each row becomes one line of four fields joined by '|'; a SQL NULL would print as the
        // text null, so the expected empty fourth field means an empty string is stored.
        try (Cursor c = db.rawQuery("SELECT * FROM Notificacoes", null)) {
            while (c.moveToNext())
                sb.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append('|').append(c.getString(3)).append('\n');
        }
        db.close();
        return sb.toString();
    }

    private void assertShown(int id, String title, String body) {
        Notification n = shadowOf(notifications).getNotification(id);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, n.extras.getString(Notification.EXTRA_TEXT));
        // The auto-cancel bit must be clear, so the notification stays after it is tapped.
        assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(title, main._notificationtitle);
        assertEquals(body, main._notificationbody);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        assertEquals(body, shadowOf(dialog).getMessage());
    }

    @Test
    public void notificationOpensMainOrTheSite() {
        Calendar now = Calendar.getInstance();
        // Day, month and year without zero padding, the month plus one because Calendar counts
        // from 0: day 5 of month index 2 gives 5/3/ and then the year.
        String date = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        // An empty clicki gives notification 118, whose tap intent opens main.
        deliver(message("clicki", "", "title", "Culto", "body", "Domingo"));
        assertShown(118, "Culto", "Domingo");
        Intent tap = shadowOf(shadowOf(notifications).getNotification(118).contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), tap.getComponent().getClassName());

        // A site extra gives notification 119, whose tap intent views that address.
        deliver(message("clicki", "", "title", "Site", "body", "Novo", "site", "https://example.org/"));
        assertShown(119, "Site", "Novo");
        tap = shadowOf(shadowOf(notifications).getNotification(119).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/", tap.getDataString());
        // A message without "clicki" is an ordinary notification too.
        deliver(message("title", "Aviso", "body", "Texto"));
        // Reuses id 118, so it replaces the first notification, yet its row is still added.
        assertShown(118, "Aviso", "Texto");
        // All three pushes are stored in arrival order, whatever notification id they used.
        assertEquals(date + "|Culto|Domingo|\n" + date + "|Site|Novo|\n" + date + "|Aviso|Texto|\n", rows());
    }

    @Test
    public void blockCommandsWriteAndDeleteTheFile() {
        File marker = new File(app.getFilesDir(), "bbappx");
        // Blocking creates the marker even though title and body are given; no notification or row
        // follows.
        deliver(message("clicki", "bloqueia", "title", "t", "body", "b"));
        assertTrue(marker.exists());
        deliver(message("clicki", "desbloqueia"));
        assertFalse(marker.exists());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("", rows());
    }

    @Test
    public void otherLanguageIgnoresMessages() {
        Locale.setDefault(Locale.US);
        deliver(message("clicki", "", "title", "t", "body", "b"));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("", rows());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void broadcastReachesTheService() {
        Intent broadcast = message("clicki", "", "title", "Aviso", "body", "Texto");
        // Sent to the receiver rather than to the service, yet it ends in the same notification as
        // a direct start.
        app.sendBroadcast(broadcast.setClass(app, firebasemessaging.firebasemessaging_BR.class));
        AppProcess.run();
        assertShown(118, "Aviso", "Texto");
    }
}
