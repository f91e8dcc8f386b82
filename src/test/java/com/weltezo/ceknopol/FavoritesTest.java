/*
 * Saves reminder rows straight into storage with NopolData.save, opens a fresh ActivityInput on
 * its Favorit tab whenever the list is needed, and checks what the reminder cards show, where a
 * tap leads, and how delete asks before removing the row and its alarm. Due dates are built
 * relative to now with day(n); each saved reminder lies seven days before its due date at 08
 * hours.
 */
package com.weltezo.ceknopol;

import static com.weltezo.ceknopol.Host.find;
import static com.weltezo.ceknopol.Host.notice;
import static com.weltezo.ceknopol.Screens.*;
import static com.weltezo.stnk.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import np.weltezo.cards.item.CardReminder;

/** The Favorit tab's cards, opening one, deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class FavoritesTest {
    private final Screens s = new Screens();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void favoritTabListsReminders() throws Exception {
        // Before any save the list shows only the no-data row.
        assertNotNull(find(favorit(), "Tidak ada data"));
        save("Avanza", day(800), "2,450,000", null, null);
        save("Beat", day(100), "285,000", null, null);
        save("Xenia", day(-3), "1,750,000", null, null);
        View list = favorit();
        View avanza = card(list, "Avanza");
        assertEquals("2,450,000", text(avanza, cardreminder_pajak));
        // The card formats the due date with the Indonesian locale, unlike the format helper,
        // which uses the default locale.
        assertEquals(new SimpleDateFormat("d MMMM yyyy", new Locale("id")).format(day(800).getTime()),
                text(avanza, cardreminder_jatuhtempo));
        // 800 days ahead reads as 2+ years on green, 100 days as 3+ months on yellow with black
        // day text, and a due date three days past gives N/A with the lagi label gone.
        assertEquals("2+ tahun lagi " + Color.GREEN, left(avanza));
        View beat = card(list, "Beat");
        assertEquals("3+ bulan lagi " + Color.YELLOW, left(beat));
        assertEquals(Color.BLACK, ((TextView) beat.findViewById(cardreminder_sisahari)).getCurrentTextColor());
        View xenia = card(list, "Xenia");
        assertEquals("N/A", text(xenia, cardreminder_sisahari));
        assertEquals(View.GONE, xenia.findViewById(cardreminder_lagi).getVisibility());
        // A recycled card, bound again: a due date that doesn't parse keeps its text (opened, the
        // rows are incomplete), then a reminder still ahead shows the time left again.
        NopolData unparsed = new NopolData();
        // Written dd-MM-yyyy, while save stores yyyy-MM-dd HH:mm:ss, so the card cannot parse it.
        unparsed.jatuhtempo = "31-12-2027";
        unparsed.reminder = "2027-12-24 08:00:00";
        ((CardReminder) xenia).setAsset(unparsed);
        assertEquals("31-12-2027 N/A", text(xenia, cardreminder_jatuhtempo) + " " + text(xenia, cardreminder_sisahari));
        click(xenia, cardreminder_container);
        // Opening that incomplete row starts a screen that is already finishing once built.
        assertTrue(s.next().isFinishing());
        ((CardReminder) xenia).setAsset(AppUtils.findNopol("Avanza"));
        assertEquals(View.VISIBLE, xenia.findViewById(cardreminder_lagi).getVisibility());
    }

    @Test
    public void tappedReminderOpensReadOnlyThenDetail() throws Exception {
        // Avanza has a detail list with one merek entry and no image; Ertiga has an empty tax, no
        // detail and an encoded 6 by 4 bitmap, so the two rows take both branches of the detail
        // screen.
        save("Avanza", day(60), "2,450,000", "[{\"key\":\"merek\",\"value\":\"TOYOTA\"}]", null);
        save("Ertiga", day(60), "", null, AppUtils.encodeBitmap(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888)));
        click(card(favorit(), "Avanza"), cardreminder_container);
        ActivitySimpan simpan = s.next();
        // A tapped reminder opens ActivitySimpan with its inputs disabled, only showing the saved
        // values.
        assertFalse(simpan.findViewById(activity_simpan_judul).isEnabled());
        assertFalse(simpan.findViewById(activity_simpan_biayapajak).isEnabled());
        assertEquals("Avanza", text(simpan, activity_simpan_judul));
        assertEquals("2,450,000", text(simpan, activity_simpan_biayapajak));
        assertEquals(format("d MMMM yyyy", day(60)), text(simpan, activity_simpan_jatuhtempopajak));
        // day(60) is called afresh for each expectation because remind moves the Calendar it is
        // given; the reminder shown is 53 days ahead at 08 hours.
        assertEquals(format("d MMMM yyyy HH:mm", remind(day(60))), text(simpan, activity_simpan_ingatkanpada));
        assertEquals("Lihat Detil", text(simpan, activity_simpan_lihatdetil));
        click(simpan, activity_simpan_lihatdetil);
        Activity detail = s.next();
        // The stored key merek shows with its label Merek Kendaraan, and the image view stays
        // hidden without an image.
        assertNotNull(find(detail.findViewById(activity_detail_list), "Merek Kendaraan"));
        assertNotNull(find(detail.findViewById(activity_detail_list), "TOYOTA"));
        assertEquals(View.GONE, detail.findViewById(activity_detail_done).getVisibility());

        // The first back leaves the detail screen, the second returns to the input screen, whose
        // tree is searched for the second card.
        s.back();
        click(card(root(s.back()), "Ertiga"), cardreminder_container);
        simpan = s.next();
        // The empty tax leaves the field blank with N/A as its hint.
        assertEquals("N/A", ((TextView) simpan.findViewById(activity_simpan_biayapajak)).getHint().toString());
        assertEquals(format("d MMMM yyyy HH:mm", remind(day(60))), text(simpan, activity_simpan_ingatkanpada));
        click(simpan, activity_simpan_lihatdetil);
        detail = s.next();
        assertEquals(View.GONE, detail.findViewById(activity_detail_list).getVisibility());
        assertNotNull(((ImageView) detail.findViewById(activity_detail_done)).getDrawable());
    }

    @Test
    public void deleteAsksThenRemovesRowAndAlarm() throws Exception {
        save("Avanza", day(60), "2,450,000", null, null);
        ReminderData alarm = new ReminderData();
        alarm.judul = "Avanza";
        // One alarm is scheduled on the row's reminder day, so the delete can be seen cancelling
        // it.
        AppUtils.scheduleReminder(RuntimeEnvironment.getApplication(), day(53), alarm);
        View list = favorit();

        click(card(list, "Avanza"), cardreminder_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Konfirmasi"));
        assertEquals("Batal", text(dialog.getWindow().getDecorView(), android.R.id.button2));
        // button2 is the negative Batal button: cancelling keeps the card, the stored row and the
        // one alarm.
        click(dialog.getWindow().getDecorView(), android.R.id.button2);
        assertNotNull(find(list, "Avanza"));
        assertNotNull(AppUtils.findNopol("Avanza"));
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());

        click(card(list, "Avanza"), cardreminder_delete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hapus", text(dialog.getWindow().getDecorView(), android.R.id.button1));
        // button1 is Hapus: confirming shows the success notice, replaces the last card with the
        // no-data row, deletes the row and cancels the alarm.
        click(dialog.getWindow().getDecorView(), android.R.id.button1);
        notice((Activity) list.getContext(), "Reminder berhasil dihapus");
        assertNull(find(list, "Avanza"));
        assertNotNull(find(list, "Tidak ada data"));
        assertNull(AppUtils.findNopol("Avanza"));
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
    }

    /** A new ActivityInput, its "Favorit" tab clicked: the list. */
    private View favorit() {
        ActivityInput input = s.start(ActivityInput.class, null);
        // The tabs view's first child holds the tab views, and its second child is Favorit; the
        // case-insensitive text check stops the test early if the tab order changes.
        View tab = ((ViewGroup) ((ViewGroup) input.findViewById(tabs)).getChildAt(0)).getChildAt(1);
        assertTrue(((TextView) tab).getText().toString().equalsIgnoreCase("Favorit"));
        tab.performClick();
        idle();
        return input.findViewById(activity_favorit_list);
    }

    private static View card(View list, String title) {
        View v = find(list, title);
        while (!(v instanceof CardReminder)) v = (View) v.getParent();
        return v;
    }

    /**
     * Day text, lagi text and background colour as one string, e.g. 3+ bulan lagi followed by the
     * int of Color.YELLOW.
     */
    private static String left(View card) {
        return text(card, cardreminder_sisahari) + " " + text(card, cardreminder_lagi) + " "
                + ((ColorDrawable) card.findViewById(cardreminder_bgwaktu).getBackground()).getColor();
    }

    private static String format(String pattern, Calendar c) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    private static Calendar remind(Calendar due) {
        // Moves the given Calendar itself seven days back and sets the hour to 8, keeping minutes
        // and seconds; a due date 60 days ahead becomes 53 days ahead at 08.
        due.add(Calendar.DATE, -7);
        due.set(Calendar.HOUR_OF_DAY, 8);
        return due;
    }

    private static void save(String title, Calendar due, String tax, String detil, String image) {
        NopolData row = new NopolData();
        row.judul = title;
        row.nopol = "B1234ABC";
        // jatuhtempo must be formatted before remind runs, because remind changes due in place; in
        // the other order both fields would hold the reminder time.
        row.jatuhtempo = format("yyyy-MM-dd HH:mm:ss", due);
        row.reminder = format("yyyy-MM-dd HH:mm:ss", remind(due));
        row.biayapajak = tax;
        row.detil = detil;
        row.imagestring = image;
        row.save();
    }

    private static AlarmManager alarms() {
        // The application's AlarmManager, whose shadow lists the alarms still scheduled.
        return RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
    }
}
