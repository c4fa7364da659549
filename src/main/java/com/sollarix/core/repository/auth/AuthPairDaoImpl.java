/*
 * Reads and writes stored sign-in credentials using hand-built SQL and ContentValues through
 * DaoSupport. The table is handled as one row: findAuthPair reads the first row, and updateJwt
 * rewrites the jwt column of all rows.
 */
package com.sollarix.core.repository.auth;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.auth.AuthPair;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `AuthPair` table on the Room database.
 */
public final class AuthPairDaoImpl extends AuthPairDao {
    private static final String[] TABLES = {"AuthPair"};

    private final RoomDatabase db;

    public AuthPairDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * id is left out, so insert leaves the key to the table and update writes only username, jwt
     * and refresh.
     */
    private static ContentValues values(AuthPair obj) {
        ContentValues v = new ContentValues();
        v.put("username", obj.getUsername());
        v.put("jwt", obj.getJwt());
        v.put("refresh", obj.getRefresh());
        return v;
    }

    @Override
    public long insert(AuthPair obj) {
        return DaoSupport.insert(db, "AuthPair", values(obj));
    }

    @Override
    public void update(AuthPair obj) {
        // Rows are matched on id, so the object needs the id that findAuthPair set on it.
        DaoSupport.update(db, "AuthPair", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `AuthPair`");
    }

    @Override
    public AuthPair findAuthPair() {
        return DaoSupport.first(db, c -> {
            AuthPair pair = new AuthPair(DaoSupport.s(c, "username"), DaoSupport.s(c, "jwt"), DaoSupport.s(c, "refresh"));
            // The id is set after construction because the constructor takes only the three text
            // columns.
            pair.setId(DaoSupport.l(c, "id"));
            return pair;
        }, "SELECT * FROM `AuthPair` LIMIT 1");
    }

    @Override
    public void updateJwt(String jwt) {
        // There is no WHERE clause, so every row receives the new jwt; username and refresh keep
        // their values.
        DaoSupport.exec(db, "UPDATE `AuthPair` SET `jwt` = ?", jwt);
    }
}
