/*
 * Drives the save-reminder flow through the Screens back stack: a result or captcha event opens
 * its screen, the favorit button opens ActivitySimpan, and the test fills the form, presses save
 * and reads the stored NopolData back by title. A successful save must leave one exact RTC_WAKEUP
 * alarm at the reminder time and a confirmation dialog whose OK closes ActivitySimpan. A refused
 * save must show a notice, add no row and set no alarm. Dates are compared through three formats,
 * so each assertion checks only the precision the screen sets.
 */
package com.weltezo.ceknopol;

import static com.weltezo.ceknopol.Host.notice;
import static com.weltezo.ceknopol.Screens.*;
import static com.weltezo.stnk.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.arifariyan.baseassets.events.AssetListResult;
import com.arifariyan.baseassets.events.IndexedValue;
import com.arifariyan.baseassets.models.NopolData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Saving a reminder from a result or a captcha result; ActivitySimpan's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class SaveReminderTest {
    private final Screens s = new Screens();
    /**
     * Same pattern as the stored jatuhtempo and reminder columns, so expected values can be
     * compared as text.
     */
    private final SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Day precision, matching how ActivitySimpan's date fields display dates.
     */
    private final SimpleDateFormat shown = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Minute precision for reminders picked through the dialogs, whose seconds the pickers do not
     * set.
     */
    private final SimpleDateFormat minute = new SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault());

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void favoritOnResultSavesReminder() throws Exception {
        Calendar due = day(60);
        // The screen's default reminder is a week before the due date: 60 − 7 = 53 days from
        // today's midnight.
        Calendar remind = day(53);
        ActivityResult result = s.open(new IndexedValue(new AssetList(rows("nopol", "B1234ABC",
                "merek", "TOYOTA", "tempo", stored.format(due.getTime()), "pajak", "2450000", "jasaraharja", "143000")), 1));
        click(result, activity_result_favorit);
        ActivitySimpan simpan = s.next();
        assertEquals("B1234ABC", text(simpan, activity_simpan_nopol));
        assertEquals(shown.format(due.getTime()), text(simpan, activity_simpan_jatuhtempopajak));
        assertEquals(shown.format(remind.getTime()), text(simpan, activity_simpan_ingatkanpada));
        // Everything except digits and spaces is stripped, so a display such as 2.450.000 with a
        // currency prefix still compares as 2450000.
        assertEquals("2450000 143000", (text(simpan, activity_simpan_biayapajak) + " "
                + text(simpan, activity_simpan_biayajasaraharja)).replaceAll("[^\\d ]", ""));

        NopolData row = save(simpan, "Avanza");
        assertEquals("B1234ABC", row.nopol);
        assertEquals(stored.format(due.getTime()), row.jatuhtempo);
        assertEquals(stored.format(remind.getTime()), row.reminder);
        assertTrue(row.detil, row.detil.contains("TOYOTA"));
        assertNull(row.imagestring);
        // The alarm must wake the device, fire exactly (window WINDOW_EXACT) and trigger at
        // midnight 53 days ahead.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(remind.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertSavedDialogCloses(simpan);
    }

    @Test
    public void favoritWithOneRowIsIncomplete() throws Exception {
        // A result holding only the nopol row is refused before ActivitySimpan opens.
        ActivityResult result = s.open(new IndexedValue(new AssetList(rows("nopol", "B1234ABC")), 1));
        click(result, activity_result_favorit);
        notice(result, "Data tidak lengkap");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void favoritOnCaptchaSavesReminderWithImage() throws Exception {
        // The captcha screen reads this static bitmap. Saving from that screen must store the
        // bitmap's encoding as imagestring.
        ActivityCaptcha.captchaBitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        String host = System.getProperty("ceknopol.api.url").substring("http://".length());
        ActivityCaptcha captcha = s.open(new IndexedValue(new CaptchaExtras("B9012TNG", host + "/stnk/captcha", "s1", "t1", "k1"), 3));
        click(captcha, activity_captcha_favorit);
        ActivitySimpan simpan = s.next();
        assertEquals("B9012TNG", text(simpan, activity_simpan_nopol));
        Calendar due = day(60);
        Calendar remind = day(30);
        // A reminder at 09:30 thirty days ahead, set through both the date and the time pickers.
        remind.set(Calendar.HOUR_OF_DAY, 9);
        remind.set(Calendar.MINUTE, 30);
        click(simpan, activity_simpan_jatuhtempopajak);
        pick(simpan, "datePicker", due);
        click(simpan, activity_simpan_ingatkanpada);
        pick(simpan, "datePicker", remind);
        pick(simpan, "timePicker", remind);

        NopolData row = save(simpan, "Ertiga");
        assertEquals("B9012TNG", row.nopol);
        assertEquals(AppUtils.encodeBitmap(ActivityCaptcha.captchaBitmap), row.imagestring);
        assertNull(row.detil);
        // Only the day of the due date is picked, so it is compared at day precision.
        assertEquals(shown.format(due.getTime()), shown.format(DateUtils.parseDate(row.jatuhtempo).getTime()));
        assertEquals(minute.format(remind.getTime()), minute.format(DateUtils.parseDate(row.reminder).getTime()));
        assertEquals(minute.format(remind.getTime()), minute.format(shadowOf(alarms()).getNextScheduledAlarm().getTriggerAtMs()));
        assertSavedDialogCloses(simpan);
    }

    /** In order: title, due date picked, due date past / under a week, reminder gap, title taken. */
    @Test
    public void saveChecksInOrder() throws Exception {
        // A row already titled Mobil makes the title check fail once every other check passes.
        NopolData taken = new NopolData();
        taken.judul = "Mobil";
        taken.jatuhtempo = "2030-01-01 00:00:00";
        taken.save();
        AssetListResult image = new AssetListResult();
        image.primaryText = "B1234ABC";
        image.secondaryText = "aW1n";
        ActivitySimpan simpan = s.open(image);
        // The empty title is checked first, before any date.
        refused(simpan, "", "Judul harap diisi");
        refused(simpan, "Mobil", "Tanggal Jatuh Tempo harap diisi");
        click(simpan, activity_simpan_jatuhtempopajak);
        pick(simpan, "datePicker", day(0));
        // A due date of today at midnight already counts as past.
        refused(simpan, "Mobil", "Maaf, sudah jatuh tempo");
        click(simpan, activity_simpan_jatuhtempopajak);
        pick(simpan, "datePicker", day(3));
        // Three days ahead is less than a week.
        refused(simpan, "Mobil", "Jatuh tempo Anda sudah kurang dari seminggu dari sekarang");
        click(simpan, activity_simpan_jatuhtempopajak);
        pick(simpan, "datePicker", day(60));
        // With a 60-day due date and the default reminder, only the taken title is left to refuse
        // the save.
        refused(simpan, "Mobil", "Reminder dengan judul Mobil sudah ada.");
        click(simpan, activity_simpan_ingatkanpada);
        pick(simpan, "datePicker", day(57));
        pick(simpan, "timePicker", day(57));
        // A reminder three days before the due date falls inside the one-week gap and is refused.
        refused(simpan, "Mobil", "Reminder minimal seminggu sebelum tanggal jatuh tempo");
        // Only the pre-saved row exists, and none of the refused attempts set an alarm.
        assertEquals(1, AppUtils.countNopol());
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
    }

    /**
     * Types the title and presses the lihatdetil button, which acts as save here, then looks the
     * row up by that title. The return is only meaningful when the save went through, and refused
     * callers ignore it.
     */
    private static NopolData save(ActivitySimpan simpan, String title) {
        ((EditText) simpan.findViewById(activity_simpan_judul)).setText(title);
        click(simpan, activity_simpan_lihatdetil);
        return AppUtils.findNopol(title);
    }

    private static void refused(ActivitySimpan simpan, String title, String notice) throws Exception {
        save(simpan, title);
        notice(simpan, notice);
    }

    private static AlarmManager alarms() {
        return RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
    }

    /**
     * The latest dialog is the support AlertDialog shown after saving. Its OK button must finish
     * ActivitySimpan once the looper has run.
     */
    private static void assertSavedDialogCloses(ActivitySimpan simpan) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Reminder berhasil dibuat."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(simpan.isFinishing());
    }
}
