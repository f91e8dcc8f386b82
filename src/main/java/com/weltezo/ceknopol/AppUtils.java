/*
 * Static helpers shared across the app: keyboard control, a rough day count, Base64 and XOR
 * decoding, bitmaps to and from Base64, ActiveAndroid queries on NopolData keyed by judul,
 * reminder alarms and notifications, device info and the saved GCM id. scheduleReminder fires a
 * broadcast carrying ReminderData JSON as extra "x". showReminderNotification takes such JSON and
 * passes it on unchanged as "x" to ActivityReminder. The static managers and notificationId are
 * state shared across calls.
 */
package com.weltezo.ceknopol;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.weltezo.stnk.R;
import com.arifariyan.baseassets.PreferenceKeys;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.google.gson.Gson;

import org.fentemex.baseinternet.AndroidIdHelper;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import com.orhanobut.hawk.Hawk;

public class AppUtils {
    /**
     * Overwritten with the system service on every showReminderNotification call.
     */
    public static NotificationManager notificationManager;
    /**
     * Fetched lazily by the first scheduleReminder or cancelReminder and reused afterwards.
     */
    public static AlarmManager alarmManager;

    /**
     * Does nothing when no view has focus; the focused view's window token tells the input method
     * which window to close the keyboard for.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * SHOW_IMPLICIT is a soft request the input method may decline.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Approximate day difference that counts every month as 31 days
    public static int daysBetween(Calendar day1, Calendar day2) {
        // A year counts 372 days and a month 31. Example: day1 on day 2 of month index 2, day2 on
        // day 28 of month index 1, same year: 0 + 1*31 + (2-28) = 5. The result is negative when
        // day1 is earlier.
        return (day1.get(Calendar.YEAR)-day2.get(Calendar.YEAR))*(31*12)+((day1.get(Calendar.MONTH)-day2.get(Calendar.MONTH))*31)+(day1.get(Calendar.DAY_OF_MONTH)-day2.get(Calendar.DAY_OF_MONTH));
    }

    // Base64-decodes the text, then XORs it with the key
    public static String decryptString(String enText, String key) {
        // The decoded bytes become a String through the platform default charset before the
        // per-char XOR.
        String base64txt = new String(Base64.decode(enText, Base64.DEFAULT));
        return xorDecode(base64txt, key);
    }

    /**
     * The key repeats over the text: char i uses keys[i % key length], so with a 4-char key the
     * sixth char uses keys[1]. The key must be non-empty, since i % 0 throws ArithmeticException.
     */
    static String xorDecode(String text, String key) {
        char[] txt = text.toCharArray();
        char[] keys = key.toCharArray();
        char[] result = new char[txt.length];

        int size = txt.length;
        int skey = keys.length;

        for (int i = 0; i < size; i++) {
            result[i] = (char) ((int) txt[i] ^ (int) keys[i % skey]);
        }

        return new String(result);
    }

    public static String encodeBitmap(Bitmap screenshot) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static Bitmap decodeBitmap(String encodedImage) {
        byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public static List<NopolData> getAllNopol() {
        return new Select().from(NopolData.class)
                .execute();
    }

    public static void deleteNopol(NopolData deletedData) {
        // Removes every row with this judul, so rows sharing a title are deleted together.
        new Delete().from(NopolData.class).where("judul = ?", deletedData.judul).execute();
    }

    public static int countNopol() {
        return new Select().from(NopolData.class).execute().size();
    }

    public static NopolData findNopol(String id) {
        // executeSingle gives one row whose judul matches, or null when none does.
        return new Select()
                .from(NopolData.class)
                .where("judul = ?", id)
                .executeSingle();
    }

    public static int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.icon_notif : R.mipmap.ic_launcher;
    }

    /**
     * Starts at 0 in each process and grows after each notification, so notifications do not
     * replace one another and each gets its own request code.
     */
    public static int notificationId = 0;

    public static void showReminderNotification(Context context, String reminderData) {
        Gson g = new Gson();
        // Only the nopol of the parsed ReminderData appears in the notification text.
        ReminderData reminder = g.fromJson(reminderData, ReminderData.class);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(context, ActivityReminder.class);
        resultIntent.putExtra("x", reminderData);

        // The notification id as request code gives each notification its own PendingIntent, so
        // tapping an older one opens its own "x" extra.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("Jaktor Reminder")
                .setContentText("Nomor Polisi : " + reminder.nopol)
                .setAutoCancel(true)
                .setDefaults(getNotificationDefaults())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Nomor Polisi : " + reminder.nopol))
                .setSmallIcon(getNotificationIcon());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.getResources().getColor(R.color.colorMain));
        }

        // Posts under the same id used as the request code above, then advances it.
        notificationManager.notify(notificationId++, builder.build());
    }

    /**
     * DEFAULT_SOUND is left out because showReminderNotification sets the sound itself.
     */
    public static int getNotificationDefaults() {
        return Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
    }

    /**
     * The data URI built from judul makes each reminder's PendingIntent distinct, so reminders do
     * not overwrite each other and cancelReminder finds the same one. FLAG_UPDATE_CURRENT puts the
     * latest "x" extra into a PendingIntent kept from an earlier schedule under the same judul.
     * judul must not be null.
     */
    public static PendingIntent buildReminderIntent(Context context, ReminderData reminder) {
        Intent alarmIntent = new Intent(context, MyReceiver.class);
        alarmIntent.setData(Uri.parse(reminder.judul));
        Gson g = new Gson();
        alarmIntent.putExtra("x", g.toJson(reminder));
        return PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void scheduleReminder(Context context, Calendar reminderTime, ReminderData reminder) {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, set may be deferred and batched by the system, so setExact is used;
            // RTC_WAKEUP wakes the device at the wall-clock time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderTime.getTimeInMillis(), buildReminderIntent(context, reminder));
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminderTime.getTimeInMillis(), buildReminderIntent(context, reminder));
        }
    }

    public static void cancelReminder(Context context, ReminderData reminder) {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        // The rebuilt PendingIntent matches the scheduled one because component and data URI are
        // equal; extras are not compared, so a changed ReminderData still cancels.
        alarmManager.cancel(buildReminderIntent(context, reminder));
    }

    public static HashMap<String, String> buildDeviceInfo(Context context) {
        HashMap<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put(PreferenceKeys.secureIdKey, AndroidIdHelper.getAndroidId(context));
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.put(PreferenceKeys.packageIdKey, pInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup the map is returned with only the secure id.
            e.printStackTrace();
        }

        return deviceInfo;
    }

    public static String getSavedGcmRegId() {
        String regid = Hawk.get("gcm_regid", "");
        if (regid.equalsIgnoreCase("")) {
            regid = "";
        } else {
            // GcmRegisterTask.onRegistered saves 14 together with the id; the Integer.MIN_VALUE
            // default covers a missing version.
            int appVersion = Hawk.get("gcm_appversion", Integer.MIN_VALUE);
            // A registration id saved by another app version is not reused
            if (appVersion != 14) {
                regid = "";
            }
        }
        return regid;
    }
}
