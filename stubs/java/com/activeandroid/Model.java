/** Stand-in for ActiveAndroid's Model: base of table classes; save() inserts the row or updates it by id. */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        String table = TableInfo.getTableName(getClass());
        try {
            if (mId == null) {
                mId = db.insertOrThrow(table, null, TableInfo.toValues(this));
            } else {
                db.update(table, TableInfo.toValues(this), TableInfo.ID + " = ?", new String[] {String.valueOf(mId)});
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return mId;
    }
}
