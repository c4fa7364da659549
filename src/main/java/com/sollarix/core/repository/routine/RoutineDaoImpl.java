/*
 * Stores and reads Routine rows in SQLite through the RoomDatabase handed to the constructor.
 * Writes either use the two entity adapters, which bind all fourteen Routine columns, or one of
 * three reusable one-parameter statements, and each runs in its own transaction. Reads either map
 * routine rows directly or build a RoutineWithTriggersAndActions. For the latter, the routine row
 * is read first, its id is used to collect RoutineAction, RoutineTrigger and FeatureTypeTrigger
 * rows through batched IN queries, and the result is assembled in a second pass over the same
 * cursor. The LiveData readers re-run their query whenever Room reports a change to the tables
 * they list. The boolean columns are stored as 1 or 0, and the trigger type is stored as the
 * string produced by the shared EnumConverters instance.
 */
package com.sollarix.core.repository.routine;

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

import app.network.EnumConverters;
import app.repository.routine.RoutineDao;

import com.sollarix.core.model.action.RoutineAction;
import com.sollarix.core.model.routine.Routine;
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions;
import com.sollarix.core.model.trigger.FeatureTypeTrigger;
import com.sollarix.core.model.trigger.RoutineTrigger;
import com.sollarix.core.model.trigger.RoutineTriggerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract RoutineDao. Every read and write goes through the single RoomDatabase
 * kept below, so the transactions opened here nest with any transaction the caller already holds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoutineDaoImpl extends RoutineDao {
  // The one database handle used by the adapters, the shared statements, the queries and the
  // invalidation tracker. Nothing in this class closes it.
  private final RoomDatabase __db;

  // Insert adapter. Its SQL uses INSERT OR IGNORE, so when a routine's id already exists the row
  // is left unchanged instead of being replaced or raising a constraint error.
  private final EntityInsertionAdapter<Routine> __insertAdapterOfRoutine;

  // Update adapter, matched on id. UPDATE OR ABORT makes a constraint violation abort the
  // statement and throw, which rolls back the surrounding transaction opened by update or
  // updateAll.
  private final EntityDeletionOrUpdateAdapter<Routine> __updateAdapterOfRoutine;

  // The same converter instance writes RoutineTriggerType as a string and parses it back on every
  // read path, so the two conversions must round-trip for a stored routine to come back with the
  // same type.
  private final EnumConverters __enumConverters = new EnumConverters();

  // Reused statement that clears sceneActionId for one id. It is acquired and released around each
  // call, so concurrent calls never share a bound instance.
  private final SharedSQLiteStatement __preparedStmtOfSetSceneActionIdNull;

  // Reused statement that deletes one routine row by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reused statement with no parameters that empties the routine table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statement holders. No SQL runs here, and each statement is
  // prepared from its createQuery text when it is first needed.
  public RoutineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoutine = new EntityInsertionAdapter<Routine>(__db) {
      @Override
      public String createQuery() {
        // The column order here defines bind indexes 1 to 14 in bind below. Adding or reordering a
        // column means changing both in step.
        return "INSERT OR IGNORE INTO `Routine` (`id`,`unit`,`name`,`description`,`active`,`anyTrigger`,`daysOfWeek`,`startTime`,`endTime`,`email`,`notify`,`allDay`,`sceneActionId`,`routineTriggerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Routine entity) {
        // The id is bound as a plain long with no nullif wrapper, so an entity with id 0 is stored
        // with id 0 rather than receiving a new rowid.
        stmt.bindLong(1, entity.getId());
        // A nullable Long unit is written as SQL NULL instead of being unboxed, which would throw
        // on null.
        if (entity.getUnit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUnit());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers map any nonzero value back to true.
        _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getAnyTrigger() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (entity.getDaysOfWeek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDaysOfWeek());
        }
        if (entity.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEndTime());
        }
        final int _tmp_2;
        _tmp_2 = entity.getEmail() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getNotify() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getAllDay() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (entity.getSceneActionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getSceneActionId());
        }
        final String _tmp_5;
        // The converter may return null, for example for a null trigger type, and that case is
        // stored as SQL NULL.
        _tmp_5 = __enumConverters.routineTriggerTypeToString(entity.getRoutineTriggerType());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
      }
    };
    this.__updateAdapterOfRoutine = new EntityDeletionOrUpdateAdapter<Routine>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, but the WHERE clause uses the same entity id,
        // so the id value itself does not change.
        return "UPDATE OR ABORT `Routine` SET `id` = ?,`unit` = ?,`name` = ?,`description` = ?,`active` = ?,`anyTrigger` = ?,`daysOfWeek` = ?,`startTime` = ?,`endTime` = ?,`email` = ?,`notify` = ?,`allDay` = ?,`sceneActionId` = ?,`routineTriggerType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Routine entity) {
        // Indexes 1 to 14 mirror the insert binding exactly, so one column list governs both
        // statements.
        stmt.bindLong(1, entity.getId());
        if (entity.getUnit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUnit());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getAnyTrigger() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (entity.getDaysOfWeek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDaysOfWeek());
        }
        if (entity.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEndTime());
        }
        final int _tmp_2;
        _tmp_2 = entity.getEmail() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getNotify() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getAllDay() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (entity.getSceneActionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getSceneActionId());
        }
        final String _tmp_5;
        _tmp_5 = __enumConverters.routineTriggerTypeToString(entity.getRoutineTriggerType());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        // Index 15 fills the WHERE key. When no row has this id, the update changes nothing and
        // raises no error.
        stmt.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfSetSceneActionIdNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only sceneActionId. Every other column of the matching row keeps its value, and
        // an unknown id changes nothing.
        final String _query = "UPDATE routine SET sceneActionId = null WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id matches. The related action and trigger tables are not
        // touched by this statement.
        final String _query = "DELETE FROM routine WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every routine row is deleted in one statement.
        final String _query = "DELETE FROM routine";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so a throw partway through rolls back the rows
  // already inserted for this call. The returned ids follow the input order, and an element
  // skipped by OR IGNORE yields -1. For example, ids 5 and 7 where 5 already exists give -1 for 5
  // and the new rowid for 7.
  @Override
  public List<Long> insertAndReturnIdsList(final List<? extends Routine> routines) {
    // Room checks here that the call is not made from within a suspending transaction on the wrong
    // thread, which would otherwise risk blocking that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertAdapterOfRoutine.insertAndReturnIdsList(routines);
      // Marking success before endTransaction in the finally block is what commits. If an
      // exception skips this line, the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each routine by id inside one transaction. Elements whose id has no row are passed
  // over silently, and the affected-row count from handleMultiple is discarded.
  @Override
  public void updateAll(final List<? extends Routine> routines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoutine.handleMultiple(routines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid of the inserted routine, or -1 when a row with that id already exists and
  // the insert was ignored.
  @Override
  public long insert(final Routine routine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfRoutine.insertAndReturnId(routine);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one routine matched by id. A missing row is not an error, and nothing is inserted in
  // that case.
  @Override
  public void update(final Routine routine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoutine.handle(routine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void upsert(final Routine routine) {
    // Because Room transactions nest, writes the base method makes through this DAO join this
    // outer transaction and commit or roll back together.
    __db.beginTransaction();
    try {
      super.upsert(routine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the scene link of one routine, using a pooled statement that is returned in finally
  // even when execution throws.
  @Override
  public void setSceneActionIdNull(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSceneActionIdNull.acquire();
    // Parameters are bound before the transaction starts. The statement instance is exclusive to
    // this call until release.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once this call no
      // longer uses it.
      __preparedStmtOfSetSceneActionIdNull.release(_stmt);
    }
  }

  // Deletes the routine with this id. The call succeeds and changes nothing when no such row
  // exists.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the routine table inside a transaction, so observers see the whole deletion at once.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a LiveData that re-runs the lookup whenever any of the four listed tables changes, so
  // adding a trigger or action also produces a new value. The second argument, true, makes each
  // run happen inside a transaction. The value is null while no routine has this id, for example
  // after it is deleted.
  @Override
  public LiveData<RoutineWithTriggersAndActions> observeRoutineWithTriggersAndActions(
      final long id) {
    final String _sql = "SELECT * FROM routine WHERE id = ?";
    // The query is acquired and bound once and then reused by every recompute of the callable
    // below. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RoutineAction", "RoutineTrigger", "FeatureTypeTrigger", "routine"}, true, new Callable<RoutineWithTriggersAndActions>() {
      @Override
      public RoutineWithTriggersAndActions call() throws Exception {
        // One transaction covers the routine query and the three relation queries, so they all
        // read the same state of the database.
        __db.beginTransaction();
        try {
          // Passing true allows Room to copy the result into memory when the cursor window cannot
          // hold all rows, which keeps the rewind and second pass below valid.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These lookups throw if a column is missing from SELECT *, so a schema change to the
            // routine table must be matched here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfAnyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "anyTrigger");
            final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
            final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
            final int _cursorIndexOfSceneActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActionId");
            final int _cursorIndexOfRoutineTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "routineTriggerType");
            // One map per relation, keyed by routine id. The lists created in the first pass are
            // the ones later filled by the fetch methods and attached to the result.
            final LongSparseArray<ArrayList<RoutineAction>> _collectionActions = new LongSparseArray<ArrayList<RoutineAction>>();
            final LongSparseArray<ArrayList<RoutineTrigger>> _collectionTriggers = new LongSparseArray<ArrayList<RoutineTrigger>>();
            final LongSparseArray<ArrayList<FeatureTypeTrigger>> _collectionFeatureTypeTriggers = new LongSparseArray<ArrayList<FeatureTypeTrigger>>();
            // The first pass only registers each id with an empty list. If several rows shared one
            // id, they would share one list per relation.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<RoutineAction> _tmpActionsCollection = _collectionActions.get(_tmpKey);
              if (_tmpActionsCollection == null) {
                _tmpActionsCollection = new ArrayList<RoutineAction>();
                _collectionActions.put(_tmpKey, _tmpActionsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<RoutineTrigger> _tmpTriggersCollection = _collectionTriggers.get(_tmpKey_1);
              if (_tmpTriggersCollection == null) {
                _tmpTriggersCollection = new ArrayList<RoutineTrigger>();
                _collectionTriggers.put(_tmpKey_1, _tmpTriggersCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<FeatureTypeTrigger> _tmpFeatureTypeTriggersCollection = _collectionFeatureTypeTriggers.get(_tmpKey_2);
              if (_tmpFeatureTypeTriggersCollection == null) {
                _tmpFeatureTypeTriggersCollection = new ArrayList<FeatureTypeTrigger>();
                _collectionFeatureTypeTriggers.put(_tmpKey_2, _tmpFeatureTypeTriggersCollection);
              }
            }
            // Rewinds to before the first row so that the cursor can be read again after the
            // relation queries.
            _cursor.moveToPosition(-1);
            // Each fetch appends child rows into the lists already stored in its map. These calls
            // must therefore come after the first pass and before the lists are read back below.
            __fetchRelationshipRoutineActionAscomCoreModelActionRoutineAction(_collectionActions);
            __fetchRelationshipRoutineTriggerAscomCoreModelTriggerRoutineTrigger(_collectionTriggers);
            __fetchRelationshipFeatureTypeTriggerAscomCoreModelTriggerFeatureTypeTrigger(_collectionFeatureTypeTriggers);
            final RoutineWithTriggersAndActions _result;
            // Only the first row becomes the result. An empty cursor yields a null result rather
            // than an object with empty lists.
            if (_cursor.moveToFirst()) {
              final Routine _tmpRoutine;
              // When every column of the row is NULL, the routine is left null while the holder is
              // still built. A row with at least one non-null column, even just id, produces a
              // Routine.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAnyTrigger) && _cursor.isNull(_cursorIndexOfDaysOfWeek) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfNotify) && _cursor.isNull(_cursorIndexOfAllDay) && _cursor.isNull(_cursorIndexOfSceneActionId) && _cursor.isNull(_cursorIndexOfRoutineTriggerType)) {
                _tmpRoutine = null;
              } else {
                final long _tmpId;
                // The id column is read as a primitive long. CursorWindow returns 0 for a NULL
                // field.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                  _tmpUnit = null;
                } else {
                  _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
                }
                final String _tmpName;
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
                final boolean _tmpActive;
                final int _tmp;
                // A NULL active column reads as 0 and therefore as false. The same applies to the
                // other boolean columns below.
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpAnyTrigger;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAnyTrigger);
                _tmpAnyTrigger = _tmp_1 != 0;
                final String _tmpDaysOfWeek;
                if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
                  _tmpDaysOfWeek = null;
                } else {
                  _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
                }
                final String _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpStartTime = null;
                } else {
                  _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                final String _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpEndTime = null;
                } else {
                  _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                final boolean _tmpEmail;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEmail);
                _tmpEmail = _tmp_2 != 0;
                final boolean _tmpNotify;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
                _tmpNotify = _tmp_3 != 0;
                final boolean _tmpAllDay;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAllDay);
                _tmpAllDay = _tmp_4 != 0;
                final Long _tmpSceneActionId;
                if (_cursor.isNull(_cursorIndexOfSceneActionId)) {
                  _tmpSceneActionId = null;
                } else {
                  _tmpSceneActionId = _cursor.getLong(_cursorIndexOfSceneActionId);
                }
                final RoutineTriggerType _tmpRoutineTriggerType;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRoutineTriggerType)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfRoutineTriggerType);
                }
                // A NULL column passes null into the converter. What comes back for null or
                // unknown strings is decided by EnumConverters.
                _tmpRoutineTriggerType = __enumConverters.parseRoutineTriggerType(_tmp_5);
                _tmpRoutine = new Routine(_tmpId,_tmpUnit,_tmpName,_tmpDescription,_tmpActive,_tmpAnyTrigger,_tmpDaysOfWeek,_tmpStartTime,_tmpEndTime,_tmpEmail,_tmpNotify,_tmpAllDay,_tmpSceneActionId,_tmpRoutineTriggerType);
              }
              // The first pass already created a list for this id. The empty-list fallback only
              // guarantees that the result fields are never null.
              ArrayList<RoutineAction> _tmpActionsCollection_1 = _collectionActions.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpActionsCollection_1 == null) {
                _tmpActionsCollection_1 = new ArrayList<RoutineAction>();
              }
              ArrayList<RoutineTrigger> _tmpTriggersCollection_1 = _collectionTriggers.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpTriggersCollection_1 == null) {
                _tmpTriggersCollection_1 = new ArrayList<RoutineTrigger>();
              }
              ArrayList<FeatureTypeTrigger> _tmpFeatureTypeTriggersCollection_1 = _collectionFeatureTypeTriggers.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpFeatureTypeTriggersCollection_1 == null) {
                _tmpFeatureTypeTriggersCollection_1 = new ArrayList<FeatureTypeTrigger>();
              }
              // The three relation lists are assigned to public fields after construction, not
              // passed to the constructor.
              _result = new RoutineWithTriggersAndActions(_tmpRoutine);
              _result.actions = _tmpActionsCollection_1;
              _result.triggers = _tmpTriggersCollection_1;
              _result.featureTypeTriggers = _tmpFeatureTypeTriggersCollection_1;
            } else {
              _result = null;
            }
            // The transaction only reads. Marking it successful lets endTransaction commit, which
            // has the same effect as a rollback here, and avoids a failed nested transaction
            // affecting the caller.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every run. The statement stays open because later recomputes
            // reuse it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when this callable is garbage collected, that
        // is, when the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  // The one-shot form of observeRoutineWithTriggersAndActions. It runs on the calling thread and
  // returns the same structure, or null when no routine has the id.
  @Override
  public RoutineWithTriggersAndActions getRoutineWithTriggersAndActions(final long id) {
    final String _sql = "SELECT * FROM routine WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the LiveData variant, this check applies because the query runs directly on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // True allows an in-memory copy of the cursor, so the rewind after the relation queries
      // still sees every row.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfAnyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "anyTrigger");
        final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
        final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
        final int _cursorIndexOfSceneActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActionId");
        final int _cursorIndexOfRoutineTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "routineTriggerType");
        final LongSparseArray<ArrayList<RoutineAction>> _collectionActions = new LongSparseArray<ArrayList<RoutineAction>>();
        final LongSparseArray<ArrayList<RoutineTrigger>> _collectionTriggers = new LongSparseArray<ArrayList<RoutineTrigger>>();
        final LongSparseArray<ArrayList<FeatureTypeTrigger>> _collectionFeatureTypeTriggers = new LongSparseArray<ArrayList<FeatureTypeTrigger>>();
        // As in the observed variant, this pass only registers each routine id with an empty list
        // per relation.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<RoutineAction> _tmpActionsCollection = _collectionActions.get(_tmpKey);
          if (_tmpActionsCollection == null) {
            _tmpActionsCollection = new ArrayList<RoutineAction>();
            _collectionActions.put(_tmpKey, _tmpActionsCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<RoutineTrigger> _tmpTriggersCollection = _collectionTriggers.get(_tmpKey_1);
          if (_tmpTriggersCollection == null) {
            _tmpTriggersCollection = new ArrayList<RoutineTrigger>();
            _collectionTriggers.put(_tmpKey_1, _tmpTriggersCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<FeatureTypeTrigger> _tmpFeatureTypeTriggersCollection = _collectionFeatureTypeTriggers.get(_tmpKey_2);
          if (_tmpFeatureTypeTriggersCollection == null) {
            _tmpFeatureTypeTriggersCollection = new ArrayList<FeatureTypeTrigger>();
            _collectionFeatureTypeTriggers.put(_tmpKey_2, _tmpFeatureTypeTriggersCollection);
          }
        }
        // The relation lists must be filled before the row is read again, because they are
        // attached directly to the result.
        _cursor.moveToPosition(-1);
        __fetchRelationshipRoutineActionAscomCoreModelActionRoutineAction(_collectionActions);
        __fetchRelationshipRoutineTriggerAscomCoreModelTriggerRoutineTrigger(_collectionTriggers);
        __fetchRelationshipFeatureTypeTriggerAscomCoreModelTriggerFeatureTypeTrigger(_collectionFeatureTypeTriggers);
        final RoutineWithTriggersAndActions _result;
        // Returns null rather than an empty holder when no row matched the id.
        if (_cursor.moveToFirst()) {
          final Routine _tmpRoutine;
          // An all-NULL row gives a holder with a null routine but still carries the three lists.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAnyTrigger) && _cursor.isNull(_cursorIndexOfDaysOfWeek) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfNotify) && _cursor.isNull(_cursorIndexOfAllDay) && _cursor.isNull(_cursorIndexOfSceneActionId) && _cursor.isNull(_cursorIndexOfRoutineTriggerType)) {
            _tmpRoutine = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
            }
            final String _tmpName;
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
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpAnyTrigger;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAnyTrigger);
            _tmpAnyTrigger = _tmp_1 != 0;
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final boolean _tmpEmail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEmail);
            _tmpEmail = _tmp_2 != 0;
            final boolean _tmpNotify;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
            _tmpNotify = _tmp_3 != 0;
            final boolean _tmpAllDay;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllDay);
            _tmpAllDay = _tmp_4 != 0;
            final Long _tmpSceneActionId;
            if (_cursor.isNull(_cursorIndexOfSceneActionId)) {
              _tmpSceneActionId = null;
            } else {
              _tmpSceneActionId = _cursor.getLong(_cursorIndexOfSceneActionId);
            }
            final RoutineTriggerType _tmpRoutineTriggerType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRoutineTriggerType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRoutineTriggerType);
            }
            // Trigger type strings are parsed with the same converter that wrote them, so stored
            // values must stay parseable.
            _tmpRoutineTriggerType = __enumConverters.parseRoutineTriggerType(_tmp_5);
            _tmpRoutine = new Routine(_tmpId,_tmpUnit,_tmpName,_tmpDescription,_tmpActive,_tmpAnyTrigger,_tmpDaysOfWeek,_tmpStartTime,_tmpEndTime,_tmpEmail,_tmpNotify,_tmpAllDay,_tmpSceneActionId,_tmpRoutineTriggerType);
          }
          // Falls back to an empty list, so callers can iterate the relation fields without a null
          // check.
          ArrayList<RoutineAction> _tmpActionsCollection_1 = _collectionActions.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpActionsCollection_1 == null) {
            _tmpActionsCollection_1 = new ArrayList<RoutineAction>();
          }
          ArrayList<RoutineTrigger> _tmpTriggersCollection_1 = _collectionTriggers.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpTriggersCollection_1 == null) {
            _tmpTriggersCollection_1 = new ArrayList<RoutineTrigger>();
          }
          ArrayList<FeatureTypeTrigger> _tmpFeatureTypeTriggersCollection_1 = _collectionFeatureTypeTriggers.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpFeatureTypeTriggersCollection_1 == null) {
            _tmpFeatureTypeTriggersCollection_1 = new ArrayList<FeatureTypeTrigger>();
          }
          _result = new RoutineWithTriggersAndActions(_tmpRoutine);
          _result.actions = _tmpActionsCollection_1;
          _result.triggers = _tmpTriggersCollection_1;
          _result.featureTypeTriggers = _tmpFeatureTypeTriggersCollection_1;
        } else {
          _result = null;
        }
        // Commits the read-only transaction so it does not end as failed inside an outer
        // transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This statement is acquired per call, so it is released here together with the cursor
        // rather than in a finalize method.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of every routine without relations. It watches only the routine table, so
  // changes to actions or triggers do not trigger a re-query. False means each run happens outside
  // a transaction.
  @Override
  public LiveData<List<Routine>> getAllRoutines() {
    final String _sql = "SELECT * FROM routine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"routine"}, false, new Callable<List<Routine>>() {
      @Override
      public List<Routine> call() throws Exception {
        // False disables the in-memory copy, since this cursor is read in a single forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAnyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "anyTrigger");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
          final int _cursorIndexOfSceneActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActionId");
          final int _cursorIndexOfRoutineTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "routineTriggerType");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Routine> _result = new ArrayList<Routine>(_cursor.getCount());
          // Each row becomes a Routine. There is no all-NULL check here, so every row produces an
          // object.
          while (_cursor.moveToNext()) {
            final Routine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
            }
            final String _tmpName;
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
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpAnyTrigger;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAnyTrigger);
            _tmpAnyTrigger = _tmp_1 != 0;
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final boolean _tmpEmail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEmail);
            _tmpEmail = _tmp_2 != 0;
            final boolean _tmpNotify;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
            _tmpNotify = _tmp_3 != 0;
            final boolean _tmpAllDay;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllDay);
            _tmpAllDay = _tmp_4 != 0;
            final Long _tmpSceneActionId;
            if (_cursor.isNull(_cursorIndexOfSceneActionId)) {
              _tmpSceneActionId = null;
            } else {
              _tmpSceneActionId = _cursor.getLong(_cursorIndexOfSceneActionId);
            }
            final RoutineTriggerType _tmpRoutineTriggerType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRoutineTriggerType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRoutineTriggerType);
            }
            // Trigger type strings are parsed per row with the shared converter. A NULL column
            // passes null to it.
            _tmpRoutineTriggerType = __enumConverters.parseRoutineTriggerType(_tmp_5);
            _item = new Routine(_tmpId,_tmpUnit,_tmpName,_tmpDescription,_tmpActive,_tmpAnyTrigger,_tmpDaysOfWeek,_tmpStartTime,_tmpEndTime,_tmpEmail,_tmpNotify,_tmpAllDay,_tmpSceneActionId,_tmpRoutineTriggerType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the LiveData's callable is collected.
        _statement.release();
      }
    });
  }

  // Declares no type converters that must be supplied from outside. The enum converter used above
  // is constructed as a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the RoutineAction rows whose routine column equals that list's
  // key. The map's lists are changed in place and nothing is returned. An empty map returns before
  // any query runs.
  private void __fetchRelationshipRoutineActionAscomCoreModelActionRoutineAction(
      final LongSparseArray<ArrayList<RoutineAction>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bound variables.
    if (_map.size() > 999) {
      // Example: with 2500 keys, the loop calls itself with chunks of 999, 999 and 502 keys, and
      // each of those calls takes the single-query path below. The chunk maps hold the same
      // ArrayList objects as the input map, so rows appended there land in the caller's lists.
      LongSparseArray<ArrayList<RoutineAction>> _tmpInnerMap = new LongSparseArray<ArrayList<RoutineAction>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRoutineActionAscomCoreModelActionRoutineAction(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoutineAction>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the trailing partial chunk. With exactly 1998 keys, _tmpIndex is 0 here and no extra
      // call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipRoutineActionAscomCoreModelActionRoutineAction(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list receives one placeholder per key. For example, three keys give "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`device`,`room`,`routine`,`feature`,`active`,`value`,`canDelete` FROM `RoutineAction` WHERE `routine` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which LongSparseArray keeps ascending. The IN test
    // itself does not depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here. The callers above already hold one, which keeps these rows
    // consistent with the routine row.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without a routine column returns early and leaves every list as it was, empty
      // from the first pass.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routine");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are attached only when their key is one of the requested ids. Any other row is
        // skipped.
        final ArrayList<RoutineAction> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoutineAction _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpDevice;
          // The nullable reference columns come back as null Long values rather than as 0.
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
          _tmpActive = _tmp != 0;
          final float _tmpValue;
          // A NULL value column reads as 0.0 through getFloat.
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          final boolean _tmpCanDelete;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
          _tmpCanDelete = _tmp_1 != 0;
          _item_1 = new RoutineAction(_tmpId,_tmpDevice,_tmpRoom,_tmpRoutine,_tmpFeature,_tmpActive,_tmpValue,_tmpCanDelete);
          // Rows are appended in cursor order. The query has no ORDER BY, so that order is not
          // fixed by the SQL.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with RoutineTrigger rows whose routine column matches its key,
  // chunking beyond 999 keys exactly as the action fetch does. Lists are mutated in place.
  private void __fetchRelationshipRoutineTriggerAscomCoreModelTriggerRoutineTrigger(
      final LongSparseArray<ArrayList<RoutineTrigger>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bound variables.
    if (_map.size() > 999) {
      // The chunk maps share their ArrayList values with the input map, so triggers added during a
      // chunk call reach the caller's lists.
      LongSparseArray<ArrayList<RoutineTrigger>> _tmpInnerMap = new LongSparseArray<ArrayList<RoutineTrigger>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRoutineTriggerAscomCoreModelTriggerRoutineTrigger(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoutineTrigger>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder after full 999-key chunks. For example, 1500 keys run one chunk of
      // 999 and then this final call with 501.
      if (_tmpIndex > 0) {
        __fetchRelationshipRoutineTriggerAscomCoreModelTriggerRoutineTrigger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the nine columns the RoutineTrigger constructor below takes, filtered by the bound
    // routine ids.
    _stringBuilder.append("SELECT `id`,`device`,`room`,`routine`,`feature`,`featureTypeCategory`,`value`,`condition`,`operator` FROM `RoutineTrigger` WHERE `routine` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is acquired here and used only for the query below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is resolved leniently. A missing routine column returns without filling any
      // list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routine");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfFeatureTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeCategory");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The lookup by routine id routes each trigger row to the list owned by its routine.
        final ArrayList<RoutineTrigger> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoutineTrigger _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpDevice;
          // Unlike the action rows, device, room, routine and feature are read as primitive longs,
          // so a NULL stored value comes back as 0.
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
          // A nonzero condition column maps to true, and NULL maps to false.
          _tmp = _cursor.getInt(_cursorIndexOfCondition);
          _tmpCondition = _tmp != 0;
          final String _tmpOperator;
          if (_cursor.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
          }
          // The nine constructor arguments follow the column order of the SELECT above.
          _item_1 = new RoutineTrigger(_tmpId,_tmpDevice,_tmpRoom,_tmpRoutine,_tmpFeature,_tmpFeatureTypeCategory,_tmpValue,_tmpCondition,_tmpOperator);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with FeatureTypeTrigger rows for its routine id. It uses the same
  // empty-map early return and 999-key chunking as the other two fetches.
  private void __fetchRelationshipFeatureTypeTriggerAscomCoreModelTriggerFeatureTypeTrigger(
      final LongSparseArray<ArrayList<FeatureTypeTrigger>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bound variables.
    if (_map.size() > 999) {
      // Chunks reuse the caller's lists, so rows fetched per chunk accumulate in the original
      // map's lists.
      LongSparseArray<ArrayList<FeatureTypeTrigger>> _tmpInnerMap = new LongSparseArray<ArrayList<FeatureTypeTrigger>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFeatureTypeTriggerAscomCoreModelTriggerFeatureTypeTrigger(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FeatureTypeTrigger>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. An exact multiple of 999 leaves nothing to send.
      if (_tmpIndex > 0) {
        __fetchRelationshipFeatureTypeTriggerAscomCoreModelTriggerFeatureTypeTrigger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads only the six columns the FeatureTypeTrigger constructor takes, for the requested
    // routine ids.
    _stringBuilder.append("SELECT `id`,`routine`,`featureTypeCategory`,`value`,`condition`,`operator` FROM `FeatureTypeTrigger` WHERE `routine` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside the transaction opened by the calling reader, like the other two relation
    // queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a routine column there is no way to route rows to lists, so the method returns
      // with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routine");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoutine = CursorUtil.getColumnIndexOrThrow(_cursor, "routine");
      final int _cursorIndexOfFeatureTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTypeCategory");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is routed by its routine id. A key outside the map would be ignored.
        final ArrayList<FeatureTypeTrigger> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FeatureTypeTrigger _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpRoutine;
          // The routine column is read as a primitive long, so a NULL value would appear as 0.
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
          // Stored 1 or 0 becomes true or false, and a NULL column becomes false.
          _tmp = _cursor.getInt(_cursorIndexOfCondition);
          _tmpCondition = _tmp != 0;
          final String _tmpOperator;
          if (_cursor.isNull(_cursorIndexOfOperator)) {
            _tmpOperator = null;
          } else {
            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
          }
          // Builds the trigger from the six columns in SELECT order and appends it to its
          // routine's list.
          _item_1 = new FeatureTypeTrigger(_tmpId,_tmpRoutine,_tmpFeatureTypeCategory,_tmpValue,_tmpCondition,_tmpOperator);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
