/*
 * Stores BuildingAccessOption rows in SQLite through Room, implementing the abstract DAO with
 * statements built once in the constructor and reused on each call. Every write runs in its own
 * transaction, which joins any transaction the caller already holds. A write commits only after
 * setTransactionSuccessful, so an exception skips that call and endTransaction rolls the work
 * back. Reads by building return LiveData that reruns the query whenever the buildingaccessoption
 * table changes.
 */
package app.accessoption.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.accessoption.BuildingAccessOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingAccessOptionDaoImpl extends BuildingAccessOptionDao {
  // Shared database handle that every adapter and statement below is bound to, so all calls see
  // the same transaction state.
  private final RoomDatabase __db;

  // Inserts skip rows that hit a uniqueness conflict instead of failing, so a duplicate id leaves
  // the stored row unchanged.
  private final EntityInsertionAdapter<BuildingAccessOption> __insertionAdapterOfBuildingAccessOption;

  // Update adapter matches rows by id; an entity whose id is not stored changes nothing and raises
  // no error.
  private final EntityDeletionOrUpdateAdapter<BuildingAccessOption> __updateAdapterOfBuildingAccessOption;

  // Reused delete statement: acquire hands out the cached compiled statement, and release must
  // follow so later calls can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBuildingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BuildingAccessOptionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The column order here must match the placeholder order used in bind, parameters 1 to 4.
    this.__insertionAdapterOfBuildingAccessOption = new EntityInsertionAdapter<BuildingAccessOption>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BuildingAccessOption` (`id`,`name`,`description`,`buildingId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BuildingAccessOption entity) {
        statement.bindLong(1, entity.getId());
        // Null name and description are bound as SQL NULL because bindString cannot take null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getBuildingId());
      }
    };
    this.__updateAdapterOfBuildingAccessOption = new EntityDeletionOrUpdateAdapter<BuildingAccessOption>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which rolls back the surrounding
        // transaction, including earlier rows of a batch.
        return "UPDATE OR ABORT `BuildingAccessOption` SET `id` = ?,`name` = ?,`description` = ?,`buildingId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BuildingAccessOption entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getBuildingId());
        // Parameter 5 feeds the WHERE clause, so the row is found by its current id while the SET
        // writes that same id back.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByBuildingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM buildingaccessoption WHERE buildingId = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM buildingaccessoption";
        return query;
      }
    };
  }

  // No type converters are needed because every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIdsList(final List<? extends BuildingAccessOption> balist) {
    // Fails fast when called inside a coroutine-based suspending transaction, which these blocking
    // calls cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per element in list order, with -1 for each row ignored by conflict; for
      // example, inserting two entities whose second id already exists yields [newRowId, -1].
      final List<Long> result = __insertionAdapterOfBuildingAccessOption.insertAndReturnIdsList(balist);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends BuildingAccessOption> balist) {
    // The base-class upsert runs inside one transaction, so a failure partway through leaves none
    // of the list applied.
    __db.beginTransaction();
    try {
      super.upsertAll(balist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends BuildingAccessOption> balist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each list element in turn; a failure on any element aborts the whole batch.
      __updateAdapterOfBuildingAccessOption.handleMultiple(balist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBuildingId(final long buildingId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and the release in finally returns the
    // statement even when the delete throws.
    final SupportSQLiteStatement __stmt = __preparedStmtOfDeleteByBuildingId.acquire();
    int _argIndex = 1;
    __stmt.bindLong(_argIndex, buildingId);
    __db.beginTransaction();
    try {
      // Deleting a building id that has no rows is a no-op.
      __stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBuildingId.release(__stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row using a statement with no parameters, and releases it in finally just like
    // the building delete.
    final SupportSQLiteStatement __stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      __stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(__stmt);
    }
  }

  @Override
  public LiveData<List<BuildingAccessOption>> getByBuildingId(final long buildingId) {
    final String _sql = "SELECT * FROM buildingaccessoption WHERE buildingId = ?";
    // Pooled query with one argument slot, kept for the life of the LiveData rather than released
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, buildingId);
    // The LiveData is tied to the buildingaccessoption table, and false means the callable runs
    // outside a transaction. Each invalidation of that table reruns call and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"buildingaccessoption"}, false, new Callable<List<BuildingAccessOption>>() {
      @Override
      public List<BuildingAccessOption> call() throws Exception {
        // Runs without a cancellation signal; false means the cursor is used directly rather than
        // copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups throw if the result lacks any of the four columns, rather than reading
          // from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
          // The list is presized to the row count; a building with no options gives an empty list,
          // never null.
          final List<BuildingAccessOption> _result = new ArrayList<BuildingAccessOption>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BuildingAccessOption _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // NULL text columns come back as null fields rather than empty strings.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpBuildingId;
            _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
            _item = new BuildingAccessOption(_tmpId,_tmpName,_tmpDescription,_tmpBuildingId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping fails, so a failed run does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, because the
        // LiveData may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public long insertAndReturnId(final BuildingAccessOption ba) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when INSERT OR IGNORE skips the row.
      final long _result = __insertionAdapterOfBuildingAccessOption.insertAndReturnId(ba);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BuildingAccessOption ba) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id; a missing id updates zero rows without error.
      __updateAdapterOfBuildingAccessOption.handle(ba);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
