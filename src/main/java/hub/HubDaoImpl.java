/*
 * Concrete Hub DAO. values maps a Hub to ContentValues for the id, serialNumber, unit and online
 * columns. insert and update hand those values to DaoSupport. Because BaseDao's list, upsert and
 * replace methods all end in these two overrides, they work through them.
 */
package hub;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.hub.Hub;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `Hub` table on the Room database.
 */
public final class HubDaoImpl extends HubDao {
    private static final String[] TABLES = {"Hub"};

    private final RoomDatabase db;

    public HubDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns an empty list: no Hub column needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(Hub obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("serialNumber", obj.getSerialNumber());
        v.put("unit", obj.getUnit());
        v.put("online", obj.getOnline());
        return v;
    }

    @Override
    public long insert(Hub obj) {
        // Returns -1 when a Hub with this id already exists, which is how BaseDao.upsert knows to
        // call update.
        return DaoSupport.insert(db, "Hub", values(obj));
    }

    @Override
    public void update(Hub obj) {
        // Rewrites every mapped column of the row whose id equals the Hub's id.
        DaoSupport.update(db, "Hub", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `Hub`");
    }
}
