/*
 * Implements the Residency DAO on a RoomDatabase. The constructor builds an insert adapter, an
 * update adapter and two reusable delete statements once. Every write runs inside its own
 * transaction, and endTransaction in a finally block rolls the change back unless
 * setTransactionSuccessful was reached. Each read binds its argument at call time and returns
 * LiveData whose query re-runs while observed whenever the residency table is invalidated. Shared
 * statements are acquired before use and released afterwards so other calls can reuse them.
 */
package app.residency;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.residency.Residency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResidencyDaoImpl extends ResidencyDao {
  /**
   * Handle used to open transactions, run queries and reach the invalidation tracker that drives
   * the LiveData queries.
   */
  private final RoomDatabase database;

  /**
   * Insert adapter whose statement skips, rather than fails on, a row that conflicts with an
   * existing one.
   */
  private final EntityInsertionAdapter<Residency> insertionAdapter;

  /**
   * Update adapter that matches rows by id and aborts the statement on a constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter<Residency> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ResidencyDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Binds the 13 placeholders in the same order as the column list in the query, so adding or
    // reordering a column means changing both together.
    this.insertionAdapter = new EntityInsertionAdapter<Residency>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Residency` (`id`,`accountId`,`unit`,`buildingId`,`unitName`,`dateFrom`,`dateTo`,`tenant`,`unitAdmin`,`suspended`,`email`,`firstName`,`lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Residency entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUnit());
        statement.bindLong(4, entity.getBuildingId());
        // Nullable strings go through bindNull because bindString does not accept null.
        if (entity.getUnitName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnitName());
        }
        if (entity.getDateFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFrom());
        }
        if (entity.getDateTo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateTo());
        }
        // Booleans are stored as integers: tenant true binds 1 at position 8, false binds 0. The
        // readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.getTenant() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getUnitAdmin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getSuspended() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastName());
        }
      }
    };
    // Shares the column order of the insert binding, with one extra placeholder for the WHERE
    // clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Residency>(database) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but since the same id is matched in WHERE, the key of the
        // row never changes.
        return "UPDATE OR ABORT `Residency` SET `id` = ?,`accountId` = ?,`unit` = ?,`buildingId` = ?,`unitName` = ?,`dateFrom` = ?,`dateTo` = ?,`tenant` = ?,`unitAdmin` = ?,`suspended` = ?,`email` = ?,`firstName` = ?,`lastName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Residency entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUnit());
        statement.bindLong(4, entity.getBuildingId());
        if (entity.getUnitName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnitName());
        }
        if (entity.getDateFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFrom());
        }
        if (entity.getDateTo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateTo());
        }
        final int _tmp;
        _tmp = entity.getTenant() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getUnitAdmin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getSuspended() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastName());
        }
        // Position 14 is the WHERE id; it gets the same value as position 1, so an entity whose id
        // matches no row updates nothing.
        statement.bindLong(14, entity.getId());
      }
    };
    // Statement compiled once and reused; the id is bound on each deleteById call.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The lowercase table name refers to the same table as `Residency`, because SQLite table
        // names are case-insensitive.
        final String _query = "DELETE FROM residency WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM residency";
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no other classes.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * Confirms the call is not inside a suspending transaction before opening its own blocking one.
   * If insertAndReturnId throws, the insert is rolled back.
   */
  @Override
  public long insertAndGetId(final Residency data) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(data);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure part-way leaves none of it
   * written. Ids come back in the order of the input list.
   */
  @Override
  public List<Long> insertAllAndGetIds(final List<? extends Residency> data) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(data);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the base class's replaceAll steps in one transaction, so they commit together or not at
   * all.
   */
  @Override
  public void replaceAll(final List<? extends Residency> data) {
    this.database.beginTransaction();
    try {
      super.replaceAll(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * handle applies the update to the row with the entity's id; if no row matches, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final Residency data) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * All entities are updated in one transaction; an abort on any of them rolls back the whole
   * batch.
   */
  @Override
  public void updateAll(final List<? extends Residency> data) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in finally after
   * endTransaction, so it is returned to the pool even when the delete fails.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * The id is bound before the transaction opens; an id with no matching row deletes nothing and
   * commits normally.
   */
  @Override
  public void deleteById(final long residencyId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    _stmt.bindLong(1, residencyId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * The argument is bound once, so each re-run of the callable reuses the same accountId. The
   * table array tells the tracker which table's changes trigger a re-run, and false marks the
   * query as not run inside a transaction.
   */
  @Override
  public LiveData<List<Residency>> getAllByAccountId(final long accountId) {
    final String _sql = "SELECT * FROM residency WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"residency"}, false, new Callable<List<Residency>>() {
      @Override
      public List<Residency> call() throws Exception {
        // Passing false skips copying the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; if a column is missing, this
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant");
          final int _cursorIndexOfUnitAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "unitAdmin");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          // The list is sized to the row count up front, so an account with no residencies yields
          // an empty list rather than null.
          final List<Residency> _result = new ArrayList<Residency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Residency _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final long _tmpUnit;
            _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
            final long _tmpBuildingId;
            _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
            final String _tmpUnitName;
            // SQL NULL in a text column becomes a Java null instead of being read through
            // getString.
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            // Any nonzero integer counts as true, so a stored 1 or 2 gives true and only 0 gives
            // false.
            final boolean _tmpTenant;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTenant);
            _tmpTenant = _tmp != 0;
            final boolean _tmpUnitAdmin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnitAdmin);
            _tmpUnitAdmin = _tmp_1 != 0;
            final boolean _tmpSuspended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_2 != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            // Argument order follows the Residency constructor and differs from nothing in the
            // column list, so both must stay in step if a field is added.
            _item = new Residency(_tmpId,_tmpAccountId,_tmpUnit,_tmpBuildingId,_tmpUnitName,_tmpDateFrom,_tmpDateTo,_tmpTenant,_tmpUnitAdmin,_tmpSuspended,_tmpEmail,_tmpFirstName,_tmpLastName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is finalized, because the
      // LiveData may re-run the query for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding one residency for the unit, or null when none matches. Like
   * getAllByAccountId, it re-runs while observed whenever the residency table changes.
   */
  @Override
  public LiveData<Residency> getByUnit(final long unit) {
    final String _sql = "SELECT * FROM residency WHERE unit = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unit);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"residency"}, false, new Callable<Residency>() {
      @Override
      public Residency call() throws Exception {
        // The same cursor options as in getAllByAccountId apply here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant");
          final int _cursorIndexOfUnitAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "unitAdmin");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final Residency _result;
          // Only the first row is read; the query has no ORDER BY, so if several rows share a
          // unit, SQLite decides which one is returned.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final long _tmpUnit;
            _tmpUnit = _cursor.getLong(_cursorIndexOfUnit);
            final long _tmpBuildingId;
            _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final boolean _tmpTenant;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTenant);
            _tmpTenant = _tmp != 0;
            final boolean _tmpUnitAdmin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnitAdmin);
            _tmpUnitAdmin = _tmp_1 != 0;
            final boolean _tmpSuspended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_2 != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result = new Residency(_tmpId,_tmpAccountId,_tmpUnit,_tmpBuildingId,_tmpUnitName,_tmpDateFrom,_tmpDateTo,_tmpTenant,_tmpUnitAdmin,_tmpSuspended,_tmpEmail,_tmpFirstName,_tmpLastName);
          } else {
            // No matching row leaves the LiveData value null, and observers must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is held until the callable is collected, for the same reason as in
      // getAllByAccountId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
