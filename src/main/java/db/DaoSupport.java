/*
 * Static helpers that the concrete DAOs call with their RoomDatabase. Writes run inside
 * db.runInTransaction on the open helper's writable database. Reads go through db.query and turn
 * each cursor row into a value with a Row callback; first builds on query, and the live variants
 * wrap query or first in InvalidationTracker LiveData. The one-letter getters look a column up by
 * name.
 */
package db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared plumbing of the app's DAO implementations:
 * INSERT OR IGNORE through ContentValues, parameterised statements and queries, and LiveData
 * queries that Room's invalidation tracker re-runs when the named tables change.
 */
public final class DaoSupport {
    /**
     * Called once per row while query walks the cursor; it should only read the current row,
     * because moving the cursor would skip rows.
     */
    public interface Row<T> {
        T map(Cursor c);
    }

    private DaoSupport() {
    }

    /**
     * Returns the new rowid, or -1 when a row with the same key makes SQLite ignore the insert.
     * BaseDao.upsert turns that -1 into an update.
     */
    public static long insert(RoomDatabase db, String table, ContentValues values) {
        // In a Room transaction, so its end tells the invalidation tracker and the tables' LiveData re-query.
        return db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_IGNORE, values));
    }

    /**
     * Matches rows on one key column: the column name is backquoted into the WHERE clause and id
     * is bound as its argument. A constraint violation aborts and throws out of the transaction,
     * and an id that matches no row changes nothing.
     */
    public static void update(RoomDatabase db, String table, ContentValues values, String key, Object id) {
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().update(table, SQLiteDatabase.CONFLICT_ABORT, values, "`" + key + "` = ?", new Object[] {id}));
    }

    /**
     * Runs one statement, such as a DAO's DELETE, with bound arguments, inside a transaction just
     * as insert does.
     */
    public static void exec(RoomDatabase db, String sql, Object... args) {
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(sql, args));
    }

    /**
     * Maps every row in cursor order; no match gives an empty list, never null. The
     * try-with-resources closes the cursor even if the mapper throws.
     */
    public static <T> List<T> query(RoomDatabase db, Row<T> row, String sql, Object... args) {
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) result.add(row.map(c));
        }
        return result;
    }

    /**
     * Null when nothing matches. Every row is still mapped before the first one is taken.
     */
    public static <T> T first(RoomDatabase db, Row<T> row, String sql, Object... args) {
        List<T> list = query(db, row, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The lambda re-runs query whenever one of the listed tables changes while the LiveData is
     * observed; false marks the query as not needing its own transaction.
     */
    public static <T> LiveData<List<T>> live(RoomDatabase db, String[] tables, Row<T> row, String sql, Object... args) {
        return db.getInvalidationTracker().createLiveData(tables, false, () -> query(db, row, sql, args));
    }

    /**
     * Same as live but emits only the first row, or null once the table has no matching row.
     */
    public static <T> LiveData<T> liveFirst(RoomDatabase db, String[] tables, Row<T> row, String sql, Object... args) {
        return db.getInvalidationTracker().createLiveData(tables, false, () -> first(db, row, sql, args));
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column name; use ln
     * where the column can be NULL.
     */
    public static long l(Cursor c, String col) {
        return c.getLong(c.getColumnIndexOrThrow(col));
    }

    /**
     * Checks isNull first so that an SQL NULL comes back as null instead of a number.
     */
    public static Long ln(Cursor c, String col) {
        int i = c.getColumnIndexOrThrow(col);
        return c.isNull(i) ? null : c.getLong(i);
    }

    public static String s(Cursor c, String col) {
        return c.getString(c.getColumnIndexOrThrow(col));
    }

    /**
     * SQLite stores booleans as integers, so 0 reads as false and any other value, such as 1,
     * reads as true.
     */
    public static boolean b(Cursor c, String col) {
        return l(c, col) != 0;
    }

    public static float f(Cursor c, String col) {
        return c.getFloat(c.getColumnIndexOrThrow(col));
    }
}
