/**
 * Stand-in for ActiveAndroid's From: the table and where clauses (joined with AND) of a Select or
 * Delete. Arguments are bound as ? parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... whereArgs) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object a : whereArgs) {
            args.add(String.valueOf(a));
        }
        return this;
    }

    /** Select: the matching rows. Delete: removes them and returns an empty list. */
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<T>();
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        if (delete) {
            db.delete(TableInfo.getTableName(type), whereClause(), whereArgs());
            return result;
        }
        Cursor c = query(db, null);
        try {
            while (c.moveToNext()) {
                result.add(this.<T>load(c));
            }
        } finally {
            c.close();
        }
        return result;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        Cursor c = query(ActiveAndroid.getDatabase(type), "1");
        try {
            return c.moveToFirst() ? this.<T>load(c) : null;
        } finally {
            c.close();
        }
    }

    private Cursor query(SQLiteDatabase db, String limit) {
        return db.query(TableInfo.getTableName(type), null, whereClause(), whereArgs(), null, null, null, limit);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> T load(Cursor c) {
        return (T) TableInfo.fromCursor(type, c);
    }

    private String whereClause() {
        return where.length() > 0 ? where.toString() : null;
    }

    private String[] whereArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }
}
