/*
 * Maps Notification objects to and from rows of one SQLite table through Room's database,
 * statement and LiveData helpers. The constructor builds three reusable statement holders: an
 * insert that skips conflicting rows, an update that matches rows by id, and a delete of every
 * row. The write methods run these, and the per-call id-list statements, inside a transaction on
 * the shared RoomDatabase. getAll returns LiveData whose query runs again when the tracked table
 * changes, turning each row back into a Notification with the shared EnumConverters.
 */
package com.sollarix.core.repository.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import app.network.EnumConverters;
import app.repository.notification.NotificationDao;

import com.sollarix.core.model.notification.Notification;
import com.sollarix.core.model.notification.NotificationCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the Notification table. Every write method puts its work between beginTransaction() and endTransaction().
 * setTransactionSuccessful() is called only after the work returns normally. endTransaction() sits in a finally, so it runs on success
 * and on failure alike.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl extends NotificationDao {
  /**
   * Database that every adapter, statement and query in this class is bound to; all transactions
   * here are opened and closed on it.
   */
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  /**
   * Turns NotificationCategory to and from the text kept in the category column; the same instance
   * serves the insert and update binders and the read path in getAll.
   */
  private final EnumConverters converter = new EnumConverters();

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * Holds one compiled DELETE that deleteAll borrows with acquire() and gives back with release(),
   * so repeated calls can reuse it instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a constraint is skipped instead of raising an
        // error, and any stored row it clashed with is left as it was.
        return "INSERT OR IGNORE INTO `Notification` (`id`,`read`,`title`,`body`,`sentAt`,`category`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Notification value) {
        // Parameter indices are 1-based and follow the column list in createQuery(): id 1, read 2, title 3,
        // body 4, sentAt 5, category 6.
        statement.bindLong(1, value.getId());
        // The boolean read flag is stored as an integer, 1 for true and 0 for false; getAll turns
        // any nonzero value back into true.
        final int _tmp = value.getRead() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Each nullable value is tested first, so a null takes the bindNull path and never reaches bindString.
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBody());
        }
        if (value.getSentAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSentAt());
        }
        // The category is stored in the converter's text form; if the converter returns null for
        // this category, the column gets NULL.
        final String _tmp_1 = NotificationDaoImpl.this.converter.notificationCategoryToString(value.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at 1 for SET and at 7 for WHERE, both from getId(), so the
        // matched row keeps its id; OR ABORT makes a constraint violation end the statement with
        // an error, and an id with no row changes nothing.
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`read` = ?,`title` = ?,`body` = ?,`sentAt` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Notification value) {
        statement.bindLong(1, value.getId());
        final int _tmp = value.getRead() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBody());
        }
        if (value.getSentAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSentAt());
        }
        final String _tmp_1 = NotificationDaoImpl.this.converter.notificationCategoryToString(value.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // The WHERE parameter, which picks the row whose id equals this notification's id.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so `notification` here and
        // `Notification` in the insert and update name the same table.
        final String _query = "DELETE FROM `notification`";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; the one converter this class uses is created as its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIdsList(final List<? extends Notification> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each notification is inserted in list order and its row id collected in that same order;
      // because all share one transaction, an exception part way through leaves
      // setTransactionSuccessful() unreached and the earlier inserts of this call are rolled back.
      final List<Long> _result = __insertionAdapterOfNotification.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * super.upsertAll runs between beginTransaction() and endTransaction(). If it throws, setTransactionSuccessful() is skipped while endTransaction() still runs.
   */
  @Override
  public void upsertAll(final List<? extends Notification> notifications) {
    __db.beginTransaction();
    try {
      super.upsertAll(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Notification> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element; a thrown constraint error stops the loop
      // and, with setTransactionSuccessful() skipped, the earlier updates of this call are rolled
      // back too.
      __updateAdapterOfNotification.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken with acquire() before beginTransaction(). It is handed back with release() in the finally, after
    // endTransaction(), even when executeUpdateDelete() throws.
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

  @Override
  public LiveData<List<Notification>> getAll() {
    final String _sql = "SELECT * FROM `notification`";
    // No arguments are bound, so the same query object can be run again on every refresh of the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the notification table and runs the callable again after each change to
    // it; the false flag means the read is not marked as transactional, and call() opens no
    // transaction of its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Presized to the cursor's row count; an empty table yields an empty list, never null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Any nonzero stored value counts as read, so the 1 written by markAsRead comes back
            // as true.
            _tmpRead = _tmp != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpSentAt;
            if (_cursor.isNull(_cursorIndexOfSentAt)) {
              _tmpSentAt = null;
            } else {
              _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
            }
            final NotificationCategory _tmpCategory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            // A NULL category column reaches the converter as null; whatever the converter returns
            // for null becomes the category.
            _tmpCategory = NotificationDaoImpl.this.converter.parseNotificationCategory(_tmp_1);
            _item = new Notification(_tmpId,_tmpRead,_tmpTitle,_tmpBody,_tmpSentAt,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while reading a row does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // release() runs only when this callable is finalized, because every re-run of the query reuses
        // the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `notification` WHERE id IN (");
    // One placeholder per id: for ids [4, 9, 12] the SQL becomes "DELETE FROM `notification` WHERE
    // id IN (?,?,?)" with 4, 9 and 12 bound at 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the number of placeholders follows the size of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry takes the bindNull path. The index still advances, so later ids keep their
      // positions.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAsRead(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Sets read to 1 only on rows whose id is listed; ids with no row are passed over, and rows
    // already read stay at 1.
    _stringBuilder.append("UPDATE `notification` SET read = 1 WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert reports for this single notification.
      final long _result = __insertionAdapterOfNotification.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notification device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle updates the one row whose id matches; if no row has that id, nothing changes.
      __updateAdapterOfNotification.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
