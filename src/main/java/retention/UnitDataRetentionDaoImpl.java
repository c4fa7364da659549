/*
 * Writes UnitDataRetention rows through values(), which insert and update share. The nested
 * retention period is flattened into retentionPeriod_-prefixed columns.
 */
package retention;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.retention.UnitDataRetention;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `UnitDataRetention` table on the Room database.
 */
public final class UnitDataRetentionDaoImpl extends UnitDataRetentionDao {
    private static final String[] TABLES = {"UnitDataRetention"};

    private final RoomDatabase db;

    public UnitDataRetentionDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(UnitDataRetention obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("unitId", obj.getUnitId());
        // The period's id, name and days are copied into this row rather than referenced, so a
        // later change to a DataRetentionPeriod row does not reach them.
        v.put("retentionPeriod_id", obj.getRetentionPeriod().getId());
        v.put("retentionPeriod_name", obj.getRetentionPeriod().getName());
        v.put("retentionPeriod_days", obj.getRetentionPeriod().getDays());
        return v;
    }

    @Override
    public long insert(UnitDataRetention obj) {
        return DaoSupport.insert(db, "UnitDataRetention", values(obj));
    }

    @Override
    public void update(UnitDataRetention obj) {
        // Matches on the row's own id, not on the period id.
        DaoSupport.update(db, "UnitDataRetention", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `UnitDataRetention`");
    }
}
