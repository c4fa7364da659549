/*
 * Room data access for the RoutineAction table, built on one RoomDatabase that every statement
 * runs against. Inserts, updates and deletes each run inside their own transaction. The list and
 * entity deletes open an outer transaction and call deleteById for each item, which nests a
 * transaction inside it. The query maps each cursor row back into a RoutineAction, and nullable
 * reference columns stay null rather than becoming 0.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollarix.core.model.action.RoutineAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoutineActionDaoImpl extends RoutineActionDao {
  /**
   * The database every statement here runs on; each write begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE leaves an existing row with the same id untouched, so re-inserting a known id
   * changes nothing and reports -1 instead of an id.
   */
  private final EntityInsertionAdapter<RoutineAction> __insertionAdapterOfRoutineAction;

  /**
   * UPDATE OR ABORT keyed on id: a constraint conflict aborts that statement with an exception,
   * which rolls back the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<RoutineAction> __updateAdapterOfRoutineAction;

  /**
   * Statements are acquired and released per call so the compiled SQL can be reused instead of
   * prepared each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoutineActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutineAction = new EntityInsertionAdapter<RoutineAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RoutineAction` (`id`,`device`,`room`,`routine`,`feature`,`active`,`value`,`canDelete`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutineAction value) {
        // Bind indexes follow the column order in createQuery, so adding a column means changing
        // both places together.
        stmt.bindLong(1, value.getId());
        // The nullable Long references are checked first: unboxing a null would throw, so a
        // missing device, room, routine or feature is bound as SQL NULL.
        if (value.getDevice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDevice());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRoom());
        }
        if (value.getRoutine() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRoutine());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFeature());
        }
        // Booleans are stored as 1/0
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The value is stored as a double but read back as a float, so anything beyond float
        // precision is lost on the way back.
        stmt.bindDouble(7, value.getValue());
        final int _tmp_1;
        _tmp_1 = value.getCanDelete() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__updateAdapterOfRoutineAction = new EntityDeletionOrUpdateAdapter<RoutineAction>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RoutineAction` SET `id` = ?,`device` = ?,`room` = ?,`routine` = ?,`feature` = ?,`active` = ?,`value` = ?,`canDelete` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutineAction value) {
        // SET rewrites id with its own value; the row is still found through the WHERE id bound at
        // index 9.
        stmt.bindLong(1, value.getId());
        if (value.getDevice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDevice());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRoom());
        }
        if (value.getRoutine() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRoutine());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFeature());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindDouble(7, value.getValue());
        final int _tmp_1;
        _tmp_1 = value.getCanDelete() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // WHERE `id` = ?
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so routineaction names the same table as RoutineAction.
        final String _query = "DELETE FROM routineaction WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM routineaction";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a number or boolean that needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(List<? extends RoutineAction> items) {
    // Room's guard that throws if this blocking method is called while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the items; an ignored duplicate gives -1 at its
      // position.
      final List<Long> _result = __insertionAdapterOfRoutineAction.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends RoutineAction> items) {
    // One outer transaction makes the per-item deletes all-or-nothing: if any deleteById fails,
    // none of the deletions are kept.
    __db.beginTransaction();
    try {
      super.delete(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends RoutineAction> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per item; an item whose id has no row changes nothing and raises no
      // error.
      __updateAdapterOfRoutineAction.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoutineAction> getActionsForDeviceAndRoutine(long deviceId, long routineId) {
    // Rows whose device or routine is NULL never match, because NULL = ? is not true in SQL.
    final String _sql = "SELECT * FROM `routineaction` WHERE device = ? AND routine = ?";
    // The query object is taken from a pool with room for 2 arguments and goes back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, routineId);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is read directly and not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once, before the loop; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
      // The list is sized from the row count; no matching rows give an empty list, never null.
      final List<RoutineAction> _result = new ArrayList<RoutineAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpDevice;
        // isNull is checked before getLong because a NULL cell would read as 0 and could not be
        // told apart from a real id 0.
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
        }
        final Long _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getLong(_cursorIndexOfRoom);
        }
        final Long _tmpRoutine;
        if (_cursor.isNull(_cursorIndexOfRoutine)) {
          _tmpRoutine = null;
        } else {
          _tmpRoutine = _cursor.getLong(_cursorIndexOfRoutine);
        }
        final Long _tmpFeature;
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _tmpFeature = null;
        } else {
          _tmpFeature = _cursor.getLong(_cursorIndexOfFeature);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero integer reads as true, matching the 1/0 written on insert.
        _tmpActive = _tmp != 0;
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpCanDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
        _tmpCanDelete = _tmp_1 != 0;
        final RoutineAction _item;
        _item = new RoutineAction(_tmpId,_tmpDevice,_tmpRoom,_tmpRoutine,_tmpFeature,_tmpActive,_tmpValue,_tmpCanDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound on every call because the statement object is shared between calls.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row affects 0 rows and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public long insertAndReturnId(RoutineAction item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when INSERT OR IGNORE skipped the row because its id already exists.
      final long _result = __insertionAdapterOfRoutineAction.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoutineAction item) {
    // The parent delete calls deleteById, which opens its own transaction nested inside this one.
    __db.beginTransaction();
    try {
      super.delete(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RoutineAction item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; an item with an unknown id quietly updates nothing.
      __updateAdapterOfRoutineAction.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
