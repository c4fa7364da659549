/*
 * Writes VirtualKey rows by hand through DaoSupport on the given Room database. values maps an
 * object to the table's columns, and both insert and update go through it. The deletes run raw SQL
 * on the same table.
 */
package virtualkey;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.virtualkey.VirtualKey;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `VirtualKey` table on the Room database.
 */
public final class VirtualKeyDaoImpl extends VirtualKeyDao {
    private static final String[] TABLES = {"VirtualKey"};

    private final RoomDatabase db;

    public VirtualKeyDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Every column is written, id included. An insert keeps the object's own id, and an update
     * rewrites every column of the row whose id matches the object's.
     */
    private static ContentValues values(VirtualKey obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("guestId", obj.getGuestId());
        v.put("startDate", obj.getStartDate());
        v.put("endDate", obj.getEndDate());
        v.put("startTime", obj.getStartTime());
        v.put("endTime", obj.getEndTime());
        v.put("daysOfWeek", obj.getDaysOfWeek());
        v.put("expired", obj.getExpired());
        v.put("createdAt", obj.getCreatedAt());
        v.put("message", obj.getMessage());
        return v;
    }

    @Override
    public long insert(VirtualKey obj) {
        return DaoSupport.insert(db, "VirtualKey", values(obj));
    }

    @Override
    public void update(VirtualKey obj) {
        DaoSupport.update(db, "VirtualKey", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `VirtualKey`");
    }

    @Override
    public void deleteById(long id) {
        // The id is passed beside the statement to fill its placeholder, rather than being written
        // into the SQL text.
        DaoSupport.exec(db, "DELETE FROM `VirtualKey` WHERE `id` = ?", id);
    }
}
