/**
 * Part of the ActiveAndroid stand-in: reads a Model class's @Table and @Column fields (String
 * fields, the only kind the app has), and moves values between those fields and SQLite.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class TableInfo {
    static final String ID = "Id";

    private TableInfo() {
    }

    public static String getTableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static String createTableSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(getTableName(type)).append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : getColumnFields(type)) {
            sql.append(", ").append(f.getAnnotation(Column.class).name()).append(" TEXT");
        }
        return sql.append(')').toString();
    }

    static ContentValues toValues(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : getColumnFields(model.getClass())) {
            values.put(f.getAnnotation(Column.class).name(), (String) f.get(model));
        }
        return values;
    }

    /** Makes a T with its no-arg constructor and fills its id and @Column fields from the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            for (Field f : getColumnFields(type)) {
                f.set(model, cursor.getString(cursor.getColumnIndexOrThrow(f.getAnnotation(Column.class).name())));
            }
            return model;
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
