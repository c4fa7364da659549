/*
 * Implements DoorCodeDao over a Room database, mapping DoorCodeDetail objects to and from the
 * DoorCodeDetail table. Writes go through three reusable helpers built in the constructor: an
 * insertion adapter, an update adapter and a shared delete statement, each run inside a
 * transaction that commits only if no exception escapes. Reads either run a query once and release
 * it, or wrap it in LiveData that the invalidation tracker re-runs whenever the table changes.
 * Columns are bound and read in a fixed order, and the type enum passes through EnumConverters as
 * text.
 */
package app.doorcode;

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

import com.sollarix.core.model.doorcode.DoorCodeDetail;
import com.sollarix.core.model.doorcode.DoorCodeDetailType;

import app.network.EnumConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoorCodeDaoImpl extends DoorCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DoorCodeDetail> __insertionAdapterOfDoorCodeDetail;

  // Converts the type field to and from its stored string form, both when binding and when
  // reading.
  private final EnumConverters __enumConverters = new EnumConverters();

  private final EntityDeletionOrUpdateAdapter<DoorCodeDetail> __updateAdapterOfDoorCodeDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoorCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR IGNORE, a row whose id already exists is left unchanged and no exception is
    // raised; the six placeholders match bind positions 1 to 6.
    this.__insertionAdapterOfDoorCodeDetail = new EntityInsertionAdapter<DoorCodeDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DoorCodeDetail` (`id`,`deviceId`,`unitId`,`pinCode`,`isCodeSet`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorCodeDetail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getUnitId());
        // A null pinCode is stored as SQL NULL, and reads map NULL back to null.
        if (value.getPinCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinCode());
        }
        // Booleans are stored as integers, 1 for true and 0 for false; reads turn any non-zero
        // value back into true.
        stmt.bindLong(5, value.isCodeSet() ? 1L : 0L);
        final String _tmp;
        _tmp = __enumConverters.doorCodeDetailTypeToString(value.getType());
        // A null converter result is stored as SQL NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__updateAdapterOfDoorCodeDetail = new EntityDeletionOrUpdateAdapter<DoorCodeDetail>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure stops the statement and throws. Rows are
        // matched by the seventh placeholder, so an object whose id has no row changes nothing.
        return "UPDATE OR ABORT `DoorCodeDetail` SET `id` = ?,`deviceId` = ?,`unitId` = ?,`pinCode` = ?,`isCodeSet` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorCodeDetail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getUnitId());
        if (value.getPinCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinCode());
        }
        stmt.bindLong(5, value.isCodeSet() ? 1L : 0L);
        final String _tmp;
        _tmp = __enumConverters.doorCodeDetailTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Binds the WHERE id; positions 1 to 6 repeat the insert order, so the id column is
        // rewritten with the same value it is matched on.
        stmt.bindLong(7, value.getId());
      }
    };
    // One compiled statement reused across deleteAll calls; each call must acquire it and release
    // it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name is the same
        // table the adapters write to.
        final String _query = "DELETE FROM `doorcodedetail`";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<? extends DoorCodeDetail> objectList) {
    // Room asserts that this blocking call is not made inside a suspending transaction before it
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order, and the whole batch commits or rolls back
      // together.
      List<Long> __result = __insertionAdapterOfDoorCodeDetail.insertAndReturnIdsList(objectList);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      // If setTransactionSuccessful has not run, endTransaction rolls everything back, so an
      // exception on any element undoes the whole batch.
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends DoorCodeDetail> objectList) {
    __db.beginTransaction();
    try {
      // BaseDao supplies the upsert logic; wrapping the call here makes whatever writes it
      // performs commit or roll back as one unit.
      super.upsertAll(objectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends DoorCodeDetail> objectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its id, and one failing update aborts and rolls back all of
      // them.
      __updateAdapterOfDoorCodeDetail.handleMultiple(objectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DoorCodeDetail> observeById(final long id) {
    // The statement is acquired and bound once here, then reused by every LiveData recomputation.
    final String _sql = "SELECT * FROM `doorcodedetail` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches only the doorcodedetail table: a change there makes Room re-run call, and false
    // means the query itself runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"doorcodedetail"}, false, new Callable<DoorCodeDetail>() {
      @Override
      public DoorCodeDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a table missing any of them throws here rather than
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfIsCodeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodeSet");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final DoorCodeDetail _result;
          // Only the first matching row is used; when no row matches, observers receive null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            final boolean _tmpIsCodeSet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCodeSet);
            _tmpIsCodeSet = _tmp != 0;
            final DoorCodeDetailType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type column passes null to the converter.
            _tmpType = __enumConverters.parseDoorCodeDetailType(_tmp_1);
            _result = new DoorCodeDetail(_tmpId,_tmpDeviceId,_tmpUnitId,_tmpPinCode,_tmpIsCodeSet,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives any single query, so it is released only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the shared statement goes
    // back to the pool even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, which triggers the invalidation tracker for any LiveData watching this
      // table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DoorCodeDetail findById(final long id) {
    // Same query as observeById, but run once on the calling thread, so the statement is released
    // right after use.
    final String _sql = "SELECT * FROM `doorcodedetail` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfIsCodeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodeSet");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final DoorCodeDetail _result;
      // An empty result returns null, so callers must handle a missing id.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        final boolean _tmpIsCodeSet;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCodeSet);
        _tmpIsCodeSet = _tmp != 0;
        final DoorCodeDetailType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __enumConverters.parseDoorCodeDetailType(_tmp_1);
        _result = new DoorCodeDetail(_tmpId,_tmpDeviceId,_tmpUnitId,_tmpPinCode,_tmpIsCodeSet,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled query object is returned even when reading a column
      // throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DoorCodeDetail>> observeByDeviceId(final long deviceId) {
    final String _sql = "SELECT * FROM `doorcodedetail` WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    // Re-runs on every change to the table and emits a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[] {"doorcodedetail"}, false, new Callable<List<DoorCodeDetail>>() {
      @Override
      public List<DoorCodeDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfIsCodeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodeSet");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // getCount sizes the list up front; when no rows match, the result is an empty list,
          // never null.
          final List<DoorCodeDetail> _result = new ArrayList<DoorCodeDetail>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final DoorCodeDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            final boolean _tmpIsCodeSet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCodeSet);
            _tmpIsCodeSet = _tmp != 0;
            final DoorCodeDetailType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __enumConverters.parseDoorCodeDetailType(_tmp_1);
            _item = new DoorCodeDetail(_tmpId,_tmpDeviceId,_tmpUnitId,_tmpPinCode,_tmpIsCodeSet,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final DoorCodeDetail t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, a duplicate id inserts nothing and Room returns -1 instead of a row
      // id.
      long _result = __insertionAdapterOfDoorCodeDetail.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final DoorCodeDetail t) {
    __db.beginTransaction();
    try {
      // Same pattern as upsertAll, applied to a single object.
      super.upsert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DoorCodeDetail t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose id matches t's id; if no such row exists, nothing is changed and no
      // error is raised.
      __updateAdapterOfDoorCodeDetail.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
