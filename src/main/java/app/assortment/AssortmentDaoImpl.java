/*
 * Implements the Assortment data access methods against SQLite through Room. Writes go through
 * prebuilt insert, update and delete statements, each wrapped in its own transaction that commits
 * only if the statement returns without throwing. Reads bind a unit id into a parentId query fixed
 * to parentType 'unit' and one entityType, then map the first result row back into an Assortment.
 * The two list columns are turned back into lists by the same EnumConverters instance that wrote
 * them. The LiveData readers keep their bound query and re-run it whenever Room reports a change
 * to the assortment table.
 */
package app.assortment;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import app.network.EnumConverters;

import com.sollarix.core.model.assortment.Assortment;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AssortmentDaoImpl extends AssortmentDao {
  /**
   * Shared by every method here; each transaction, query and invalidation-tracker call below is
   * opened on it.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR IGNORE statement and binds one Assortment per row; insert and insertAll
   * use it.
   */
  private final EntityInsertionAdapter<Assortment> insertionAdapter;

  /**
   * Binds an Assortment into the UPDATE that is keyed by tableId; update and updateAll use it.
   */
  private final EntityDeletionOrUpdateAdapter<Assortment> updateAdapter;

  /**
   * One converter instance serves both the bind code and the row mapping, so a list is written and
   * read back through the same pair of methods.
   */
  private final EnumConverters converters = new EnumConverters();

  /**
   * Reusable DELETE statement; deleteAll acquires it and must hand it back through release.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * All three statements are built up front, and each adapter's bind fills every ? placeholder of
   * its own query in order.
   */
  public AssortmentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Assortment>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing, and Room
        // then reports -1 as that row's id. nullif(?, 0) stores a tableId of 0 as NULL, while any
        // other value, such as 7, is stored as 7.
        return "INSERT OR IGNORE INTO `Assortment` (`parentId`,`parentType`,`entityType`,`sortedIds`,`children`,`tableId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Assortment entity) {
        // Bind positions 1 to 6 must follow the column order in the SQL above. Each nullable field
        // takes the bindNull branch when null and the bindString branch otherwise.
        if (entity.getParentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentId());
        }
        if (entity.getParentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentType());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntityType());
        }
        // sortedIds is flattened into one string column by the converter. A null result takes the
        // bindNull branch.
        final String _tmp = converters.joinColonSeparated(entity.getSortedIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // children is serialized by assortmentsToJson into one text column, and a null result
        // takes the bindNull branch.
        final String _tmp_1 = converters.assortmentsToJson(entity.getChildren());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // tableId is bound as a plain long; the nullif in the SQL is what turns 0 into NULL.
        statement.bindLong(6, entity.getTableId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Assortment>(database) {
      @Override
      public String createQuery() {
        // On a constraint error, OR ABORT backs out this statement and raises an exception. That
        // exception skips setTransactionSuccessful in update and updateAll, so their whole
        // transaction rolls back.
        return "UPDATE OR ABORT `Assortment` SET `parentId` = ?,`parentType` = ?,`entityType` = ?,`sortedIds` = ?,`children` = ?,`tableId` = ? WHERE `tableId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Assortment entity) {
        // Positions 1 to 6 match the SET list in the same order as the insert bind, with the same
        // null handling and converters.
        if (entity.getParentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentId());
        }
        if (entity.getParentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentType());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntityType());
        }
        final String _tmp = converters.joinColonSeparated(entity.getSortedIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.assortmentsToJson(entity.getChildren());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Position 6 sets tableId to the value it already has and position 7 selects the row by
        // it, so an update never moves a row to another tableId. A model whose tableId matches no
        // row changes nothing and raises no error.
        statement.bindLong(6, entity.getTableId());
        statement.bindLong(7, entity.getTableId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase assortment is the
        // same table the adapters write as `Assortment`.
        final String query = "DELETE FROM assortment";
        return query;
      }
    };
  }

  /**
   * No type converters have to be supplied from outside; EnumConverters is created inline in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(List<? extends Assortment> models) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insertion returns without throwing. The finally makes endTransaction() run
      // either way.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(models);
      database.setTransactionSuccessful();
      // Ids come back in the order of models, one per element, with -1 for each row that OR IGNORE
      // skipped.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<? extends Assortment> models) {
    // Unlike the other writers, this one does not call assertNotSuspendingTransaction() first. Whatever super.upsertAll does
    // runs between beginTransaction() and endTransaction(), sharing that bracket.
    database.beginTransaction();
    try {
      super.upsertAll(models);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<? extends Assortment> models) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside this one transaction, so an
      // exception on any row rolls back the earlier rows too.
      updateAdapter.handleMultiple(models);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Assortment> getFavoriteDeviceLiveData(long unitId) {
    // unitId is bound as a long against parentId. Only the first row the cursor returns is mapped,
    // so extra rows with the same unit and type are ignored.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'favorite_device'";
    // The statement is acquired and bound once, outside call(), and every re-run of the LiveData
    // query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    // The tables array makes Room re-run call() after any committed write to assortment, including
    // writes for other units. false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"assortment"}, false, new Callable<Assortment>() {
      @Override
      public Assortment call() throws Exception {
        // Unlike the blocking readers, call() skips assertNotSuspendingTransaction, since Room
        // runs it off the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow raises IllegalArgumentException when a named column is absent,
          // so a result missing any of these six columns fails here rather than producing a
          // partial Assortment.
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final Assortment _result;
          // When no row matches, _result stays null, so observers receive null rather than an
          // empty Assortment.
          if (_cursor.moveToFirst()) {
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpSortedIds;
            if (_cursor.isNull(_cursorIndexOfSortedIds)) {
              _tmpSortedIds = null;
            } else {
              _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
            }
            final List<String> _tmpSortedIds_1;
            // The stored string, or null for a NULL column, goes to splitColonSeparated, the
            // reverse of the joinColonSeparated call used when writing. A null is passed on to the
            // converter, not short-circuited here.
            _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final List<Assortment> _tmpChildren_1;
            // children goes through assortmentsFromJson, mirroring assortmentsToJson on the write
            // side, so the nested Assortment list comes back from one text column.
            _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            // Constructor arguments follow the insert's column order: parentId, parentType,
            // entityType, sortedIds, children, tableId.
            _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, because every re-run of
        // call() still needs it bound with this unitId.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction() and handed back through release() in the finally, after endTransaction().
    // It is returned even when executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row for every unit. Any LiveData readers that are active re-run their query
      // after this commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, 0 on an empty table, so the else branch only covers
    // a cursor with no rows at all.
    final String _sql = "SELECT COUNT(*) FROM assortment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the aggregate by position 0, since COUNT(*) has no named column to look up.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to Room, and both steps happen even if
      // reading throws.
      _statement.release();
    }
  }

  @Override
  public Assortment getFavoriteDevice(long unitId) {
    // Same query as getFavoriteDeviceLiveData, but run once on the calling thread. It therefore
    // takes the assertNotSuspendingTransaction check and releases its statement right away.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'favorite_device'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the mapping does not depend on the column order
      // that SELECT * returns.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final Assortment _result;
      // Returns null when the unit has no favorite_device row; callers must handle that instead of
      // expecting an empty Assortment.
      if (_cursor.moveToFirst()) {
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpSortedIds;
        if (_cursor.isNull(_cursorIndexOfSortedIds)) {
          _tmpSortedIds = null;
        } else {
          _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
        }
        final List<String> _tmpSortedIds_1;
        // Both list fields go through the same converter methods as the LiveData reader, so their
        // stored format is defined in one place, EnumConverters.
        _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
        final String _tmpChildren;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmpChildren = null;
        } else {
          _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
        }
        final List<Assortment> _tmpChildren_1;
        _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Assortment> getFavoriteSceneLiveData(long unitId) {
    // Differs from getFavoriteDeviceLiveData only in the entityType literal 'favorite_scene'; this
    // LiveData also re-runs after writes to any assortment row.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'favorite_scene'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    return database.getInvalidationTracker().createLiveData(new String[]{"assortment"}, false, new Callable<Assortment>() {
      @Override
      public Assortment call() throws Exception {
        // Each re-run opens a fresh cursor on the shared statement and closes it in finally, so no
        // cursor outlives one evaluation.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final Assortment _result;
          // An empty result emits null to observers, for instance right after deleteAll clears the
          // table.
          if (_cursor.moveToFirst()) {
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpSortedIds;
            if (_cursor.isNull(_cursorIndexOfSortedIds)) {
              _tmpSortedIds = null;
            } else {
              _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
            }
            final List<String> _tmpSortedIds_1;
            _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final List<Assortment> _tmpChildren_1;
            _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization, as in the favorite device reader. Releasing it inside call()
        // would break later re-runs that reuse the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Assortment getFavoriteScene(long unitId) {
    // Blocking twin of getFavoriteSceneLiveData; each call acquires, binds and releases its own
    // statement.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'favorite_scene'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final Assortment _result;
      // The entityType literal is what separates this from getFavoriteDevice: a unit's
      // 'favorite_device' row never matches here.
      if (_cursor.moveToFirst()) {
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpSortedIds;
        if (_cursor.isNull(_cursorIndexOfSortedIds)) {
          _tmpSortedIds = null;
        } else {
          _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
        }
        final List<String> _tmpSortedIds_1;
        _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
        final String _tmpChildren;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmpChildren = null;
        } else {
          _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
        }
        final List<Assortment> _tmpChildren_1;
        _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Assortment getRoom(long unitId) {
    // Selects the unit's entry whose entityType is 'room'; the result is built exactly as in the
    // favorite readers.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'room'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    // The assertion comes after binding but before the query, so misuse fails before anything is
    // read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final Assortment _result;
      // A unit with no 'room' row yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpSortedIds;
        if (_cursor.isNull(_cursorIndexOfSortedIds)) {
          _tmpSortedIds = null;
        } else {
          _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
        }
        final List<String> _tmpSortedIds_1;
        _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
        final String _tmpChildren;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmpChildren = null;
        } else {
          _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
        }
        final List<Assortment> _tmpChildren_1;
        _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
        final long _tmpTableId;
        // tableId is read straight with getLong and has no isNull branch, unlike the other five
        // columns.
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Assortment getRoutine(long unitId) {
    // Same lookup with entityType 'routine', run once; the result does not follow later writes.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'routine'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final Assortment _result;
      if (_cursor.moveToFirst()) {
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpSortedIds;
        if (_cursor.isNull(_cursorIndexOfSortedIds)) {
          _tmpSortedIds = null;
        } else {
          _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
        }
        final List<String> _tmpSortedIds_1;
        _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
        final String _tmpChildren;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmpChildren = null;
        } else {
          _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
        }
        final List<Assortment> _tmpChildren_1;
        _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Assortment getScene(long unitId) {
    // Same lookup with entityType 'scene', which is distinct from 'favorite_scene', so getScene
    // and getFavoriteScene return different rows for one unit.
    final String _sql = "SELECT * FROM assortment WHERE parentId = ? AND parentType = 'unit' AND entityType = 'scene'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfSortedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedIds");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final Assortment _result;
      if (_cursor.moveToFirst()) {
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpSortedIds;
        if (_cursor.isNull(_cursorIndexOfSortedIds)) {
          _tmpSortedIds = null;
        } else {
          _tmpSortedIds = _cursor.getString(_cursorIndexOfSortedIds);
        }
        final List<String> _tmpSortedIds_1;
        _tmpSortedIds_1 = converters.splitColonSeparated(_tmpSortedIds);
        final String _tmpChildren;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmpChildren = null;
        } else {
          _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
        }
        final List<Assortment> _tmpChildren_1;
        _tmpChildren_1 = converters.assortmentsFromJson(_tmpChildren);
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result = new Assortment(_tmpParentId,_tmpParentType,_tmpEntityType,_tmpSortedIds_1,_tmpChildren_1,_tmpTableId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(Assortment model) {
    // Same guard and transaction bracket as insertAll, applied to one model.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns whatever insertAndReturnId() yields for this single row. setTransactionSuccessful() and endTransaction() follow the same success-only
      // and always rule as insertAll.
      long _result = insertionAdapter.insertAndReturnId(model);
      database.setTransactionSuccessful();
      // A result of -1 means OR IGNORE skipped the row. The transaction still commits, because no
      // exception was raised.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(Assortment model) {
    // Same checks and transaction bracket as updateAll, for a single model.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle changes the one row whose tableId matches the model. The affected-row count it
      // returns is not used here, so a model with no stored row passes without error.
      updateAdapter.handle(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
