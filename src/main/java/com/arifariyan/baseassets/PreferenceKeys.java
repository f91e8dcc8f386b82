/*
 * String constants shared by the code that fills these maps and the code that reads them, so both
 * sides use one spelling.
 */
package com.arifariyan.baseassets;

/**
 * Keys of the maps built by DateUtils.getRemainingTime and AppUtils.buildDeviceInfo.
 */
public class PreferenceKeys {
    public static final String hariKey = "hari";
    public static final String lagiKey = "lagi";
    public static final String warnaKey = "warna";
    public static final String secureIdKey = "secureid";
    public static final String packageIdKey = "packageid";
}
