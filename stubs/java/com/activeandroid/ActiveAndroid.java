/**
 * Stand-in for ActiveAndroid's entry point: opens one SQLite database for the configuration and
 * creates each Model's table on first use.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public class ActiveAndroid {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    public static synchronized void initialize(Configuration configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null,
                configuration.databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        createdTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The database, with the table of the given Model class created if it was not yet. */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        SQLiteDatabase db = getDatabase();
        if (createdTables.add(type)) {
            db.execSQL(TableInfo.createTableSql(type));
        }
        return db;
    }
}
