/*
 * Stores Guest rows in a Room database and reads them back as GuestWithVirtualKeys, where each
 * guest carries its VirtualKey rows and each key carries its VirtualKeyAccessOption rows. Writes
 * go through prepared insert and update adapters or shared delete statements, and each runs in its
 * own transaction. A read first queries the guest table and collects the guest ids into a
 * LongSparseArray of empty lists. It passes that array to loadVirtualKeys, which fills the lists
 * and in turn collects key ids for loadAccessOptions; the read then rewinds its cursor and turns
 * each row into a result that points at the filled lists. The two relation loaders open no
 * transaction of their own and run inside the one opened by the calling read, so all three tables
 * are read as one snapshot, and the observe methods wrap the same read in LiveData that reruns
 * whenever any of the three tables changes.
 */
package com.sollarix.core.repository.guest;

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

import com.sollarix.core.model.accessoption.VirtualKeyAccessOption;
import com.sollarix.core.model.guest.Guest;
import com.sollarix.core.model.guest.GuestWithVirtualKeys;
import com.sollarix.core.model.virtualkey.VirtualKey;
import com.sollarix.core.model.virtualkey.VirtualKeyWithAccessOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestDao extends dao.GuestDao {
  // The single database handle behind every statement, transaction and query here; the relation
  // loaders also query through it while the caller's transaction is open.
  private final RoomDatabase database;

  // Insert adapter using INSERT OR IGNORE: a row that would break a uniqueness or NOT NULL
  // constraint is skipped rather than failing the call, and Android's executeInsert then reports
  // -1 for it instead of a row id.
  private final EntityInsertionAdapter<Guest> insertionAdapter;

  // Update adapter matched on the id column; OR ABORT makes a constraint violation abort the
  // statement and throw, which leaves the surrounding transaction unmarked so it rolls back.
  private final EntityDeletionOrUpdateAdapter<Guest> updateAdapter;

  // This is created once and handed out through acquire(). Every acquire() below is matched by a release() in a
  // finally block.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Deletes every guest row; it binds no arguments, so acquire() is followed directly by
  // execution, with release() in finally as for the statement above.
  private final SharedSQLiteStatement deleteAllStatement;

  // Stores the handle and sets up the four statement holders; each holder only supplies its SQL
  // through createQuery(), and Room compiles it when the statement is first needed.
  public GuestDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Guest>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Guest` (`id`,`firstName`,`lastName`,`email`,`phone`,`hostResidencyId`,`hostUnitId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Guest entity) {
        // Placeholder numbers must follow the column order in the INSERT text: 1 id, 2 firstName,
        // 3 lastName, 4 email, 5 phone, 6 hostResidencyId, 7 hostUnitId. Reordering one side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Android's bindString() rejects a null value, so each nullable text field is checked and
        // bound with bindNull() instead; a guest with no phone stores NULL, not an empty string.
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        statement.bindLong(6, entity.getHostResidencyId());
        statement.bindLong(7, entity.getHostUnitId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Guest>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Guest` SET `id` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phone` = ?,`hostResidencyId` = ?,`hostUnitId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Guest entity) {
        // The first seven placeholders fill the SET list in the same order as the insert adapter;
        // the eighth feeds the WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        statement.bindLong(6, entity.getHostResidencyId());
        statement.bindLong(7, entity.getHostUnitId());
        // The WHERE placeholder takes the same id as placeholder 1, so the id column is rewritten
        // with its own value: a guest with id 42 runs SET id = 42, ... WHERE id = 42. If no row
        // has that id, nothing changes and nothing is thrown.
        statement.bindLong(8, entity.getId());
      }
    };
    // Uses the lower-case table name guest while the adapters use Guest; SQLite table names are
    // case-insensitive, so both reach the same table.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM guest WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM guest";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Guest obj) {
    // Every write below repeats this shape. setTransactionSuccessful() sits after the work inside try, so it is skipped
    // when the work throws, while endTransaction() in finally runs on every path.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row, so callers can tell a fresh
      // insert from a conflict.
      long _result = this.insertionAdapter.insertAndReturnId(obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends Guest> obj) {
    // Room throws here if a suspending coroutine transaction is active, because this blocking
    // method opens its own transaction; insert, update, updateAll and both deletes make the same
    // check first.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // Ids come back one per input guest in list order, with -1 for each skipped row; an empty list
    // still opens and commits a transaction and yields an empty result.
    try {
      // The whole list goes through one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket rather than one bracket per guest.
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final Guest obj) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle() returns the number of rows changed, which is dropped here; a guest whose id
      // matches no row is silently left unchanged.
      this.updateAdapter.handle(obj);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Guest> guests) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each guest in the list is updated in turn inside this one transaction; if one aborts on a
      // constraint, the exception skips setTransactionSuccessful(), so the updates already applied
      // for earlier guests roll back as well.
      this.updateAdapter.handleMultiple(guests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.database.assertNotSuspendingTransaction();
    // The argument is set before beginTransaction(). The statement obtained here must go back through release() even
    // when execution fails, and the finally block guarantees that.
    final SupportSQLiteStatement _stmt0 = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt0.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      // The count of deleted rows is not used; an id with no row deletes nothing and does not
      // throw.
      _stmt0.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt0);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Unlike deleteById there is nothing to bind, so the statement is executed as acquired.
    final SupportSQLiteStatement _stmt0 = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt0.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt0);
    }
  }

  @Override
  public void upsertAll(final List<? extends Guest> guests) {
    // Whatever the inherited upsertAll does runs inside this one transaction. If it calls
    // transactional methods on this object such as insertAll or updateAll, their transactions nest
    // inside this one, and a nested transaction that ends without success makes the outer one roll
    // back, so the batch commits as a whole or not at all.
    this.database.beginTransaction();
    try {
      super.upsertAll(guests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public GuestWithVirtualKeys getGuestWithVirtualKeys(final long id) {
    // Three queries run under one transaction here, for the guest row, its VirtualKey rows and
    // their access options, so a write in between cannot leave the result half old and half new.
    final String _sql = "SELECT * FROM guest WHERE id = ?";
    // Takes a pooled query with room for one argument; it is given back in the inner finally after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfHostResidencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostResidencyId");
        final int _cursorIndexOfHostUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostUnitId");
        // First pass over the rows: each distinct guest id gets one empty list, and a repeated id
        // keeps the list already there instead of getting a second one.
        final LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>> _collectionVirtualKeys = new LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionVirtualKeys.get(_tmpKey) == null) {
            _collectionVirtualKeys.put(_tmpKey, new ArrayList<VirtualKeyWithAccessOptions>());
          }
        }
        // The first pass left the cursor past the last row; rewinding restores the position the
        // later reads expect.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; the same list objects are attached to the result below, so no
        // copy is made.
        loadVirtualKeys(_collectionVirtualKeys);
        final GuestWithVirtualKeys _result;
        // Only the first row is turned into a result; when no guest has this id the method returns
        // null rather than an empty wrapper.
        if (_cursor.moveToFirst()) {
          final Guest _tmpGuest;
          // The guest is built unless all seven columns are NULL, in which case the wrapper holds
          // a null guest. A NULL id inside an otherwise filled row reads through getLong() as 0.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfHostResidencyId) && _cursor.isNull(_cursorIndexOfHostUnitId))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final long _tmpHostResidencyId;
            _tmpHostResidencyId = _cursor.getLong(_cursorIndexOfHostResidencyId);
            final long _tmpHostUnitId;
            _tmpHostUnitId = _cursor.getLong(_cursorIndexOfHostUnitId);
            _tmpGuest = new Guest(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpHostResidencyId,_tmpHostUnitId);
          } else  {
            _tmpGuest = null;
          }
          // Looks up the list filled by loadVirtualKeys for this id; the fallback means
          // virtualKeys is never null, and a guest without keys gets an empty list.
          ArrayList<VirtualKeyWithAccessOptions> _tmpVirtualKeysCollection = _collectionVirtualKeys.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpVirtualKeysCollection == null) {
            _tmpVirtualKeysCollection = new ArrayList<VirtualKeyWithAccessOptions>();
          }
          _result = new GuestWithVirtualKeys(_tmpGuest);
          _result.virtualKeys = _tmpVirtualKeysCollection;
        } else  {
          _result = null;
        }
        // Reached only after the result is built; the inner finally then closes the cursor and
        // returns the pooled query before the outer finally ends the transaction.
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<GuestWithVirtualKeys> observeGuestWithVirtualKeys(final long id) {
    // Same read as getGuestWithVirtualKeys, but deferred: nothing runs until the LiveData is
    // observed.
    final String _sql = "SELECT * FROM guest WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room reruns call() whenever any of these three tables is written, so a change to a key or an
    // access option also refreshes the guest. The true flag makes Room run it on its transaction
    // executor.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"VirtualKeyAccessOption","VirtualKey","guest"}, true, new Callable<GuestWithVirtualKeys>() {
      @Override
      public GuestWithVirtualKeys call() throws Exception {
        // A transaction per run keeps the three queries of one refresh consistent with each other.
        GuestDao.this.database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(GuestDao.this.database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfHostResidencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostResidencyId");
            final int _cursorIndexOfHostUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostUnitId");
            final LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>> _collectionVirtualKeys = new LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionVirtualKeys.get(_tmpKey) == null) {
                _collectionVirtualKeys.put(_tmpKey, new ArrayList<VirtualKeyWithAccessOptions>());
              }
            }
            _cursor.moveToPosition(-1);
            loadVirtualKeys(_collectionVirtualKeys);
            final GuestWithVirtualKeys _result;
            if (_cursor.moveToFirst()) {
              final Guest _tmpGuest;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfHostResidencyId) && _cursor.isNull(_cursorIndexOfHostUnitId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final long _tmpHostResidencyId;
                _tmpHostResidencyId = _cursor.getLong(_cursorIndexOfHostResidencyId);
                final long _tmpHostUnitId;
                _tmpHostUnitId = _cursor.getLong(_cursorIndexOfHostUnitId);
                _tmpGuest = new Guest(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpHostResidencyId,_tmpHostUnitId);
              } else  {
                _tmpGuest = null;
              }
              ArrayList<VirtualKeyWithAccessOptions> _tmpVirtualKeysCollection = _collectionVirtualKeys.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVirtualKeysCollection == null) {
                _tmpVirtualKeysCollection = new ArrayList<VirtualKeyWithAccessOptions>();
              }
              _result = new GuestWithVirtualKeys(_tmpGuest);
              _result.virtualKeys = _tmpVirtualKeysCollection;
            } else  {
              _result = null;
            }
            GuestDao.this.database.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query is kept, because every later refresh
            // reruns call() with the same bound query.
            _cursor.close();
          }
        } finally {
          GuestDao.this.database.endTransaction();
        }
      }

      // The pooled query goes back to Room only when this callable is garbage-collected, once
      // nothing refers to it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GuestWithVirtualKeys>> observeGuestsByHostUnitId(final long hostUnitId) {
    // Lists every guest of one host unit; unlike the single-guest reads, zero matching rows give
    // an empty list, never null.
    final String _sql = "SELECT * FROM guest WHERE hostUnitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hostUnitId);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"VirtualKeyAccessOption","VirtualKey","guest"}, true, new Callable<List<GuestWithVirtualKeys>>() {
      @Override
      public List<GuestWithVirtualKeys> call() throws Exception {
        GuestDao.this.database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(GuestDao.this.database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfHostResidencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostResidencyId");
            final int _cursorIndexOfHostUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostUnitId");
            final LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>> _collectionVirtualKeys = new LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionVirtualKeys.get(_tmpKey) == null) {
                _collectionVirtualKeys.put(_tmpKey, new ArrayList<VirtualKeyWithAccessOptions>());
              }
            }
            // Here the rewind is required: the loop below advances with moveToNext(), and from the
            // end position it would stop at once, returning an empty list even when guests
            // matched.
            _cursor.moveToPosition(-1);
            loadVirtualKeys(_collectionVirtualKeys);
            // Sized by the row count, since each row yields exactly one result.
            final List<GuestWithVirtualKeys> _result = new ArrayList<GuestWithVirtualKeys>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Guest _tmpGuest;
              // Same all-NULL rule as the single-guest reads, with the branches swapped.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfHostResidencyId) && _cursor.isNull(_cursorIndexOfHostUnitId)) {
                _tmpGuest = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final long _tmpHostResidencyId;
                _tmpHostResidencyId = _cursor.getLong(_cursorIndexOfHostResidencyId);
                final long _tmpHostUnitId;
                _tmpHostUnitId = _cursor.getLong(_cursorIndexOfHostUnitId);
                _tmpGuest = new Guest(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpHostResidencyId,_tmpHostUnitId);
              }
              // Each guest gets only its own keys: with guests 5 and 9 in the unit, guest 5's item
              // receives the list stored under 5 and guest 9's the list under 9.
              ArrayList<VirtualKeyWithAccessOptions> _tmpVirtualKeysCollection = _collectionVirtualKeys.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVirtualKeysCollection == null) {
                _tmpVirtualKeysCollection = new ArrayList<VirtualKeyWithAccessOptions>();
              }
              final GuestWithVirtualKeys _item = new GuestWithVirtualKeys(_tmpGuest);
              _item.virtualKeys = _tmpVirtualKeysCollection;
              _result.add(_item);
            }
            GuestDao.this.database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          GuestDao.this.database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills lists, given per virtual key id, with that key's VirtualKeyAccessOption rows. The caller
  // builds the map with one empty list per key id; on return each list holds the matching options,
  // and ids without options keep an empty list. An empty map returns at once without querying.
  private void loadAccessOptions(LongSparseArray<ArrayList<VirtualKeyAccessOption>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 bound parameters.
    if (map.size() > 999) {
      LongSparseArray<ArrayList<VirtualKeyAccessOption>> map_tmp = new LongSparseArray<ArrayList<VirtualKeyAccessOption>>(999);
      int map_tmp_index = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        // The batch maps share list objects with the full map, so filling a batch fills the
        // caller's lists too and nothing has to be copied back.
        map_tmp.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
        map_tmp_index++;
        if (map_tmp_index == 999) {
          loadAccessOptions(map_tmp);
          map_tmp = new LongSparseArray<ArrayList<VirtualKeyAccessOption>>(999);
          map_tmp_index = 0;
        }
        mapIndex++;
      }
      // Sends the remainder: 2500 keys go out as batches of 999, 999 and 502, while exactly 999
      // keys never reach this branch at all.
      if (map_tmp_index > 0) {
        loadAccessOptions(map_tmp);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `accessOptionId`,`virtualKeyId`,`name`,`description`,`buildingId`,`id` FROM `VirtualKeyAccessOption` WHERE `virtualKeyId` IN (");
    final int _inputSize = map.size();
    // One placeholder per key: three keys give IN (?,?,?), and the argument count passed to
    // acquire matches it.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, which for a LongSparseArray is ascending; that order
    // only has to line up with the placeholders, not with the result rows.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the query runs in the caller's, and the false flag tells Room
    // not to copy the cursor.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "virtualKeyId");
      // If the key column is absent from the result, the loader returns with every list left empty
      // instead of failing.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAccessOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessOptionId");
      final int _cursorIndexOfVirtualKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualKeyId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while (_cursor.moveToNext()) {
        // Rows are matched to lists by virtualKeyId; a row with no list in this map is skipped,
        // and a key with several options gets one entry per row in cursor order.
        final ArrayList<VirtualKeyAccessOption> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VirtualKeyAccessOption _item_1;
          final long _tmpAccessOptionId;
          _tmpAccessOptionId = _cursor.getLong(_cursorIndexOfAccessOptionId);
          final long _tmpVirtualKeyId;
          _tmpVirtualKeyId = _cursor.getLong(_cursorIndexOfVirtualKeyId);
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
          final long _tmpBuildingId;
          _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
          _item_1 = new VirtualKeyAccessOption(_tmpAccessOptionId,_tmpVirtualKeyId,_tmpName,_tmpDescription,_tmpBuildingId);
          // The constructor takes five values, so the separate id column is set afterwards through
          // setId().
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists, given per guest id, with that guest's VirtualKeyWithAccessOptions. It walks the
  // VirtualKey rows twice: first to collect every key id and load all their access options in one
  // call, then to build one wrapper per row and append it to its guest's list. An empty map
  // returns at once, and batching works as in loadAccessOptions.
  private void loadVirtualKeys(LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 bound parameters.
    if (map.size() > 999) {
      LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>> map_tmp = new LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>>(999);
      int map_tmp_index = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        // Batches share the caller's lists, as in loadAccessOptions, so each recursive call fills
        // them directly.
        map_tmp.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
        map_tmp_index++;
        if (map_tmp_index == 999) {
          loadVirtualKeys(map_tmp);
          map_tmp = new LongSparseArray<ArrayList<VirtualKeyWithAccessOptions>>(999);
          map_tmp_index = 0;
        }
        mapIndex++;
      }
      if (map_tmp_index > 0) {
        loadVirtualKeys(map_tmp);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns one row per virtual key whose guestId is in the batch; guestId is what links each
    // row back to a list in the map.
    _stringBuilder.append("SELECT `id`,`guestId`,`startDate`,`endDate`,`startTime`,`endTime`,`daysOfWeek`,`expired`,`createdAt`,`message` FROM `VirtualKey` WHERE `guestId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Like loadAccessOptions, this opens no transaction of its own, so the access options loaded
    // next are read within the same caller transaction.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "guestId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // Key ids from this batch become the map for loadAccessOptions, one empty list per distinct
      // key id.
      final LongSparseArray<ArrayList<VirtualKeyAccessOption>> _collectionAccessOptions = new LongSparseArray<ArrayList<VirtualKeyAccessOption>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (_collectionAccessOptions.get(_tmpKey) == null) {
          _collectionAccessOptions.put(_tmpKey, new ArrayList<VirtualKeyAccessOption>());
        }
      }
      // Rewind so the second pass below starts at the first row again.
      _cursor.moveToPosition(-1);
      loadAccessOptions(_collectionAccessOptions);
      while (_cursor.moveToNext()) {
        final ArrayList<VirtualKeyWithAccessOptions> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VirtualKey _tmpVirtualKeyCollection;
          // A key object is built unless all ten columns are NULL, in which case the wrapper holds
          // null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGuestId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDaysOfWeek) && _cursor.isNull(_cursorIndexOfExpired) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfMessage)) {
            _tmpVirtualKeyCollection = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGuestId;
            _tmpGuestId = _cursor.getLong(_cursorIndexOfGuestId);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final boolean _tmpExpired;
            final int _tmp;
            // The expired flag is stored as an integer: 1 reads as true, 0 as false, and a NULL
            // value, which getInt() reads as 0, also as false.
            _tmp = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _tmpVirtualKeyCollection = new VirtualKey(_tmpId,_tmpGuestId,_tmpStartDate,_tmpEndDate,_tmpStartTime,_tmpEndTime,_tmpDaysOfWeek,_tmpExpired,_tmpCreatedAt,_tmpMessage);
          }
          // Attaches the options loaded for this key id, or an empty list when it has none, so
          // accessOptions is never null.
          ArrayList<VirtualKeyAccessOption> _tmpAccessOptionsCollection = _collectionAccessOptions.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAccessOptionsCollection == null) {
            _tmpAccessOptionsCollection = new ArrayList<VirtualKeyAccessOption>();
          }
          final VirtualKeyWithAccessOptions _item_1 = new VirtualKeyWithAccessOptions(_tmpVirtualKeyCollection);
          _item_1.accessOptions = _tmpAccessOptionsCollection;
          // A guest with three keys ends with three wrappers in its list, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no dependencies; Collections.emptyList() is immutable, so callers cannot add to it.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
