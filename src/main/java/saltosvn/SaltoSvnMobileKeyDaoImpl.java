/*
 * Stores mobile keys with only the key column written. The id comes from the table and is read
 * back with the key. getMobileKey returns the row with the highest id. deleteAllMobileKeys runs
 * the same statement as deleteAll.
 */
package saltosvn;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `SaltoSvnMobileKey` table on the Room database.
 */
public final class SaltoSvnMobileKeyDaoImpl extends SaltoSvnMobileKeyDao {
    private static final String[] TABLES = {"SaltoSvnMobileKey"};

    private final RoomDatabase db;

    public SaltoSvnMobileKeyDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(SaltoSvnMobileKey obj) {
        ContentValues v = new ContentValues();
        // id is not written, so insert leaves it to the table, and update never changes it.
        v.put("key", obj.getKey());
        return v;
    }

    @Override
    public long insert(SaltoSvnMobileKey obj) {
        return DaoSupport.insert(db, "SaltoSvnMobileKey", values(obj));
    }

    @Override
    public void update(SaltoSvnMobileKey obj) {
        DaoSupport.update(db, "SaltoSvnMobileKey", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `SaltoSvnMobileKey`");
    }

    @Override
    public void deleteAllMobileKeys() {
        deleteAll();
    }

    @Override
    public SaltoSvnMobileKey getMobileKey() {
        return DaoSupport.first(db, c -> {
            // The constructor takes only the key, so the id read from the row is set afterwards.
            SaltoSvnMobileKey key = new SaltoSvnMobileKey(DaoSupport.s(c, "key"));
            key.setId(DaoSupport.l(c, "id"));
            return key;
        }, "SELECT * FROM `SaltoSvnMobileKey` ORDER BY `id` DESC LIMIT 1");
    }
}
