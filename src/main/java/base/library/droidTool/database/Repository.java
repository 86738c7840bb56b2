/*
 * Maps plain model objects to SQLite rows by reflection: table() gives the table name and
 * columns() the fields. Writes first read the live table layout with schema(), so only existing
 * columns are written and the INTEGER PRIMARY KEY column is left for SQLite to fill. Reads paste
 * caller fragments into SQL and run them through query(), which copies each result column into a
 * new element instance by field name. Every operation gets its database from DbHelper.db(c).
 */
package base.library.droidTool.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One table per model: the table is the model's simple class name (or what addInCustomTableMap
 * maps it to), the columns are its public non-static String/int/long/boolean/float/double fields,
 * inherited ones included. Reads fill new instances of the array's element class by column name.
 */
public class Repository<T> {

    private static final String TAG = "Repository";
    private final Context c;
    private final T model;
    /**
     * The mapping is per instance, so addInCustomTableMap must be called before any other call on
     * the same instance.
     */
    private final Map<String, String> customTableMap = new HashMap<>();

    public Repository(Context c, T model) {
        this.c = c;
        this.model = model;
    }

    public void addInCustomTableMap(String modelName, String tableName) {
        customTableMap.put(modelName, tableName);
    }

    private String table() {
        String name = model.getClass().getSimpleName();
        String mapped = customTableMap.get(name);
        return mapped != null ? mapped : name;
    }

    private SQLiteDatabase db() {
        return DbHelper.db(c);
    }

    // ---------------------------------- schema ----------------------------------

