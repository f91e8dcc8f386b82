/*
 * ActiveAndroid model whose public fields map one-to-one onto columns of the same name, and the
 * @Expose marks admit them to a Gson set to require it. Its field names match ReminderData's,
 * apart from that class's two flags, so values can be copied across by name.
 */
package com.arifariyan.baseassets.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

/**
 * A saved reminder, one row of the NopolData table; judul is its key.
 */
@Table(name = "NopolData")
public class NopolData extends Model {
    @Expose @Column(name = "judul") public String judul;
    @Expose @Column(name = "nopol") public String nopol;
    @Expose @Column(name = "jatuhtempo") public String jatuhtempo;
    @Expose @Column(name = "reminder") public String reminder;
    @Expose @Column(name = "biayapajak") public String biayapajak;
    @Expose @Column(name = "biayajasaraharja") public String biayajasaraharja;
    @Expose @Column(name = "detil") public String detil;
    @Expose @Column(name = "imagestring") public String imagestring;
}
