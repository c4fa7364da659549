/*
 * Stores OAuthCredentials as four text columns through values(), which insert and update share.
 * The table is read as holding one set of credentials: getCredentials takes a single row, and
 * findCredentials returns the same thing. deleteAll empties the table.
 */
package oauth;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.oauth.OAuthCredentials;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `OAuthCredentials` table on the Room database.
 */
public final class OAuthDaoImpl extends OAuthDao {
    private static final String[] TABLES = {"OAuthCredentials"};

    private final RoomDatabase db;

    public OAuthDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(OAuthCredentials obj) {
        ContentValues v = new ContentValues();
        v.put("accessToken", obj.getAccessToken());
        v.put("clientSecret", obj.getClientSecret());
        v.put("refreshToken", obj.getRefreshToken());
        v.put("clientId", obj.getClientId());
        return v;
    }

    @Override
    public long insert(OAuthCredentials obj) {
        return DaoSupport.insert(db, "OAuthCredentials", values(obj));
    }

    @Override
    public void update(OAuthCredentials obj) {
        // Update matches on clientId, so a row is found by the client it belongs to. A changed
        // clientId matches no existing row.
        DaoSupport.update(db, "OAuthCredentials", values(obj), "clientId", obj.getClientId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `OAuthCredentials`");
    }

    @Override
    public OAuthCredentials getCredentials() {
        // Column order here (accessToken, clientSecret, refreshToken, clientId) must match the
        // OAuthCredentials constructor's parameter order.
        return DaoSupport.first(db, c -> new OAuthCredentials(DaoSupport.s(c, "accessToken"), DaoSupport.s(c, "clientSecret"),
                DaoSupport.s(c, "refreshToken"), DaoSupport.s(c, "clientId")), "SELECT * FROM `OAuthCredentials` LIMIT 1");
    }

    @Override
    public OAuthCredentials findCredentials() {
        return getCredentials();
    }
}
