/*
 * Implements the feature-type trigger DAO on a Room database with statements whose fields are
 * bound by position. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls back the whole call. Inserts and
 * updates go through adapters. Deletes borrow shared prepared statements, acquiring and releasing
 * them around each call. getByRoutine runs a one-argument query and rebuilds entities row by row
 * from the cursor.
 */
package app.db.trigger;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.trigger.FeatureTypeTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureTypeTriggerDaoImpl extends FeatureTypeTriggerDao {
  private final RoomDatabase __db;

  // Inserts use INSERT OR IGNORE, so a row whose id already exists is left untouched rather than
  // raising a conflict.
  private final EntityInsertionAdapter<FeatureTypeTrigger> __insertionAdapterOfFeatureTypeTrigger;

  private final EntityDeletionOrUpdateAdapter<FeatureTypeTrigger> __updateAdapterOfFeatureTypeTrigger;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeatureTypeTriggerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureTypeTrigger = new EntityInsertionAdapter<FeatureTypeTrigger>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column list, and bind must fill them in the same order.
        return "INSERT OR IGNORE INTO `FeatureTypeTrigger` (`id`,`routine`,`featureTypeCategory`,`value`,`condition`,`operator`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureTypeTrigger value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoutine());
        // A null category is bound as SQL NULL, and getByRoutine maps NULL back to a null field.
        if (value.getFeatureTypeCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeatureTypeCategory());
        }
        // The value is widened to double for binding and read back with getFloat.
        stmt.bindDouble(4, value.getValue());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getCondition() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOperator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperator());
        }
      }
    };
    this.__updateAdapterOfFeatureTypeTrigger = new EntityDeletionOrUpdateAdapter<FeatureTypeTrigger>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Placeholder 1 rewrites the id column and placeholder 7 selects the
        // row, and both are bound from the same id, so the key is left unchanged.
        return "UPDATE OR ABORT `FeatureTypeTrigger` SET `id` = ?,`routine` = ?,`featureTypeCategory` = ?,`value` = ?,`condition` = ?,`operator` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureTypeTrigger value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoutine());
        if (value.getFeatureTypeCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeatureTypeCategory());
        }
        stmt.bindDouble(4, value.getValue());
        final int _tmp;
        _tmp = value.getCondition() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOperator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperator());
        }
        // If the entity's id has no row, the update changes nothing and raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in lower case here, which still matches because SQLite
        // identifiers are case-insensitive.
        return "DELETE FROM `featuretypetrigger` WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `featuretypetrigger`";
      }
    };
  }

  // No type converters are needed, since every field maps to a long, float, boolean or String
  // column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final FeatureTypeTrigger entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR IGNORE, a duplicate id is skipped, and SQLite then reports -1 as the row
      // id.
      long _result = __insertionAdapterOfFeatureTypeTrigger.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FeatureTypeTrigger> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a failure partway through rolls back those already
      // inserted. Ids are returned in input order.
      List<Long> _result = __insertionAdapterOfFeatureTypeTrigger.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final FeatureTypeTrigger entity) {
    // Unlike the other writes, upsert skips the suspending-transaction check. It wraps the
    // inherited BaseDao logic in one transaction, so whatever statements that logic issues commit
    // or roll back together.
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends FeatureTypeTrigger> entities) {
    __db.beginTransaction();
    try {
      super.upsertAll(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeatureTypeTrigger entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeatureTypeTrigger.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends FeatureTypeTrigger> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any entity undoes every update.
      __updateAdapterOfFeatureTypeTrigger.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long xid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction opens. The statement is released in finally after
    // endTransaction, so it is returned to the shared slot even if the delete throws.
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
      // On an empty table this deletes nothing and succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FeatureTypeTrigger> getByRoutine(final long routine) {
    final String _sql = "SELECT * FROM `featuretypetrigger` WHERE routine = ?";
    // A pooled query with one argument slot. It is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, routine);
    __db.assertNotSuspendingTransaction();
    // false requests no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop. A missing column throws instead
      // of reading a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeatureTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeCategory");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      // Presized to the row count. With no matching rows the result is an empty list, never null.
      final List<FeatureTypeTrigger> _result = new ArrayList<FeatureTypeTrigger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeatureTypeTrigger _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoutine;
        _tmpRoutine = _cursor.getLong(_cursorIndexOfRoutine);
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
        // Any non-zero integer reads as true: a stored 1 gives true and 0 gives false.
        _tmpCondition = _tmp != 0;
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        // Arguments follow the entity constructor's order, which must stay in step with the fields
        // read above.
        _item = new FeatureTypeTrigger(_tmpId,_tmpRoutine,_tmpFeatureTypeCategory,_tmpValue,_tmpCondition,_tmpOperator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
