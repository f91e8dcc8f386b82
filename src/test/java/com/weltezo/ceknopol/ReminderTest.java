/*
 * Exercises the reminder path end to end: rows are saved as ActivitySimpan would save them, an
 * alarm is set through AppUtils.scheduleReminder, the shadow AlarmManager fires it, and the
 * WakefulIntentService that the firing asks for is run until it stops itself, so its notifications
 * can be checked. The reboot case sends BOOT_COMPLETED to BootReceiver and runs TaskService
 * instead. Each service run consumes the next started-service intent, so fire and runService must
 * follow the step that asked for the service.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.weltezo.stnk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** A saved reminder's alarm fires, and a reboot sets the alarms again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class ReminderTest {
    private Application app;
    private AlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** Saves a row as ActivitySimpan does, with its reminder the given days from now. */
    private NopolData save(String judul, String nopol, int days, String detil) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, days);
        NopolData row = new NopolData();
        row.judul = judul;
        row.nopol = nopol;
        // Stored at whole-second precision, so parsing it back drops the milliseconds of now. For
        // days = 10 the text is the date ten days ahead at the current time of day.
        row.reminder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(when.getTime());
        row.detil = detil;
        row.save();
        return row;
    }

    /** Runs the IntentService the app asked for until it stops itself. */
    private void runService(Class<? extends Service> type) throws Exception {
        // getNextStartedService takes the intent off the shadow's queue, so each call sees the
        // next request. The assert fails if the app asked for a different service first.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        // Waits until the service has called stopSelf, so its work, such as posting a
        // notification, is done before the asserts run.
        Host.idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /** Sets the row's alarm as ActivitySimpan does, fires it and runs the service it starts. */
    private void fire(NopolData row) throws Exception {
        ReminderData data = new ReminderData();
        data.nopol = row.nopol;
        data.judul = row.judul;
        AppUtils.scheduleReminder(app, DateUtils.parseDate(row.reminder), data);

        // Only the alarm just set is pending here, so the next scheduled alarm is that one. Firing
        // it sends its PendingIntent.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // The firing asks for the service through the looper, so this waits for it. peek leaves
        // the intent in place for runService to consume.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        runService(WakefulIntentService.class);
    }

    /** Two reminders fire; the older notification opens its own reminder. */
    @Test
    public void alarmShowsNotificationThatOpensTheSavedRows() throws Exception {
        fire(save("Mobil", "B1234ABC", 10, "[{\"key\":\"nopol\",\"value\":\"B1234ABC\"}]"));
        fire(save("Motor", "H2468KL", 12, null));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(2, shown.size());
        // getNotification(0) looks up the notification posted under id 0, which the test expects
        // to be the B1234ABC reminder fired first.
        Notification older = shadowOf(nm).getNotification(0);
        assertEquals("Nomor Polisi : B1234ABC", older.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent records an activity start, which Host.next turns into the
        // reminder screen.
        older.contentIntent.send();
        ActivityReminder reminder = Host.next();
        assertEquals("B1234ABC", ((TextView) reminder.findViewById(R.id.activity_reminder_nopol)).getText().toString());

        // The lihat button must close the reminder screen and open the detail screen flagged as
        // opened from a notification, with the plate's label and value in its list.
        reminder.findViewById(R.id.activity_reminder_lihat).performClick();
        assertTrue(reminder.isFinishing());
        ActivityDetail detail = Host.next();
        assertTrue(detail.reminderData.isNotif);
        assertNotNull(Host.find(detail.list, "Nomor Polisi"));
        assertNotNull(Host.find(detail.list, "B1234ABC"));
    }

    @Test
    public void rebootSetsOnlyTheAlarmsStillAhead() throws Exception {
        // One day in the past, so the boot path must skip it and exactly one alarm is expected.
        save("Lewat", "B5678XYZ", -1, null);
        NopolData ahead = save("Nanti", "H2468KL", 10, null);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        runService(TaskService.class);

        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, set.size());
        // The trigger is compared with the parsed stored text, so the milliseconds dropped when
        // saving do not affect the match.
        assertEquals(DateUtils.parseDate(ahead.reminder).getTimeInMillis(), set.get(0).getTriggerAtMs());
        // The alarm's PendingIntent carries the row's title as the intent data and the plate
        // inside extra x.
        Intent fired = shadowOf(set.get(0).operation).getSavedIntent();
        assertEquals("Nanti", fired.getDataString());
        assertTrue(fired.getStringExtra("x").contains("H2468KL"));
    }
}
