/*
 * Stores VirtualKeyAccessOption rows through Room using the same pattern as the building DAO.
 * Statements are built in the constructor and reused, each write runs in its own transaction that
 * joins a caller's, and a write that throws is rolled back. Unlike that DAO, it inserts the id
 * through nullif, deletes by virtual key, and offers no query methods.
 */
package app.accessoption.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.accessoption.VirtualKeyAccessOption;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualKeyAccessOptionDaoImpl extends VirtualKeyAccessOptionDao {
  private final RoomDatabase __db;

  // Rows that hit a uniqueness constraint are skipped rather than reported as errors.
  private final EntityInsertionAdapter<VirtualKeyAccessOption> __insertionAdapterOfVirtualKeyAccessOption;

  private final EntityDeletionOrUpdateAdapter<VirtualKeyAccessOption> __updateAdapterOfVirtualKeyAccessOption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByVirtualKeyId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VirtualKeyAccessOptionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVirtualKeyAccessOption = new EntityInsertionAdapter<VirtualKeyAccessOption>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which SQLite replaces with a fresh row id when id is
        // an INTEGER PRIMARY KEY; any other id is stored as given.
        return "INSERT OR IGNORE INTO `VirtualKeyAccessOption` (`accessOptionId`,`virtualKeyId`,`name`,`description`,`buildingId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VirtualKeyAccessOption entity) {
        // accessOptionId, virtualKeyId and buildingId are primitives bound directly; only name and
        // description can be NULL.
        statement.bindLong(1, entity.getAccessOptionId());
        statement.bindLong(2, entity.getVirtualKeyId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, entity.getBuildingId());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfVirtualKeyAccessOption = new EntityDeletionOrUpdateAdapter<VirtualKeyAccessOption>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation, which undoes the surrounding transaction.
        return "UPDATE OR ABORT `VirtualKeyAccessOption` SET `accessOptionId` = ?,`virtualKeyId` = ?,`name` = ?,`description` = ?,`buildingId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VirtualKeyAccessOption entity) {
        statement.bindLong(1, entity.getAccessOptionId());
        statement.bindLong(2, entity.getVirtualKeyId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, entity.getBuildingId());
        statement.bindLong(6, entity.getId());
        // Parameter 7 is the WHERE id, so the row is found by the entity's current id while
        // parameter 6 writes that same id back.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByVirtualKeyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM `virtualkeyaccessoption` WHERE virtualKeyId = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM `virtualkeyaccessoption`";
        return query;
      }
    };
  }

  // Empty because every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIdsList(final List<? extends VirtualKeyAccessOption> avklist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per element in list order, with -1 for each element ignored by conflict; for
      // example, [12, -1] when the second entity duplicates an existing key.
      final List<Long> result = __insertionAdapterOfVirtualKeyAccessOption.insertAndReturnIdsList(avklist);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends VirtualKeyAccessOption> avklist) {
    // Wraps the base-class upsert in one transaction, so either the whole list commits or none of
    // it does.
    __db.beginTransaction();
    try {
      super.upsertAll(avklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends VirtualKeyAccessOption> avklist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by id; an exception on any one of them rolls back the whole batch.
      __updateAdapterOfVirtualKeyAccessOption.handleMultiple(avklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVirtualKeyId(final long virtualKeyId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot and bound before the transaction starts; the
    // release in finally returns it even on failure.
    final SupportSQLiteStatement __stmt = __preparedStmtOfDeleteByVirtualKeyId.acquire();
    int _argIndex = 1;
    __stmt.bindLong(_argIndex, virtualKeyId);
    __db.beginTransaction();
    try {
      // A virtual key id with no rows deletes nothing.
      __stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVirtualKeyId.release(__stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears the whole table using a statement that takes no arguments.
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
  public long insertAndReturnId(final VirtualKeyAccessOption avk) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 if the row was ignored.
      final long _result = __insertionAdapterOfVirtualKeyAccessOption.insertAndReturnId(avk);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VirtualKeyAccessOption avk) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not treated as an error.
      __updateAdapterOfVirtualKeyAccessOption.handle(avk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