    public void create(SQLiteDatabase db, String pkName, boolean autoIncrement) {
        // IF NOT EXISTS makes repeated calls harmless, but it never adds columns to an existing
        // table.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table() + " (");
        boolean first = true;
        for (Field f : columns(model.getClass())) {
            sql.append(first ? "" : ", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            // Only a field named exactly pkName gets the key; a name that matches no field leaves
            // the table without a primary key.
            if (f.getName().equals(pkName))
                sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            first = false;
        }
        db.execSQL(sql.append(")").toString());
    }

    /** Columns of the table as it is in the database, and its rowid (INTEGER PRIMARY KEY) column. */
    private static class Schema {
        Set<String> columns = new HashSet<>();
        String rowIdColumn = "";
    }

    private Schema schema(SQLiteDatabase db) {
        Schema s = new Schema();
        Cursor cur = db.rawQuery("PRAGMA table_info(" + table() + ")", null);
        try {
            while (cur.moveToNext()) {
                s.columns.add(cur.getString(1));
                // Only an INTEGER key is the rowid alias that SQLite fills itself; a key of
                // another type is written like any other column.
                if (cur.getInt(5) > 0 && "INTEGER".equalsIgnoreCase(cur.getString(2)))
                    s.rowIdColumn = cur.getString(1);
            }
        } finally {
            cur.close();
        }
        return s;
    }

    /**
     * Fields of any other type return null here and are left out of the table.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        return null;
    }

    private static List<Field> columns(Class<?> cls) {
        Map<String, Field> fields = new LinkedHashMap<>();
        // getFields returns only public fields, inherited ones included.
        for (Field f : cls.getFields()) {
            int mod = f.getModifiers();
            // Final fields are excluded too, and for a repeated name the first field seen is kept.
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !f.isSynthetic()
                    && sqlType(f.getType()) != null && !fields.containsKey(f.getName()))
                fields.put(f.getName(), f);
        }
        return new ArrayList<>(fields.values());
    }

    // ---------------------------------- writes ----------------------------------

    private ContentValues values(Object item, Schema s) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(item.getClass())) {
                String n = f.getName();
                // Skipping fields the table lacks lets a newer model write into an older table
                // without SQL errors.
                if (n.equals(s.rowIdColumn) || !s.columns.contains(n)) continue;
                Object v = f.get(item);
                if (v == null) cv.putNull(n);
                else if (v instanceof String) cv.put(n, (String) v);
                else if (v instanceof Integer) cv.put(n, (Integer) v);
                else if (v instanceof Long) cv.put(n, (Long) v);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
                else if (v instanceof Float) cv.put(n, (Float) v);
                else cv.put(n, (Double) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    /** Inserts the row (the autoincrement key is left to SQLite); returns the new row id, -1 on failure. */
    public long add(T item) {
        SQLiteDatabase db = db();
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be inserted.
        return db.insert(table(), null, values(item, schema(db)));
    }

    /** Inserts all rows in one transaction; returns how many went in. */
    public int add(List<T> items) {
        // Null items are skipped. A failed insert is simply not counted, and the transaction still
        // commits the rest.
        if (items == null || items.isEmpty()) return 0;
        SQLiteDatabase db = db();
        Schema s = schema(db);
        int added = 0;
        db.beginTransaction();
        try {
            for (T item : items)
                if (item != null && db.insert(table(), null, values(item, s)) != -1) added++;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return added;
    }

    /** Writes every column but the autoincrement key; returns the rows changed. */
    public int update(T item, String where, String[] whereArgs) {
        SQLiteDatabase db = db();
        // A null where updates every row of the table.
        return db.update(table(), values(item, schema(db)), where, whereArgs);
    }

    public int remove(String where, String[] whereArgs) {
        return db().delete(table(), where, whereArgs);
    }

    public void removeAll() {
        db().delete(table(), null, null);
    }

    // ---------------------------------- reads ----------------------------------

    public <E> E get(String where, String tail, Class<E> arrayClass) {
        // where and tail are inserted as raw SQL text, with no argument binding.
        return query("SELECT * FROM " + table() + " WHERE " + where + " " + tail, arrayClass);
    }

    public <E> E getAll(String clause, Class<E> arrayClass) {
        return query("SELECT * FROM " + table() + " " + clause, arrayClass);
    }

    public <E> E getAll(String clause, String tail, Class<E> arrayClass) {
        return query("SELECT * FROM " + table() + " " + clause + " " + tail, arrayClass);
    }

    /**
     * Qualified columns such as "T.Name" still fill the field Name, because query() drops
     * everything up to the last dot.
     */
    public <E> E getAllWithColumnTableName(String columns, String sqlTail, Class<E> arrayClass) {
        return query("SELECT " + columns + " FROM " + table() + " " + sqlTail, arrayClass);
    }

    /** Runs the query and maps each row by column name ("T.Col" counts as "Col"); a failing query gives an empty array. */
    private <E> E query(String sql, Class<E> arrayClass) {
        // arrayClass must be an array class such as Foo[].class; its component type Foo is
        // instantiated once per row.
        Class<?> type = arrayClass.getComponentType();
        List<Object> rows = new ArrayList<>();
        Cursor cur = null;
        try {
            cur = db().rawQuery(sql, null);
            Map<String, Field> fields = new HashMap<>();
            for (Field f : columns(type)) fields.put(f.getName(), f);
            Field[] byColumn = new Field[cur.getColumnCount()];
            for (int i = 0; i < byColumn.length; i++) {
                String name = cur.getColumnName(i);
                // Columns with no matching field get a null slot and are skipped for every row.
                byColumn[i] = fields.get(name.substring(name.lastIndexOf('.') + 1));
            }
            while (cur.moveToNext()) {
                // The component type needs a public no-argument constructor, or the query throws
                // IllegalStateException.
                Object row = type.newInstance();
                for (int i = 0; i < byColumn.length; i++)
                    if (byColumn[i] != null) set(row, byColumn[i], cur, i);
                rows.add(row);
            }
        } catch (SQLException e) {
            Log.e(TAG, sql, e);
            // A failing query logs the SQL and yields an empty array, which looks the same as no
            // matching rows.
            rows.clear();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(type + " needs a public no-arg constructor", e);
        } finally {
            if (cur != null) cur.close();
        }
        Object array = Array.newInstance(type, rows.size());
        for (int i = 0; i < rows.size(); i++) Array.set(array, i, rows.get(i));
        return arrayClass.cast(array);
    }

    private static void set(Object row, Field f, Cursor cur, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        // A NULL text column stays null, while NULL numbers read as 0 or 0.0.
        if (t == String.class) f.set(row, cur.isNull(i) ? null : cur.getString(i));
        else if (t == int.class) f.setInt(row, cur.getInt(i));
        else if (t == long.class) f.setLong(row, cur.getLong(i));
        else if (t == boolean.class) f.setBoolean(row, cur.getInt(i) != 0);
        else if (t == float.class) f.setFloat(row, cur.getFloat(i));
        else f.setDouble(row, cur.getDouble(i));
    }

    // ---------------------------------- counts ----------------------------------

    /** Rows waiting for upload (Status != 1); 0 for tables without a Status column. */
    public int getNotSyncDataCount() {
        // The schema is checked first, so a table without a Status column reports 0 instead of
        // failing the query.
        return schema(db()).columns.contains("Status") ? count("Status != ?", new String[]{"1"}, 0) : 0;
    }

    public int getAllDataCount() {
        return count(null, null, 0);
    }

    /** COUNT(*) of the rows matching where; n is returned if the query fails. */
    public int getRecordCount(String where, int n) {
        return count(where, null, n);
    }

    private int count(String where, String[] args, int onError) {
        // A null or blank where counts every row of the table.
        String sql = "SELECT COUNT(*) FROM " + table() + (where == null || where.trim().isEmpty() ? "" : " WHERE " + where);
        Cursor cur = null;
        try {
            cur = db().rawQuery(sql, args);
            // COUNT(*) always returns one row, so the 0 fallback applies only if the cursor is
            // empty.
            return cur.moveToFirst() ? cur.getInt(0) : 0;
        } catch (SQLException e) {
            Log.e(TAG, sql, e);
            return onError;
        } finally {
            if (cur != null) cur.close();
        }
    }
}
