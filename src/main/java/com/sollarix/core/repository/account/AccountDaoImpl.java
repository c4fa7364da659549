/*
 * Maps Account objects to and from the `Account` table through Room. The constructor builds, over
 * the given database, one insert adapter, one update adapter and one reusable delete statement;
 * the write methods then run these adapters. There are two read paths: getAccount runs a single
 * blocking query, and observeAccount returns a LiveData that re-queries whenever the account table
 * changes. Both read only the first row of SELECT * and give null when the table is empty.
 * Parameter indexes in each adapter's bind must stay in step with the column list in its SQL,
 * while the read methods look up columns by name.
 */
package com.sollarix.core.repository.account;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sollarix.core.model.account.Account;

import dao.BuildingDao;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write here runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the write returns without
 * throwing, and endTransaction() runs on every path through the finally block.
 */
public final class AccountDaoImpl extends BuildingDao {
    /**
     * The single database handle behind every adapter, statement, transaction and query in this
     * class.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused: acquire() hands out the statement, and release() returns it for
     * the next deleteAll call.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Because the SQL is INSERT OR IGNORE, an Account whose id already exists is skipped; the
     * existing row is neither replaced nor does the insert throw.
     */
    private final EntityInsertionAdapter<Account> insertAdapter;

    /**
     * Overwrites every column of the row whose id matches the entity. It serves both update and
     * updateAll.
     */
    private final EntityDeletionOrUpdateAdapter<Account> updateAdapter;

    public AccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Account>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Account` (`id`,`email`,`hasPassword`,`firstName`,`lastName`,`phoneNumber`,`onboardingComplete`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account entity) {
                // Parameters 1 to 7 follow the column order in createQuery, so reordering one side
                // without the other writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // A nullable string is bound as SQL NULL, and bindString receives only non-null
                // values.
                if (entity.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEmail());
                }
                // Booleans are stored as 1 or 0. Both read methods turn any non-zero value back
                // into true.
                statement.bindLong(3, entity.getHasPassword() ? 1L : 0L);
                if (entity.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPhoneNumber());
                }
                statement.bindLong(7, entity.getOnboardingComplete() ? 1L : 0L);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict end the statement with an exception. That
                // exception skips setTransactionSuccessful() in updateAll and update.
                return "UPDATE OR ABORT `Account` SET `id` = ?,`email` = ?,`hasPassword` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`onboardingComplete` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account entity) {
                // SET id = ? receives the same id as the WHERE key at parameter 8, so the row's id
                // stays unchanged. An Account whose id matches no row updates nothing and raises
                // no error.
                statement.bindLong(1, entity.getId());
                if (entity.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEmail());
                }
                statement.bindLong(3, entity.getHasPassword() ? 1L : 0L);
                if (entity.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPhoneNumber());
                }
                statement.bindLong(7, entity.getOnboardingComplete() ? 1L : 0L);
                // WHERE clause key
                statement.bindLong(8, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM account";
            }
        };
    }

    /**
     * Returns no converter classes: every column is bound and read as a long, an int-backed
     * boolean or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIdsList(List<? extends Account> entities) {
        // Fails fast when the current thread is inside a suspending Room transaction, before any
        // blocking work begins.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row ids in the same order as entities, with -1 for a row that OR
            // IGNORE skipped. If any element throws, setTransactionSuccessful is never reached and
            // the whole batch rolls back.
            List<Long> insertAdapterResult = this.insertAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return insertAdapterResult;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(List<? extends Account> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element. Its affected-row count is
            // discarded.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and handed to release in the finally block after endTransaction(),
        // whether stmt.executeUpdateDelete() succeeds or throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row. The row count returned by executeUpdateDelete is not used.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public LiveData<Account> observeAccount() {
        // The SQL has no placeholders, hence the bind count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
        // Re-runs are keyed to the "account" table name. _statement is shared by every run of
        // call(), so release() on it is called only from finalize(), never inside call().
        return this.database.getInvalidationTracker().createLiveData(new String[]{"account"}, false, new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                Account _result = null;
                // maybeCopy is false, so the live cursor is read directly, and it is closed in the
                // finally block on every run.
                Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPassword");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfOnboardingComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingComplete");
                    // Only the first row is mapped. An empty table leaves _result null, and that
                    // null is what this run of the LiveData delivers.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpEmail = null;
                        if (!_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // Any non-zero stored value reads as true, matching the 1/0 written by the
                        // adapters.
                        boolean _tmpHasPassword = _cursor.getInt(_cursorIndexOfHasPassword) != 0;
                        String _tmpFirstName = null;
                        if (!_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        String _tmpLastName = null;
                        if (!_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        String _tmpPhoneNumber = null;
                        if (!_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        boolean _tmpOnboardingComplete = _cursor.getInt(_cursorIndexOfOnboardingComplete) != 0;
                        _result = new Account(_tmpId, _tmpEmail, _tmpHasPassword, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpOnboardingComplete);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Account getAccount() {
        // The query object comes from Room's shared query pool and is handed back by release()
        // further down.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
        this.database.assertNotSuspendingTransaction();
        Account account = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws if the result lacks that column, so a schema that drops one fails
            // here instead of reading a wrong index.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "hasPassword");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "onboardingComplete");
            // As in observeAccount, only the first row is mapped, and null is returned when the
            // table has no rows.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndex);
                String phoneNumber = null;
                String email = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                boolean hasPassword = cursor.getInt(columnIndex3) != 0;
                String firstName = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String lastName = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                if (!cursor.isNull(columnIndex6)) {
                    phoneNumber = cursor.getString(columnIndex6);
                }
                account = new Account(id, email, hasPassword, firstName, lastName, phoneNumber, cursor.getInt(columnIndex7) != 0);
            }
            return account;
        } finally {
            cursor.close();
            // release() runs after the cursor is closed, inside finally, so it also happens when mapping
            // a column throws.
            query.release();
        }
    }

    @Override
    public long insert(Account entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the Account because its id
            // already exists.
            long insertAdapterResult = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertAdapterResult;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsert(Account entity) {
        // Unlike the other writes, no assertNotSuspendingTransaction() call comes before beginTransaction(). All of super.upsert runs between
        // beginTransaction() and endTransaction(), with setTransactionSuccessful() only on a normal return.
        this.database.beginTransaction();
        try {
            // Any writes made inside super.upsert share this transaction, so an exception from it
            // rolls them all back together.
            super.upsert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(Account entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates one row by entity.getId() in its own transaction, taking the same path as a
            // single element of updateAll.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
