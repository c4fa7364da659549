/*
 * Stores EventType objects in the EventType table and reads them back. Inserts and full-row
 * updates go through Room adapters built once in the constructor. deleteAll uses a shared
 * statement that is acquired and returned on each call. getAllEventTypes uses a query that the
 * database's invalidation tracker reruns whenever the table changes, so the LiveData it returns
 * follows the writes made here. insertOrUpdateAll hands its work to the parent EventTypeDao inside
 * a transaction opened by this class, and all methods share the one RoomDatabase and the
 * statements compiled against it.
 */
package com.sollarix.core.repository.eventtype;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollarix.core.model.eventtype.EventType;

import dao.EventTypeDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Persists EventType rows. Every write keeps one shape: beginTransaction(), then the statement, then setTransactionSuccessful() only
 * after it succeeds, and endTransaction() in finally so it runs on every path.
 */
public final class BuildingDao extends EventTypeDao {
    private final RoomDatabase database;

    /**
     * Built once and reused for every insert. Its INSERT OR IGNORE leaves a row whose id already
     * exists as it is and raises no exception, so inserting id 5 twice keeps the first version.
     */
    private final EntityInsertionAdapter<EventType> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<EventType> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public BuildingDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventType>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `EventType` (`id`,`name`,`units`,`minValue`,`maxValue`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventType value) {
                // Positions 1 to 5 follow the column list in createQuery(). name and units go in
                // as SQL NULL when null, while id and both limits are always bound as numbers.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUnits() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnits());
                }
                // The limits are bound as doubles, but getAllEventTypes reads them back with
                // getFloat, so what comes back is the float nearest to what was stored.
                stmt.bindDouble(4, value.getMinValue());
                stmt.bindDouble(5, value.getMaxValue());
            }
        };
        // UPDATE OR ABORT makes a constraint failure throw out of the statement.
        // setTransactionSuccessful() is then never reached, so endTransaction() rolls the
        // transaction back.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventType>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `EventType` SET `id` = ?,`name` = ?,`units` = ?,`minValue` = ?,`maxValue` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventType value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUnits() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnits());
                }
                stmt.bindDouble(4, value.getMinValue());
                stmt.bindDouble(5, value.getMaxValue());
                // Position 6 fills WHERE `id` = ? with the same id as position 1, so the row is
                // found by its id and the id is written back unchanged. An EventType whose id has
                // no stored row changes nothing.
                stmt.bindLong(6, value.getId());
            }
        };
        // The table is named eventtype here and `EventType` in the adapters. SQLite compares table
        // names without regard to case, so both refer to the same table.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM eventtype";
                return _query;
            }
        };
    }

    /**
     * Returns an empty immutable list, since every column here binds as a long, string or double
     * without any type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(final List<? extends EventType> eventTypes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Yields one row id per element, in list order. An element whose id already exists is
            // ignored and yields -1, and an empty list yields an empty list.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(eventTypes);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertOrUpdateAll(final List<? extends EventType> eventTypes) {
        // Unlike the other writes, assertNotSuspendingTransaction() is not called first. Everything super does lands between
        // beginTransaction() and setTransactionSuccessful().
        this.database.beginTransaction();
        try {
            // If super calls back into the write methods of this class, their own
            // beginTransaction() calls nest inside this one, so nothing commits until this outer
            // transaction ends successfully.
            super.insertOrUpdateAll(eventTypes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<? extends EventType> eventTypes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element and its count of changed rows is
            // discarded. If a later element throws, the earlier ones are rolled back with it.
            this.updateAdapter.handleMultiple(eventTypes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement from acquire() is released in finally, after endTransaction(), so it is returned even when
        // executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // An empty table is not an error. Once this commits, the LiveData from
            // getAllEventTypes reruns and emits an empty list.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<EventType>> getAllEventTypes() {
        final String _sql = "SELECT * FROM eventtype";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs again whenever the invalidation tracker sees a committed write to
        // eventtype while the LiveData is observed. false means the read is not wrapped in its own
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"eventtype"}, false, new Callable<List<EventType>>() {
            public List<EventType> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BuildingDao.this.database, _statement, false, null);
                try {
                    // Columns are found by name once per run. getColumnIndexOrThrow throws when a
                    // column is absent, instead of letting a wrong position be read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
                    final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minValue");
                    final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxValue");
                    // Presized to the row count. An empty table gives an empty list, not null.
                    final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EventType _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpUnits;
                        if (_cursor.isNull(_cursorIndexOfUnits)) {
                            _tmpUnits = null;
                        } else {
                            _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
                        }
                        final float _tmpMinValue;
                        _tmpMinValue = _cursor.getFloat(_cursorIndexOfMinValue);
                        final float _tmpMaxValue;
                        _tmpMaxValue = _cursor.getFloat(_cursorIndexOfMaxValue);
                        _item = new EventType(_tmpId, _tmpName, _tmpUnits, _tmpMinValue, _tmpMaxValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when the callable itself is garbage collected,
            // since each rerun still needs it bound.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public long insertAndReturnId(final EventType eventType) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when the id already exists and the insert is ignored.
            long _result = this.insertionAdapter.insertAndReturnId(eventType);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final EventType eventType) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches rows by the entity's id. When no row has that id, nothing changes and no
            // error is raised.
            this.updateAdapter.handle(eventType);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
