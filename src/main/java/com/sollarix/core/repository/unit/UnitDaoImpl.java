/*
 * Room data access for Unit rows: single and batch insert that skip conflicting rows, update by
 * id, deletion of every row, and replace through BaseDao. Each runs in its own transaction, which
 * commits only when no exception escapes before setTransactionSuccessful; otherwise endTransaction
 * rolls it back. findWithHubs returns LiveData that reruns its query whenever the Hub or unit
 * table changes. Each run reads the unit row, puts its id into a map of empty hub lists, lets
 * loadHubsForUnits fill those lists with one IN query per batch of up to 999 ids, and then pairs
 * the unit with its list.
 */
package com.sollarix.core.repository.unit;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollarix.core.model.hub.Hub;
import com.sollarix.core.model.unit.Unit;
import com.sollarix.core.model.unit.UnitWithHubs;

import app.repository.unit.BaseDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UnitDaoImpl extends BaseDao  {

    public UnitDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR IGNORE means a row whose id already exists is left unchanged instead of failing the
        // insert.
        this.insertionAdapter = new EntityInsertionAdapter<Unit>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Unit` (`id`,`building`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Unit value) {
                // Parameters are 1-based in the column order of the query. A null name is bound as
                // SQL NULL, because bindString is only called with a value.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBuilding());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Unit>(database) {
            @Override
            public String createQuery() {
                // The id is bound twice: once as the new value in slot 1 and once in the WHERE in
                // slot 4. Each update therefore targets the row with the unit's own id. OR ABORT
                // makes a constraint violation throw.
                return "UPDATE OR ABORT `Unit` SET `id` = ?,`building` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Unit value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBuilding());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getId());
            }
        };
        // A shared, reused statement. deleteAll pairs each acquire with a release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM unit";
                return _query;
            }
        };
    }

    private RoomDatabase database;
    private EntityInsertionAdapter<Unit> insertionAdapter;
    private EntityDeletionOrUpdateAdapter<Unit> updateAdapter;
    private SharedSQLiteStatement deleteStatement;

    /**
     * Keys are unit ids and values are the lists to fill. The method adds Hub objects to those
     * lists in place and returns nothing, so callers read the results from the map they passed in.
     */
    private void loadHubsForUnits(
            final LongSparseArray<ArrayList<Hub>> mapping) {
        if (mapping.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches of 999
        if (mapping.size() > 999) {
            LongSparseArray<ArrayList<Hub>> map;
            map = new LongSparseArray<>(999);
            int tmpIndex = 0;
            int mapIndex = 0;
            final int limit = mapping.size();
            while (mapIndex < limit) {
                map.put(mapping.keyAt(mapIndex), mapping.valueAt(mapIndex));
                mapIndex++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadHubsForUnits(map);
                    map = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            // Sends the final partial batch, which holds the 502 keys in the example above.
            if (tmpIndex > 0) {
                loadHubsForUnits(map);
            }
            return;
        }
        final StringBuilder SB = StringUtil.newStringBuilder();
        SB.append("SELECT `id`,`serialNumber`,`unit`,`online` FROM `Hub` WHERE `unit` IN (");
        final int InputSize = mapping.size();
        // Appends one placeholder per key, giving the query the InputSize parameters acquired
        // next.
        StringUtil.appendPlaceholders(SB, InputSize);
        SB.append(")");
        final String QUERY = SB.toString();
        final int INT = 0 + InputSize;
        final RoomSQLiteQuery room = RoomSQLiteQuery.acquire(QUERY, INT);
        int arrayPosition = 1;
        // Binds keys in map order, starting at parameter index 1.
        for (int entryCount = 0; entryCount < mapping.size(); entryCount++) {
            final long item = mapping.keyAt(entryCount);
            room.bindLong(arrayPosition, item);
            arrayPosition++;
        }
        final Cursor cursor = DBUtil.query(database, room, false, null);
        try {
            final int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "unit");
            // Without a unit column, no hub can be matched to a list, so the lists stay empty. The
            // finally block still closes the cursor.
            if (itemKeyIndex == -1) {
                return;
            }
            final int cursorIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cursorIndexSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
            final int cursorIndexUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            final int cursorIndexOnline = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            while (cursor.moveToNext()) {
                final ArrayList<Hub> tmpInstance;
                tmpInstance = mapping.get(cursor.getLong(itemKeyIndex));
                // Skips rows whose unit has no list in the map.
                if (tmpInstance != null) {
                    final Hub tmpHub;
                    final long tmpHubId = cursor.getLong(cursorIndexId);
                    final String _tmpSerialNumber;
                    if (cursor.isNull(cursorIndexSerialNumber)) {
                        _tmpSerialNumber = null;
                    } else {
                        _tmpSerialNumber = cursor.getString(cursorIndexSerialNumber);
                    }
                    final long _tmpUnit;
                    _tmpUnit = cursor.getLong(cursorIndexUnit);
                    final boolean _tmpOnline;
                    final int _tmp;
                    _tmp = cursor.getInt(cursorIndexOnline);
                    // online is stored as an integer. Any non-zero value reads as true.
                    _tmpOnline = _tmp != 0;
                    tmpHub = new Hub(tmpHubId, _tmpSerialNumber, _tmpUnit, _tmpOnline);
                    tmpInstance.add(tmpHub);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns an empty list as it is not annotated with {@link androidx.room.TypeConverter}s and
     * hence requires no type converters.
     *
     * @return Empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAll(List<? extends Unit> units) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> result;
            result = this.insertionAdapter.insertAndReturnIdsList(units);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateAll(List<? extends Unit> units) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each unit updates the row matching its id. The batch commits or rolls back as one.
            this.updateAdapter.handleMultiple(units);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<UnitWithHubs> findWithHubs(long unitId) {
        // The query is acquired once and reused by every rerun of call. finalize releases it when
        // the callable is discarded.
        final String sql = "SELECT * FROM unit WHERE id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int index = 1;
        statement.bindLong(index, unitId);
        // Watches both tables, so a hub change also refreshes the result. The true argument runs
        // the callable inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Hub","unit"},
                true, new Callable<UnitWithHubs>() {
                    public void finalize() {
                        statement.release();
                    }

                    @Override
                    public UnitWithHubs call() throws Exception {
                        // The transaction makes the unit row and its hub rows come from one
                        // consistent state.
                        database.beginTransaction();
                        try {
                            final Cursor cursor = DBUtil.query(database, statement,true,  null);
                            try {
                                final int cursorIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                                final int cursorIndexBuilding = CursorUtil.getColumnIndexOrThrow(cursor, "building");
                                final int cursorIndexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                                final LongSparseArray<ArrayList<Hub>> hubReferrerCollection;
                                hubReferrerCollection = new LongSparseArray<>();
                                // The first pass only collects ids. Duplicate ids share one list.
                                while (cursor.moveToNext()) {
                                    long _tmpKey;
                                    _tmpKey = cursor.getLong(cursorIndexId);
                                    ArrayList<Hub> _tmpHubCollection;
                                    _tmpHubCollection = hubReferrerCollection.get(_tmpKey);
                                    if (_tmpHubCollection == null) {
                                        _tmpHubCollection = new ArrayList<Hub>();
                                        hubReferrerCollection.put(_tmpKey, _tmpHubCollection);
                                    }
                                }
                                // Rewinds the cursor so it can be read again after the hubs are
                                // loaded.
                                cursor.moveToPosition(-1);
                                loadHubsForUnits(hubReferrerCollection);
                                final UnitWithHubs _result;
                                // Only the first row is used. With no matching row, the LiveData
                                // value is null.
                                if (cursor.moveToFirst()) {
                                    final Unit _tmpUnit;
                                    // The Unit is null only when id, building and name are all
                                    // NULL.
                                    if (!(cursor.isNull(cursorIndexId)
                                            && cursor.isNull(cursorIndexBuilding)
                                            && cursor.isNull(cursorIndexName))) {
                                        final long _tmpId;
                                        _tmpId = cursor.getLong(cursorIndexId);
                                        final long _tmpBuilding;
                                        _tmpBuilding = cursor.getLong(cursorIndexBuilding);
                                        final String _tmpName;
                                        if (cursor.isNull(cursorIndexName)) {
                                            _tmpName = null;
                                        } else {
                                            _tmpName = cursor.getString(cursorIndexName);
                                        }
                                        _tmpUnit = new Unit(_tmpId, _tmpBuilding, _tmpName);
                                    } else {
                                        _tmpUnit = null;
                                    }
                                    ArrayList<Hub> _tmpHubReferrerCollection;
                                    final long _tmpKey = cursor.getLong(cursorIndexId);
                                    _tmpHubReferrerCollection = hubReferrerCollection.get(_tmpKey);
                                    // Falls back to an empty list so hubs is never null.
                                    if(_tmpHubReferrerCollection == null) {
                                        _tmpHubReferrerCollection = new ArrayList<>();
                                    }
                                    _result = new UnitWithHubs(_tmpUnit);
                                    _result.hubs = _tmpHubReferrerCollection;
                                } else {
                                    _result = null;
                                }
                                database.setTransactionSuccessful();
                                return _result;
                            } finally {
                                cursor.close();
                            }
                        } finally {
                            database.endTransaction();
                        }
                    }
                });
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released after it ends, even
        // when the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public long insert(Unit unit) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long result;
            // Returns the new row id for the single unit.
            result = this.insertionAdapter.insertAndReturnId(unit);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replace(Unit unit) {
        database.beginTransaction();
        try {
            // Delegates to BaseDao.replace inside a transaction, so whatever statements it runs
            // commit or roll back together.
            super.replace(unit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Unit unit) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Updates the row matching the unit's id, using the same statement as updateAll.
            this.updateAdapter.handle(unit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
