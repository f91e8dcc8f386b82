/**
 * Part of the ActiveAndroid stand-in: reads a Model class's @Table and @Column fields, and moves
 * values between those fields and SQLite.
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
            sql.append(", ").append(f.getAnnotation(Column.class).name()).append(' ').append(sqlType(f.getType()));
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    static ContentValues toValues(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : getColumnFields(model.getClass())) {
            String name = f.getAnnotation(Column.class).name();
            Object v = f.get(model);
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof Integer) {
                values.put(name, (Integer) v);
            } else if (v instanceof Long) {
                values.put(name, (Long) v);
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float) {
                values.put(name, (Float) v);
            } else if (v instanceof Double) {
                values.put(name, (Double) v);
            } else {
                values.put(name, v.toString());
            }
        }
        return values;
    }

    /** Makes a T with its no-arg constructor and fills its id and @Column fields from the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            for (Field f : getColumnFields(type)) {
                int i = cursor.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) {
                    f.set(model, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, cursor.getLong(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, cursor.getDouble(i));
                } else {
                    f.set(model, cursor.getString(i));
                }
            }
            return model;
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
