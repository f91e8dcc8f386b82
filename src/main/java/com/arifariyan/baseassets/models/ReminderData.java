/*
 * Plain holder passed between screens as Gson JSON extras. BaseActivity.onEvent(AssetListResult)
 * sets judul to empty and fills either the row fields plus detil, or only nopol and imagestring.
 */
package com.arifariyan.baseassets.models;

import com.google.gson.annotations.Expose;

/**
 * A reminder handed between screens: isSimpan asks to save it, isNotif says it comes from a
 * notification.
 */
public class ReminderData {
    @Expose public String judul;
    @Expose public String nopol;
    @Expose public String jatuhtempo;
    @Expose public String reminder;
    @Expose public String biayapajak;
    @Expose public String biayajasaraharja;
    @Expose public String detil;
    @Expose public String imagestring;
    @Expose public boolean isSimpan;
    @Expose public boolean isNotif;
}
