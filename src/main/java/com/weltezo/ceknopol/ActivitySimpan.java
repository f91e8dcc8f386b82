/*
 * Shows one vehicle reminder and, in save mode, validates it, stores it as a NopolData record and
 * schedules its alarm. onDataLoaded receives a ReminderData, inflates and binds the layout, fills
 * the views, then picks detail mode (no image string) or image mode, which set up
 * jatuhTempoCalendar and reminderCalendar. The click handlers detil, jatuhTempoPajak and
 * ingatkanPada read those calendars and the isDetilMode flag, so they rely on onDataLoaded having
 * run first. The isSimpan flag of the loaded data decides between a read-only view and an editable
 * save form.
 */
package com.weltezo.ceknopol;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.android.datetimepicker.date.DatePickerDialog;
import com.arifariyan.baseassets.NumberTextWatcher;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.events.InfoDialog;
import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import np.weltezo.util.log.AppLogger;
import com.android.datetimepicker.time.TimePickerDialog;
import com.devspark.appmsg.AppMsg;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;
import de.greenrobot.event.EventBus;

public class ActivitySimpan extends BaseActivity {

  @Bind(R.id.bg) ImageView background;
  @Bind(R.id.activity_simpan_judul) EditText judul;
  @Bind(R.id.activity_simpan_nopol) TextView nopol;
  @Bind(R.id.activity_simpan_jatuhtempopajak) TextView jatuhtempopajak;
  @Bind(R.id.activity_simpan_ingatkanpada) TextView ingatkanpada;
  @Bind(R.id.activity_simpan_biayapajak) EditText biayapajak;
  @Bind(R.id.activity_simpan_biayajasaraharja) EditText biayajasaraharja;
  @Bind(R.id.activity_simpan_lihatdetil) Button lihatdetil;
  /**
   * Set by setupDetilMode or setupImageMode; the handlers read it to decide whether the due date
   * can be picked and which payload, detail or image string, is saved.
   */
  boolean isDetilMode = true;
  @Bind(R.id.activity_simpan_ads) LinearLayout adsContainer;
  /**
   * Due date used for validation and storage; it stays null until onDataLoaded parses stored data
   * or a setup method fills it.
   */
  Calendar jatuhTempoCalendar;
  /**
   * In save detail mode this is the due date minus 7 days; in view mode it is the parsed stored
   * reminder.
   */
  Calendar reminderCalendar;
  /**
   * Display formats in the device locale: day, full month name and year, with dateTimeFormat
   * adding hours and minutes.
   */
  SimpleDateFormat dateFormat;
  SimpleDateFormat dateTimeFormat;
  private ReminderData reminderData;
  /**
   * Captured once in onDataLoaded, so isJatuhTempoValid measures against the moment the screen
   * loaded, not the moment of the click.
   */
  private Calendar todayCalendar;

