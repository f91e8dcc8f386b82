/*
 * Date helpers for countdowns: whole-year difference, parsing "yyyy-MM-dd HH:mm:ss" strings,
 * Indonesian month names and a remaining-time summary. getRemainingTime tries years first through
 * yearsBetween, then Joda-Time months, weeks and days, and stores the first positive unit with a
 * label and a color in a map keyed by PreferenceKeys.
 */
package com.weltezo.ceknopol;

import android.graphics.Color;

import com.arifariyan.baseassets.PreferenceKeys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import np.weltezo.util.log.AppLogger;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Weeks;

public class DateUtils {
    /**
     * Subtracts one when the end's month and day fall before the start's. Example: start month 5
     * day 10 of year Y, end month 5 day 9 of year Y+3: 3, then same month with 10 > 9, so 2. The
     * result is zero or negative when endDate comes first.
     */
    public static int yearsBetween(Calendar startDate, Calendar endDate) {
        int years = endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
        if (startDate.get(Calendar.MONTH) > endDate.get(Calendar.MONTH)
                || (startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH) && startDate.get(Calendar.DAY_OF_MONTH) > endDate.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    public static Calendar parseDate(String dateStr) {
        // Stays null for a null argument or a string the pattern cannot parse, so callers must
        // check for null.
        Calendar cal = null;
        if (dateStr != null) {
            // Parsing uses the default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date;
            try {
                date = format.parse(dateStr);
                cal = Calendar.getInstance();
                cal.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return cal;
    }

    public static String getMonthName(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        // Kept when the month matches no case.
        String monthName = "-";
        switch (month) {
            case Calendar.JANUARY:
                monthName = "Januari";
                break;
            case Calendar.FEBRUARY:
                monthName = "Februari";
                break;
            case Calendar.MARCH:
                monthName = "Maret";
                break;
            case Calendar.APRIL:
                monthName = "April";
                break;
            case Calendar.MAY:
                monthName = "Mei";
                break;
            case Calendar.JUNE:
                monthName = "Juni";
                break;
            case Calendar.JULY:
                monthName = "Juli";
                break;
            case Calendar.AUGUST:
                monthName = "Agustus";
                break;
            case Calendar.SEPTEMBER:
                monthName = "September";
                break;
            case Calendar.OCTOBER:
                monthName = "Oktober";
                break;
            case Calendar.NOVEMBER:
                monthName = "November";
                break;
            case Calendar.DECEMBER:
                monthName = "Desember";
                break;
        }

        return monthName;
    }

    /**
     * Every branch fills the same three keys: hariKey the count, lagiKey the unit text, warnaKey a
     * Color int. Green means a year or more or over six months, yellow one to six months, red
     * under a month. Example: compareTo 45 days after compareDate gives years 0, months 1, so 1
     * "bulan lagi" in yellow. A compareTo before compareDate fails every positive test and lands
     * in the days branch with a zero or negative count.
     */
    public static HashMap<String, Object> getRemainingTime(Calendar compareDate, Calendar compareTo) {
        HashMap<String, Object> result = new HashMap<>();

        int years = yearsBetween(compareDate, compareTo);
        AppLogger.debug("tahun=" + years);
        if (years>0){
            //ini lebih dari satu tahun
            result.put(PreferenceKeys.hariKey,years);
            result.put(PreferenceKeys.lagiKey,"tahun lagi");
            result.put(PreferenceKeys.warnaKey,Color.GREEN);
        }else {
            DateTime dateStart = new DateTime(compareDate);
            DateTime dateEnd = new DateTime(compareTo);

            // Joda-Time counts whole units only, so this is 0 for anything under one full month.
            int months = Months.monthsBetween(dateStart, dateEnd).getMonths();
            AppLogger.debug("bulan=" + months);
            if (months > 0) {
                //ini kurang dari satu tahun tapi lebih dari satu bulan
                result.put(PreferenceKeys.hariKey,months);
                result.put(PreferenceKeys.lagiKey,"bulan lagi");
                if (months>6){
                    result.put(PreferenceKeys.warnaKey,Color.GREEN);
                }else {
                    result.put(PreferenceKeys.warnaKey,Color.YELLOW);
                }

            } else {
                // 13 days gives 1 week; 6 days gives 0 and falls through to days.
                int weeks = Weeks.weeksBetween(dateStart, dateEnd).getWeeks();
                AppLogger.debug("minggu=" + weeks);
                if (weeks > 0) {
                    //ini kurang dari satu bulan tapi lebih dari satu minggu
                    result.put(PreferenceKeys.hariKey,weeks);
                    result.put(PreferenceKeys.lagiKey,"minggu lagi");
                    result.put(PreferenceKeys.warnaKey,Color.RED);
                } else {
                    int days = Days.daysBetween(dateStart, dateEnd).getDays();
                    AppLogger.debug("hari=" + days);

                    //ini kurang dari satu minggu
                    result.put(PreferenceKeys.hariKey,days);
                    result.put(PreferenceKeys.lagiKey,"hari lagi");
                    result.put(PreferenceKeys.warnaKey,Color.RED);
                }
            }
        }

        return result;
    }
}
