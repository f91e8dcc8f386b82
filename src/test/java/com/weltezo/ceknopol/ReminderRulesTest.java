/*
 * Checks AppUtils.daysBetween, DateUtils.getRemainingTime from a fixed day, the labels and date
 * formats CardItem shows for each result key, and CardAdapter's row types and change notices.
 * Dates come from date(), which clears the time of day and takes a zero-based month, so results do
 * not depend on the clock.
 */
package com.weltezo.ceknopol;

import static com.weltezo.ceknopol.Screens.text;
import static com.weltezo.stnk.R.id.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.arifariyan.baseassets.PreferenceKeys;
import com.arifariyan.baseassets.models.ResultNopol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import np.weltezo.cards.base.CardAdapter;
import np.weltezo.cards.item.CardItem;

/** Rules under the reminder jobs: day counts, time left, result row labels, card list positions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class ReminderRulesTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void daysBetweenCountsMonthsAs31Days() {
        // The first argument minus the second, positive when the first is later. Across a month
        // end it counts as if every month had 31 days: the 1st of month index 2 against the 28th
        // of month index 1 gives 4 (29, 30, 31, then the 1st), and across the year end the 1st
        // against the 31st gives 1.
        assertEquals(0, AppUtils.daysBetween(date(2027, 7, 17), date(2027, 7, 17)));
        assertEquals(7, AppUtils.daysBetween(date(2027, 7, 17), date(2027, 7, 10)));
        assertEquals(-7, AppUtils.daysBetween(date(2027, 7, 10), date(2027, 7, 17)));
        assertEquals(4, AppUtils.daysBetween(date(2027, 2, 1), date(2027, 1, 28)));
        assertEquals(1, AppUtils.daysBetween(date(2028, 0, 1), date(2027, 11, 31)));
    }

    /** From 10 January 2027. */
    @Test
    public void remainingTimeUnitsAndColours() {
        // Years show for the longest spans, months below a year, weeks at 20 days, days under a
        // week and negative days once past; the colour is green at 7 months or more, yellow at 6
        // months and red at 20 days and below.
        assertEquals("3 tahun lagi " + Color.GREEN, left(date(2030, 0, 10)));
        assertEquals("11 bulan lagi " + Color.GREEN, left(date(2028, 0, 9)));
        assertEquals("7 bulan lagi " + Color.GREEN, left(date(2027, 7, 10)));
        assertEquals("6 bulan lagi " + Color.YELLOW, left(date(2027, 6, 10)));
        assertEquals("2 minggu lagi " + Color.RED, left(date(2027, 0, 30)));
        assertEquals("6 hari lagi " + Color.RED, left(date(2027, 0, 16)));
        assertEquals("-2 hari lagi " + Color.RED, left(date(2027, 0, 8)));
    }

    @Test
    public void cardItemLabelsAndDueDates() throws Exception {
        Activity screen = new Screens().start(ActivityInput.class, null);
        // A CardItem built directly on a screen, with null as its second argument.
        CardItem card = new CardItem(screen, null);
        String[] rows = {"owner", "Nama Pemilik", "alamat", "Alamat Pemilik", "merek", "Merek Kendaraan",
                "tipe", "Tipe Kendaraan", "tahun", "Tahun", "warna", "Warna Kendaraan", "jenis", "Jenis Kendaraan",
                "wilayah", "Wilayah", "cc", "Kapasitas CC Mesin", "rangka", "Nomor Rangka", "mesin", "Nomor Mesin",
                "bpkb", "Nomor BPKB", "nopol", "Nomor Polisi", "pajak", "Pajak Kendaraan Bermotor",
                "dendapajak", "Denda Pajak Kendaraan Bermotor", "jasaraharja", "Biaya Jasa Raharja",
                "dendajasaraharja", "Denda Jasa Raharja", "jual", "Harga Jual Kendaraan",
                "rubahbentuk", "Biaya Ubah Bentuk", "baliknama", "Biaya Balik Nama", "lain", "lain"};
        // rows pairs each result key with the label shown for it; an unknown key such as lain
        // shows itself as its label.
        for (int i = 0; i < rows.length; i += 2) {
            assertEquals(rows[i + 1] + ": x", show(card, rows[i], "x"));
        }
        // Due-date values are parsed as yyyy-MM-dd HH:mm:ss and shown as a long Indonesian date;
        // tempo and tempostring share one label, the two tempostnk keys another.
        assertEquals("Jatuh Tempo Pajak Kendaraan: 17 Agustus 2027", show(card, "tempo", "2027-08-17 00:00:00"));
        assertEquals("Jatuh Tempo Pajak Kendaraan: 1 Maret 2028", show(card, "tempostring", "2028-03-01 00:00:00"));
        assertEquals("Jatuh Tempo STNK: 5 Januari 2029", show(card, "tempostnk", "2029-01-05 00:00:00"));
        String today = new SimpleDateFormat("d MMMM yyyy", new Locale("id")).format(Calendar.getInstance().getTime());
        // A date with slashes does not parse: the card shows today's date and the screen shows the
        // Data Jatuh Tempo salah notice, so the expectation is built from the clock at run time.
        assertEquals("Jatuh Tempo STNK: " + today, show(card, "tempostnkstring", "17/08/2027"));
        Host.notice(screen, "Data Jatuh Tempo salah");
    }

    /**
     * Loading row while items are null, the no-data row when empty, else the items; removeItem
     * reports the row it removed, or the no-data row that takes the last item's place.
     */
    @Test
    public void cardAdapterPositions() {
        // null items give one loading row of type -1 and an empty list one no-data row of type -2;
        // each item here is type 1.
        assertEquals("-1", types(new CardAdapter<String>(null, 0)));
        assertEquals("-2", types(new CardAdapter<String>(new ArrayList<String>(), 0)));
        CardAdapter<String> adapter = new CardAdapter<>(new ArrayList<>(Arrays.asList("a", "b", "c")), 0);
        assertEquals("1 1 1", types(adapter));
        // removeItem removes from the backing list: after index 1 the list is [a, c].
        adapter.removeItem(1);
        assertEquals("[a, c] 1 1", adapter.getItems() + " " + types(adapter));
        adapter.removeItem(0);
        adapter.removeItem(0);
        assertEquals("-2", types(adapter));

        // The instance initializer sets a header layout and recomputes positions, so the header
        // takes row 0 with type -999 and the items start at row 1.
        CardAdapter<String> headed = new CardAdapter<String>(new ArrayList<>(Arrays.asList("a", "b")), 0) {{
            headerLayoutRes = 1;
            updatePositions();
        }};
        List<String> told = new ArrayList<>();
        headed.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int position, int count) { told.add("removed " + position); }
            @Override public void onItemRangeChanged(int position, int count) { told.add("changed " + position); }
        });
        // Positions here count the header: removing row 2 drops b and reports removed 2; removing
        // row 1 then drops the last item, and the no-data row taking its place is reported as
        // changed 1 rather than removed.
        headed.removeItem(2);
        headed.removeItem(1);
        assertEquals("[removed 2, changed 1] -999 -2", told + " " + types(headed));
    }

    private static String types(CardAdapter<String> adapter) {
        String types = "";
        // Space-separated view types of every row, in row order.
        for (int i = 0; i < adapter.getItemCount(); i++) types += " " + adapter.getItemViewType(i);
        return types.trim();
    }

    private static String show(CardItem card, String key, String value) {
        card.setAsset(new ResultNopol.Asset(key, value));
        return text(card, carditem_key) + ": " + text(card, carditem_value);
    }

    private static String left(Calendar due) {
        Map<String, Object> map = DateUtils.getRemainingTime(date(2027, 0, 10), due);
        return map.get(PreferenceKeys.hariKey) + " " + map.get(PreferenceKeys.lagiKey) + " " + map.get(PreferenceKeys.warnaKey);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields so two dates on one day compare equal; the month is
        // zero-based, 0 being January.
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
