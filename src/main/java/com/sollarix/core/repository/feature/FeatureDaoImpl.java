/*
 * Maps Feature objects to rows of the Feature table and back. Whole rows go in through an INSERT
 * OR IGNORE adapter and are rewritten through an UPDATE OR ABORT adapter keyed by id. Five shared
 * statements each touch only part of the table: they set the value with the pending flag raised or
 * cleared, clear the flag alone, or delete every row. Reads build Feature objects from cursors,
 * either once on the calling thread or as LiveData that the invalidation tracker reruns after a
 * committed write to feature, so writes made here reach those observers without another call. All
 * methods share one RoomDatabase and the statements compiled against it in the constructor.
 */
package com.sollarix.core.repository.feature;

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

import com.sollarix.core.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `Feature` table. Each write follows the same shape: assertNotSuspendingTransaction(), then beginTransaction(), the statement,
 * setTransactionSuccessful() only on success, and endTransaction() in finally so it runs on every path.
 */
public final class FeatureDaoImpl extends FeatureDao {
    /**
     * The one database that every adapter, statement and query here is bound to.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR IGNORE leaves a row whose id already exists untouched and raises nothing. The
     * insert methods then report -1 for it.
     */
    private final EntityInsertionAdapter<Feature> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Feature> updateAdapter;

    /**
     * Sets value and raises valuePending to 1 for one id, leaving every other column as it was.
     */
    private final SharedSQLiteStatement updateValuePendingStatement;

    /**
     * Compiles the same SQL text as updateValueStatement, so updateValueNotPending and updateValue
     * leave a row in the same state: the new value, with valuePending 0.
     */
    private final SharedSQLiteStatement updateValueNotPendingStatement;

    private final SharedSQLiteStatement updateValueStatement;

    /**
     * Clears valuePending to 0 while the stored value stays as it is.
     */
    private final SharedSQLiteStatement clearValuePendingStatement;