  /**
   * In view mode hands the loaded data to launchActivity with 7. In save mode the checks run in
   * order (title, picked due date in image mode, due-date range, reminder gap, duplicate title)
   * and the first one that fails posts an alert and stops.
   */
  @OnClick(R.id.activity_simpan_lihatdetil) void detil() {
    if (!reminderData.isSimpan) {
      launchActivity(reminderData, 7);
    } else {
      if (judul.getText()
          .toString() == null || judul.getText()
          .toString()
          .equalsIgnoreCase("")) {
        // An empty title posts the alert and moves focus and the keyboard to the title field.
        EventBus.getDefault().post(new CacheEntry("Judul harap diisi", AppMsg.STYLE_ALERT));
        judul.requestFocus();
        AppUtils.showKeyboard(this);
      } else if (!isDetilMode && jatuhtempopajak.getText()
          .toString()
          .contains("Masukkan")) {
        // Reached only in image mode when the due-date text contains "Masukkan", which this check
        // treats as no date chosen yet.
        EventBus.getDefault().post(new CacheEntry("Tanggal Jatuh Tempo harap diisi", AppMsg.STYLE_ALERT));
      } else {
        if (isJatuhTempoValid()) {
          // The reminder must lie at least 7 days before the due date by AppUtils.daysBetween; a
          // smaller gap posts an alert and nothing is saved.
          int bedaHari = AppUtils.daysBetween(jatuhTempoCalendar, reminderCalendar);
          AppLogger.log("bedaHari=" + bedaHari);

          if (bedaHari < 7) {
            EventBus.getDefault()
                .post(new CacheEntry("Reminder minimal seminggu sebelum tanggal jatuh tempo",
                    AppMsg.STYLE_ALERT));
          } else {
            NopolData nopolData = new NopolData();
            nopolData.judul = judul.getText()
                .toString();
            nopolData.nopol = nopol.getText()
                .toString();
            AppLogger.log("nopolData=" + gson.toJson(nopolData));

            AppLogger.log("reminder count before save = " + AppUtils.countNopol());

            // Titles act as unique keys: an existing record with the same title blocks the save.
            NopolData foundNopolData = AppUtils.findNopol(nopolData.judul);
            if (foundNopolData != null) {
              EventBus.getDefault()
                  .post(new CacheEntry("Reminder dengan judul "
                      + nopolData.judul
                      + " sudah ada.", AppMsg.STYLE_ALERT));
            } else {
              // Stored dates use this fixed pattern, not the localized display formats.
              // TaskService parses the reminder string back with DateUtils.parseDate, so the two
              // must stay compatible.
              SimpleDateFormat sdfLengkap =
                  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

              nopolData.jatuhtempo = sdfLengkap.format(jatuhTempoCalendar.getTime());
              nopolData.reminder = sdfLengkap.format(reminderCalendar.getTime());
              nopolData.biayapajak = biayapajak.getText()
                  .toString();
              nopolData.biayajasaraharja = biayajasaraharja.getText()
                  .toString();

              // Only one payload is copied: detail data in detail mode, the image string in image
              // mode.
              if (isDetilMode) {
                nopolData.detil = reminderData.detil;
              } else {
                nopolData.imagestring = reminderData.imagestring;
              }

              nopolData.save();

              //check again
              NopolData savedNopolData = AppUtils.findNopol(nopolData.judul);
              // Looking the record up again by title is how a failed save is detected; the alarm
              // is scheduled only when the record is found.
              if (savedNopolData == null) {
                EventBus.getDefault()
                    .post(new CacheEntry("Reminder gagal disimpan", AppMsg.STYLE_ALERT));
              } else {
                AppLogger.log("reminder count after save = " + AppUtils.countNopol());

                //set alarm
                ReminderData reminderDataTmp = new ReminderData();
                // The alarm payload carries just plate and title, with isSimpan false marking it
                // as view-only data.
                reminderDataTmp.isSimpan = false;
                reminderDataTmp.nopol = nopolData.nopol;
                reminderDataTmp.judul = nopolData.judul;
                AppUtils.scheduleReminder(this, reminderCalendar, reminderDataTmp);

                EventBus.getDefault()
                    .post(new InfoDialog("Informasi",
                        "Reminder berhasil dibuat. Pilih Favorit untuk melihat.", true));
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns true only when the due date is at least 7 days past todayCalendar. Under 1 day posts
   * an already-due alert and 1 to 6 days posts a less-than-a-week alert, and both return false.
   */
  private boolean isJatuhTempoValid() {
    boolean result = false;
    int bedaHariNow = AppUtils.daysBetween(jatuhTempoCalendar, todayCalendar);
    if (bedaHariNow < 1) {
      EventBus.getDefault()
          .post(new CacheEntry("Maaf, sudah jatuh tempo", AppMsg.STYLE_ALERT));
    } else if (bedaHariNow < 7) {
      EventBus.getDefault()
          .post(new CacheEntry("Jatuh tempo Anda sudah kurang dari seminggu dari sekarang",
              AppMsg.STYLE_ALERT));
    } else {
      result = true;
    }

    return result;
  }

  /**
   * The due date can be picked only in save mode with image mode; detail mode fixes it from the
   * loaded data.
   */
  @OnClick(R.id.activity_simpan_jatuhtempopajak) void jatuhTempoPajak() {
    if (reminderData.isSimpan && !isDetilMode) {
      DatePickerDialog.newInstance(jatuhTempoDateListener, jatuhTempoCalendar.get(Calendar.YEAR),
          jatuhTempoCalendar.get(Calendar.MONTH), jatuhTempoCalendar.get(Calendar.DATE))
          .show(getFragmentManager(), "datePicker");
    }
  }

  /**
   * The picker opens only in save mode and only when the reminder text is non-empty;
   * setupDetilMode clears that text when the due date fails validation, which keeps the picker
   * shut.
   */
  @OnClick(R.id.activity_simpan_ingatkanpada) void ingatkanPada() {
    if (reminderData.isSimpan) {
      if (!ingatkanpada.getText()
          .toString()
          .equalsIgnoreCase("")) {
        DatePickerDialog.newInstance(ingatkanDateListener, reminderCalendar.get(Calendar.YEAR),
            reminderCalendar.get(Calendar.MONTH), reminderCalendar.get(Calendar.DATE))
            .show(getFragmentManager(), "datePicker");
      }
    }
  }

  /**
   * Field initializers run at construction, before onDataLoaded, so each listener holds the
   * activity but no bound view yet.
   */
  private DatePickerDialog.OnDateSetListener jatuhTempoDateListener = new SimpanDateSetListener(this);
  private DatePickerDialog.OnDateSetListener ingatkanDateListener = new SimpanDatePickedListener(this);
  TimePickerDialog.OnTimeSetListener ingatkanTimeListener = new SimpanTimeSetListener(this);

  /**
   * ReminderData here matches the cast in onDataLoaded.
   */
  @Override protected Class getTargetClass() {
    return ReminderData.class;
  }

  /**
   * Layout inflation and view binding happen here, so every view field is null until data has been
   * loaded.
   */
  @Override public void onDataLoaded(Object object) {
    reminderData = (ReminderData) object;
    AppLogger.log("reminderData=" + gson.toJson(reminderData));

    setContentView(R.layout.activity_simpan);
    ButterKnife.bind(this);
    TypefaceHelper.typeface(this);

    loadBannerAd(adsContainer, getString(R.string.banner_ad_unit_id_input));

    Glide.with(this)
        .load(R.drawable.background)
        .into(background);

    dateTimeFormat = new SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault());
    dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

    // Concatenating with "" turns a null plate or title into the text "null" instead of throwing.
    nopol.setText("" + reminderData.nopol);
    judul.setText("" + reminderData.judul);
    todayCalendar = Calendar.getInstance();

    // View mode: the fields become read-only and show stored values, and a missing fee shows an
    // empty field with the hint N/A.
    if (!reminderData.isSimpan) {
      judul.setEnabled(false);
      lihatdetil.setText("Lihat Detil");

      biayajasaraharja.setEnabled(false);
      biayapajak.setEnabled(false);

      if (reminderData.biayajasaraharja != null && !reminderData.biayajasaraharja.equalsIgnoreCase("")) {
        biayajasaraharja.setText(reminderData.biayajasaraharja);
      } else {
        biayajasaraharja.setText("");
        biayajasaraharja.setHint("N/A");
      }

      if (reminderData.biayapajak != null && !reminderData.biayapajak.equalsIgnoreCase("")) {
        biayapajak.setText(reminderData.biayapajak);
      } else {
        biayapajak.setText("");
        biayapajak.setHint("N/A");
      }

      // The stored reminder must parse here, because its calendar is used right away for display.
      // A due date that does not parse is shown as stored.
      jatuhTempoCalendar = DateUtils.parseDate(reminderData.jatuhtempo);
      jatuhtempopajak.setText(jatuhTempoCalendar == null ? reminderData.jatuhtempo
          : dateFormat.format(jatuhTempoCalendar.getTime()));

      reminderCalendar = DateUtils.parseDate(reminderData.reminder);
      ingatkanpada.setText(dateTimeFormat.format(reminderCalendar.getTime()));

      if (getSupportActionBar() != null) {
        ActionBarHelper.setTitle(getSupportActionBar(), "Detil Reminder");
      } else if (getActionBar() != null) {
        ActionBarHelper.setTitle(getActionBar(), "Detil Reminder");
      }
    } else {
      if (getSupportActionBar() != null) {
        ActionBarHelper.setTitle(getSupportActionBar(), "Simpan");
      } else if (getActionBar() != null) {
        ActionBarHelper.setTitle(getActionBar(), "Simpan");
      }

      // Save mode attaches a NumberTextWatcher to each fee field for input formatting.
      biayapajak.addTextChangedListener(new NumberTextWatcher(biayapajak));
      biayajasaraharja.addTextChangedListener(new NumberTextWatcher(biayajasaraharja));
    }

    // A NullPointerException from either setup is treated as incomplete data: a message is posted
    // and the screen closes.
    if (reminderData.imagestring == null) {
      try {
        setupDetilMode();
      } catch (NullPointerException e) {
        EventBus.getDefault()
            .post(new TextBox("Data tidak lengkap"));
        finish();
      }
    } else {
      try {
        setupImageMode();
      } catch (NullPointerException e) {
        EventBus.getDefault()
            .post(new TextBox("Data tidak lengkap"));
        finish();
      }
    }
  }

  /**
   * In save mode both calendars start at the current time so the pickers have a starting value;
   * view mode keeps the calendars parsed in onDataLoaded.
   */
  private void setupImageMode() {
    isDetilMode = false;
    ingatkanpada.setClickable(true);
    jatuhtempopajak.setClickable(true);

    if (reminderData.isSimpan) {
      jatuhTempoCalendar = Calendar.getInstance();
      reminderCalendar = Calendar.getInstance();
    }
  }

  /**
   * In save mode, derives the reminder as 7 days before the due date. This also runs the due-date
   * check on load, so its message can appear as soon as the screen opens. View mode keeps the
   * stored reminder that onDataLoaded shows.
   */
  private void setupDetilMode() {
    isDetilMode = true;
    jatuhTempoCalendar = DateUtils.parseDate(reminderData.jatuhtempo);
    AppLogger.log("calendarJatuhTempo=" + jatuhTempoCalendar.getTime()
        .toString());

    //set tgl jatuh tempo
    jatuhtempopajak.setText(dateFormat.format(jatuhTempoCalendar.getTime()));

    //set biaya jasa raharja
    biayajasaraharja.setText(reminderData.biayajasaraharja);
    biayajasaraharja.setEnabled(false);

    //set biaya pajak
    biayapajak.setText(reminderData.biayapajak);
    biayapajak.setEnabled(false);

    if (!reminderData.isSimpan) {
      return;
    }
    // An invalid due date leaves reminderCalendar unset here; detil reaches reminderCalendar only
    // after re-running this same check, so it never computes a gap from it.
    if (!isJatuhTempoValid()) {
      ingatkanpada.setText("");
      ingatkanpada.setHint("N/A");
    } else {
      // Cloning leaves the due date unchanged while the copy moves back; for example, day 20 of a
      // month gives day 13, at the same time of day.
      reminderCalendar = (Calendar) jatuhTempoCalendar.clone();
      reminderCalendar.add(Calendar.DAY_OF_YEAR, -7);
      String ingatkanPadaStr = dateFormat.format(reminderCalendar.getTime());
      AppLogger.log("seminggu sblm jatuh tempo = " + ingatkanPadaStr);
      ingatkanpada.setText(ingatkanPadaStr);
    }
  }
}
