/*
 * Implements the routine trigger DAO on a Room database, storing device, room, routine and feature
 * ids alongside the trigger condition fields. Each write runs inside a transaction that commits
 * only once setTransactionSuccessful is reached, so any exception rolls back the whole call.
 * Inserts and updates bind entity fields by position through adapters. Deletes borrow shared
 * prepared statements, acquiring and releasing them per call. getByRoutine queries by routine id
 * and rebuilds each entity from its cursor row.
 */
package app.db.trigger;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.trigger.RoutineTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoutineTriggerDaoImpl extends RoutineTriggerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoutineTrigger> __insertionAdapterOfRoutineTrigger;

  private final EntityDeletionOrUpdateAdapter<RoutineTrigger> __updateAdapterOfRoutineTrigger;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoutineTriggerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts use INSERT OR IGNORE, so a row with an existing id is kept as it is and no conflict
    // is raised.
    this.__insertionAdapterOfRoutineTrigger = new EntityInsertionAdapter<RoutineTrigger>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders follow this column list, and bind must fill positions 1 to 9 in
        // exactly this order.
        return "INSERT OR IGNORE INTO `RoutineTrigger` (`id`,`device`,`room`,`routine`,`feature`,`featureTypeCategory`,`value`,`condition`,`operator`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutineTrigger value) {
        stmt.bindLong(1, value.getId());
        // Device, room, routine and feature are all bound as plain longs, so none of them can be
        // stored as NULL.
        stmt.bindLong(2, value.getDevice());
        stmt.bindLong(3, value.getRoom());
        stmt.bindLong(4, value.getRoutine());
        stmt.bindLong(5, value.getFeature());
        // A null category or operator is bound as SQL NULL, and getByRoutine turns NULL back into
        // a null field.
        if (value.getFeatureTypeCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFeatureTypeCategory());
        }
        // The value is widened to double when bound and narrowed back with getFloat when read.
        stmt.bindDouble(7, value.getValue());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getCondition() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getOperator() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperator());
        }
      }
    };
    this.__updateAdapterOfRoutineTrigger = new EntityDeletionOrUpdateAdapter<RoutineTrigger>(__db) {
      @Override
      public String createQuery() {
        // The id is both set, at placeholder 1, and matched, at placeholder 10. Both are bound
        // from the same getter, so an update never moves a row to another id.
        return "UPDATE OR ABORT `RoutineTrigger` SET `id` = ?,`device` = ?,`room` = ?,`routine` = ?,`feature` = ?,`featureTypeCategory` = ?,`value` = ?,`condition` = ?,`operator` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutineTrigger value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDevice());
        stmt.bindLong(3, value.getRoom());
        stmt.bindLong(4, value.getRoutine());
        stmt.bindLong(5, value.getFeature());
        if (value.getFeatureTypeCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFeatureTypeCategory());
        }
        stmt.bindDouble(7, value.getValue());
        final int _tmp;
        _tmp = value.getCondition() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getOperator() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperator());
        }
        // If no row has this id, the update changes nothing and reports no error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still matches because SQLite identifiers are case-insensitive.
        return "DELETE FROM `routinetrigger` WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `routinetrigger`";
      }
    };
  }

  // No type converters are required, because every field is a long, float, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RoutineTrigger entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the id already exists, the IGNORE clause skips the row and SQLite reports -1 as its
      // row id.
      long _result = __insertionAdapterOfRoutineTrigger.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends RoutineTrigger> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure midway undoes the earlier inserts. Ids
      // come back in input order.
      List<Long> _result = __insertionAdapterOfRoutineTrigger.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // upsert runs without the suspending-transaction check. It wraps the inherited BaseDao upsert in
  // a single transaction, so everything that logic writes commits or rolls back as one.
  @Override
  public void upsert(final RoutineTrigger entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends RoutineTrigger> entities) {
    __db.beginTransaction();
    try {
      super.upsertAll(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoutineTrigger entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update statement for this one entity inside the surrounding transaction.
      __updateAdapterOfRoutineTrigger.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends RoutineTrigger> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, so a failure on any of them rolls all of them
      // back.
      __updateAdapterOfRoutineTrigger.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long xid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The argument is bound before the transaction begins. Release happens in finally after
    // endTransaction, so the shared statement comes back even when the delete throws.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, xid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RoutineTrigger> getByRoutine(final long routine) {
    final String _sql = "SELECT * FROM `routinetrigger` WHERE routine = ?";
    // A pooled query with one argument slot. It is released in finally, only after the cursor has
    // been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, routine);
    __db.assertNotSuspendingTransaction();
    // false requests no cursor copy, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before iterating. A missing column throws
      // rather than reading a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfFeatureTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeCategory");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      // Presized to the row count. A routine with no triggers yields an empty list, never null.
      final List<RoutineTrigger> _result = new ArrayList<RoutineTrigger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoutineTrigger _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDevice;
        _tmpDevice = _cursor.getLong(_cursorIndexOfDevice);
        final long _tmpRoom;
        _tmpRoom = _cursor.getLong(_cursorIndexOfRoom);
        final long _tmpRoutine;
        _tmpRoutine = _cursor.getLong(_cursorIndexOfRoutine);
        final long _tmpFeature;
        _tmpFeature = _cursor.getLong(_cursorIndexOfFeature);
        final String _tmpFeatureTypeCategory;
        if (_cursor.isNull(_cursorIndexOfFeatureTypeCategory)) {
          _tmpFeatureTypeCategory = null;
        } else {
          _tmpFeatureTypeCategory = _cursor.getString(_cursorIndexOfFeatureTypeCategory);
        }
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpCondition;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCondition);
        // Any non-zero integer is true: a stored 1 reads as true and 0 as false.
        _tmpCondition = _tmp != 0;
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        // Arguments follow the RoutineTrigger constructor's order, which must match the values
        // read above.
        _item = new RoutineTrigger(_tmpId,_tmpDevice,_tmpRoom,_tmpRoutine,_tmpFeature,_tmpFeatureTypeCategory,_tmpValue,_tmpCondition,_tmpOperator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