    /**
     * Deletes every row of the table. Both LiveData queries below watch that table and rerun
     * afterwards.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public FeatureDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Feature>(database) {
            @Override
            public String createQuery() {
                // Column names are wrapped in backquotes because `values` is also an SQL keyword.
                // The quoting is what lets it stand as a column name in this statement.
                return "INSERT OR IGNORE INTO `Feature` (`id`,`physical`,`device`,`value`,`valuePending`,`values`,`featureTypeName`,`eventTypeName`,`featureTypeSettable`,`isLight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feature value) {
                // Positions 1 to 10 follow the column list in createQuery(). physical and device
                // are nullable Longs and go in as SQL NULL when null, while id is always bound.
                stmt.bindLong(1, value.getId());
                if (value.getPhysical() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getPhysical());
                }
                if (value.getDevice() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDevice());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    // The Float is widened to double. For example, 0.1f is stored as
                    // 0.10000000149011612, and getFloat narrows it back to exactly 0.1f when read.
                    stmt.bindDouble(4, value.getValue());
                }
                final int _tmp;
                // valuePending is a plain boolean, so it is always stored as 1 or 0, never as
                // NULL.
                _tmp = value.getValuePending() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getValues() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValues());
                }
                if (value.getFeatureTypeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFeatureTypeName());
                }
                if (value.getEventTypeName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEventTypeName());
                }
                // featureTypeSettable keeps three states: null becomes SQL NULL, true becomes 1
                // and false becomes 0. An unknown setting therefore stays distinct from false
                // after a round trip.
                final Integer _tmp_1;
                if (value.getFeatureTypeSettable() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getFeatureTypeSettable() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                final int _tmp_2;
                // isLight is a plain boolean and is stored as 1 or 0, like valuePending.
                _tmp_2 = value.isLight() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
            }
        };
        // UPDATE OR ABORT makes a constraint failure throw. Because setTransactionSuccessful() is
        // then skipped, endTransaction() rolls back the whole batch in updateAll.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Feature>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Feature` SET `id` = ?,`physical` = ?,`device` = ?,`value` = ?,`valuePending` = ?,`values` = ?,`featureTypeName` = ?,`eventTypeName` = ?,`featureTypeSettable` = ?,`isLight` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feature value) {
                stmt.bindLong(1, value.getId());
                if (value.getPhysical() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getPhysical());
                }
                if (value.getDevice() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDevice());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getValue());
                }
                final int _tmp;
                _tmp = value.getValuePending() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getValues() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValues());
                }
                if (value.getFeatureTypeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFeatureTypeName());
                }
                if (value.getEventTypeName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEventTypeName());
                }
                final Integer _tmp_1;
                if (value.getFeatureTypeSettable() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getFeatureTypeSettable() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.isLight() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                // Position 11 fills WHERE `id` = ? with the same id as position 1, so the row is
                // matched by its id and the id is written back unchanged. A Feature with no stored
                // row changes nothing.
                stmt.bindLong(11, value.getId());
            }
        };
        this.updateValuePendingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feature SET value = ?, valuePending = 1 WHERE id = ?";
                return _query;
            }
        };
        this.updateValueNotPendingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feature SET value = ?, valuePending = 0 WHERE id = ?";
                return _query;
            }
        };
        this.updateValueStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feature SET value = ?, valuePending = 0 WHERE id = ?";
                return _query;
            }
        };
        this.clearValuePendingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE feature SET valuePending = 0 WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feature";
                return _query;
            }
        };
    }

    /**
     * Returns an empty immutable list, since every column is bound inline here, with booleans
     * written as 1 or 0.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(final List<? extends Feature> features) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Yields one row id per element, in list order, with -1 for each element ignored
            // because its id already exists. An empty list gives an empty result.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(features);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<? extends Feature> features) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the UPDATE once per element and discards the changed-row count. If any element
            // throws, the elements already updated are rolled back too.
            this.updateAdapter.handleMultiple(features);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<Feature> getFeatureById(final long featureId) {
        final String _sql = "SELECT * FROM feature WHERE id = ?";
        // Takes one bind argument, which is set here once. This query object is kept for the life
        // of the callable and reused on every rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, featureId);
        // The callable reruns whenever the invalidation tracker sees a committed write to feature
        // while the LiveData is observed. A call such as updateValuePending(7, 22.5f) therefore
        // reaches an observer of feature 7 without another lookup.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"feature"}, false, new Callable<Feature>() {
            public Feature call() throws Exception {
                final Cursor _cursor = DBUtil.query(FeatureDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are found by name once per run. getColumnIndexOrThrow throws when a
                    // column is absent, instead of letting a wrong position be read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfValuePending = CursorUtil.getColumnIndexOrThrow(_cursor, "valuePending");
                    final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
                    final int _cursorIndexOfFeatureTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeName");
                    final int _cursorIndexOfEventTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeName");
                    final int _cursorIndexOfFeatureTypeSettable = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeSettable");
                    final int _cursorIndexOfIsLight = CursorUtil.getColumnIndexOrThrow(_cursor, "isLight");
                    final Feature _result;
                    // Only the first row is read. When no row has this id, the result is null and
                    // the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpPhysical;
                        if (_cursor.isNull(_cursorIndexOfPhysical)) {
                            _tmpPhysical = null;
                        } else {
                            _tmpPhysical = _cursor.getLong(_cursorIndexOfPhysical);
                        }
                        final Long _tmpDevice;
                        if (_cursor.isNull(_cursorIndexOfDevice)) {
                            _tmpDevice = null;
                        } else {
                            _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
                        }
                        final Float _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                        }
                        final boolean _tmpValuePending;
                        final int _tmp;
                        // Any nonzero stored number reads as true, mirroring the 1 or 0 written by
                        // the adapters.
                        _tmp = _cursor.getInt(_cursorIndexOfValuePending);
                        _tmpValuePending = _tmp != 0;
                        final String _tmpValues;
                        if (_cursor.isNull(_cursorIndexOfValues)) {
                            _tmpValues = null;
                        } else {
                            _tmpValues = _cursor.getString(_cursorIndexOfValues);
                        }
                        final String _tmpFeatureTypeName;
                        if (_cursor.isNull(_cursorIndexOfFeatureTypeName)) {
                            _tmpFeatureTypeName = null;
                        } else {
                            _tmpFeatureTypeName = _cursor.getString(_cursorIndexOfFeatureTypeName);
                        }
                        final String _tmpEventTypeName;
                        if (_cursor.isNull(_cursorIndexOfEventTypeName)) {
                            _tmpEventTypeName = null;
                        } else {
                            _tmpEventTypeName = _cursor.getString(_cursorIndexOfEventTypeName);
                        }
                        final Boolean _tmpFeatureTypeSettable;
                        final Integer _tmp_1;
                        // NULL reads back as null, 0 as false and any other number as true, which
                        // is the inverse of how the adapters bind this column.
                        if (_cursor.isNull(_cursorIndexOfFeatureTypeSettable)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureTypeSettable);
                        }
                        if (_tmp_1 == null) {
                            _tmpFeatureTypeSettable = null;
                        } else {
                            _tmpFeatureTypeSettable = _tmp_1 != 0;
                        }
                        final boolean _tmpIsLight;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLight);
                        _tmpIsLight = _tmp_2 != 0;
                        _result = new Feature(_tmpId, _tmpPhysical, _tmpDevice, _tmpValue, _tmpValuePending, _tmpValues, _tmpFeatureTypeName, _tmpEventTypeName, _tmpFeatureTypeSettable, _tmpIsLight);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when the callable is garbage collected, because
            // each rerun still needs it bound.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement from acquire() is released in finally, after endTransaction(), so it is returned even when
        // executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Once this commits, the LiveData from getFeatureById emits null and the LiveData from
            // getFeaturesByDevice emits an empty list.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void updateValue(final long featureId, final float newValue) {
        this.database.assertNotSuspendingTransaction();
        // acquire() hands out the compiled statement. It is bound before the transaction opens and
        // handed back by release() below.
        final SupportSQLiteStatement _stmt = this.updateValueStatement.acquire();
        int _argIndex = 1;
        // The value goes to position 1 and the id to position 2, matching the order of value = ?
        // and id = ? in the SQL. After updateValue(7, 22.5f), row 7 holds value 22.5 and
        // valuePending 0.
        _stmt.bindDouble(_argIndex, newValue);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, featureId);
        this.database.beginTransaction();
        try {
            // The changed-row count is discarded, so an id with no row updates nothing and reports
            // no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateValueStatement.release(_stmt);
        }
    }

    @Override
    public Feature getFeatureByIdSync(final long featureId) {
        final String _sql = "SELECT * FROM feature WHERE id = ?";
        // Takes one bind argument. Unlike in the LiveData reads, this query object serves a single
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, featureId);
        // The cursor is read on the calling thread, so this call blocks until the row is mapped.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfValuePending = CursorUtil.getColumnIndexOrThrow(_cursor, "valuePending");
            final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
            final int _cursorIndexOfFeatureTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeName");
            final int _cursorIndexOfEventTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeName");
            final int _cursorIndexOfFeatureTypeSettable = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeSettable");
            final int _cursorIndexOfIsLight = CursorUtil.getColumnIndexOrThrow(_cursor, "isLight");
            final Feature _result;
            // Maps the row the same way getFeatureById does, reading only the first row.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpPhysical;
                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                    _tmpPhysical = null;
                } else {
                    _tmpPhysical = _cursor.getLong(_cursorIndexOfPhysical);
                }
                final Long _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
                }
                final Float _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                }
                final boolean _tmpValuePending;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfValuePending);
                _tmpValuePending = _tmp != 0;
                final String _tmpValues;
                if (_cursor.isNull(_cursorIndexOfValues)) {
                    _tmpValues = null;
                } else {
                    _tmpValues = _cursor.getString(_cursorIndexOfValues);
                }
                final String _tmpFeatureTypeName;
                if (_cursor.isNull(_cursorIndexOfFeatureTypeName)) {
                    _tmpFeatureTypeName = null;
                } else {
                    _tmpFeatureTypeName = _cursor.getString(_cursorIndexOfFeatureTypeName);
                }
                final String _tmpEventTypeName;
                if (_cursor.isNull(_cursorIndexOfEventTypeName)) {
                    _tmpEventTypeName = null;
                } else {
                    _tmpEventTypeName = _cursor.getString(_cursorIndexOfEventTypeName);
                }
                final Boolean _tmpFeatureTypeSettable;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFeatureTypeSettable)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureTypeSettable);
                }
                if (_tmp_1 == null) {
                    _tmpFeatureTypeSettable = null;
                } else {
                    _tmpFeatureTypeSettable = _tmp_1 != 0;
                }
                final boolean _tmpIsLight;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLight);
                _tmpIsLight = _tmp_2 != 0;
                _result = new Feature(_tmpId, _tmpPhysical, _tmpDevice, _tmpValue, _tmpValuePending, _tmpValues, _tmpFeatureTypeName, _tmpEventTypeName, _tmpFeatureTypeSettable, _tmpIsLight);
            } else {
                _result = null;
            }
            // Null means no row has this id; a missing feature raises no exception.
            return _result;
        } finally {
            _cursor.close();
            // The query object serves one run only, so release() is called here rather than in a
            // finalizer as in the LiveData variants.
            _statement.release();
        }
    }

    @Override
    public void updateValueNotPending(final long featureId, final float newValue) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateValueNotPendingStatement.acquire();
        int _argIndex = 1;
        // Uses the same binding order as updateValue. updateValueNotPending(7, 22.5f) leaves row 7
        // with value 22.5 and valuePending 0.
        _stmt.bindDouble(_argIndex, newValue);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, featureId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateValueNotPendingStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Feature>> getFeaturesByDevice(final long deviceId) {
        // Rows whose device is NULL never match, since NULL = ? is not true in SQL.
        final String _sql = "SELECT * FROM feature WHERE device = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deviceId);
        // The query reruns on any committed write to feature, including one that touches only
        // another device's rows, and the full list is computed again each time.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"feature"}, false, new Callable<List<Feature>>() {
            public List<Feature> call() throws Exception {
                final Cursor _cursor = DBUtil.query(FeatureDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfValuePending = CursorUtil.getColumnIndexOrThrow(_cursor, "valuePending");
                    final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
                    final int _cursorIndexOfFeatureTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeName");
                    final int _cursorIndexOfEventTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeName");
                    final int _cursorIndexOfFeatureTypeSettable = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeSettable");
                    final int _cursorIndexOfIsLight = CursorUtil.getColumnIndexOrThrow(_cursor, "isLight");
                    // Presized to the row count. With no matching rows the result is an empty
                    // list, not null.
                    final List<Feature> _result = new ArrayList<Feature>(_cursor.getCount());
                    // No ORDER BY is given, so the list follows whatever order SQLite returns the
                    // rows in.
                    while(_cursor.moveToNext()) {
                        final Feature _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpPhysical;
                        if (_cursor.isNull(_cursorIndexOfPhysical)) {
                            _tmpPhysical = null;
                        } else {
                            _tmpPhysical = _cursor.getLong(_cursorIndexOfPhysical);
                        }
                        final Long _tmpDevice;
                        if (_cursor.isNull(_cursorIndexOfDevice)) {
                            _tmpDevice = null;
                        } else {
                            _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
                        }
                        final Float _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                        }
                        final boolean _tmpValuePending;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfValuePending);
                        _tmpValuePending = _tmp != 0;
                        final String _tmpValues;
                        if (_cursor.isNull(_cursorIndexOfValues)) {
                            _tmpValues = null;
                        } else {
                            _tmpValues = _cursor.getString(_cursorIndexOfValues);
                        }
                        final String _tmpFeatureTypeName;
                        if (_cursor.isNull(_cursorIndexOfFeatureTypeName)) {
                            _tmpFeatureTypeName = null;
                        } else {
                            _tmpFeatureTypeName = _cursor.getString(_cursorIndexOfFeatureTypeName);
                        }
                        final String _tmpEventTypeName;
                        if (_cursor.isNull(_cursorIndexOfEventTypeName)) {
                            _tmpEventTypeName = null;
                        } else {
                            _tmpEventTypeName = _cursor.getString(_cursorIndexOfEventTypeName);
                        }
                        final Boolean _tmpFeatureTypeSettable;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFeatureTypeSettable)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureTypeSettable);
                        }
                        if (_tmp_1 == null) {
                            _tmpFeatureTypeSettable = null;
                        } else {
                            _tmpFeatureTypeSettable = _tmp_1 != 0;
                        }
                        final boolean _tmpIsLight;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLight);
                        _tmpIsLight = _tmp_2 != 0;
                        _item = new Feature(_tmpId, _tmpPhysical, _tmpDevice, _tmpValue, _tmpValuePending, _tmpValues, _tmpFeatureTypeName, _tmpEventTypeName, _tmpFeatureTypeSettable, _tmpIsLight);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when the callable is garbage collected, since each
            // rerun reuses the bound query.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateValuePending(final long featureId, final float newValue) {
        this.database.assertNotSuspendingTransaction();
        // Sets the value and marks it pending. For example, row 7 holding value 20.0 with
        // valuePending 0 ends with 22.5 and valuePending 1 after updateValuePending(7, 22.5f).
        final SupportSQLiteStatement _stmt = this.updateValuePendingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, newValue);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, featureId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateValuePendingStatement.release(_stmt);
        }
    }

    @Override
    public void clearValuePending(final long featureId) {
        this.database.assertNotSuspendingTransaction();
        // Only the id is bound. After clearValuePending(7), row 7 keeps value 22.5 and
        // valuePending drops to 0.
        final SupportSQLiteStatement _stmt = this.clearValuePendingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, featureId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearValuePendingStatement.release(_stmt);
        }
    }

    @Override
    public long insertAndReturnId(final Feature feature) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when the id already exists and the insert is ignored.
            long _result = this.insertionAdapter.insertAndReturnId(feature);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final Feature feature) {
        // As in BuildingDao.insertOrUpdateAll, assertNotSuspendingTransaction() is not called first. Every write super makes
        // falls between beginTransaction() and setTransactionSuccessful().
        this.database.beginTransaction();
        try {
            super.insertOrUpdate(feature);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final Feature feature) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches by the feature's id. When no row has that id, nothing changes and no error
            // is raised.
            this.updateAdapter.handle(feature);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
