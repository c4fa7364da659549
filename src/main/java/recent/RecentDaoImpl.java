/*
 * Writes Recent rows through values(), which insert and update share. deleteAll clears the table.
 * Each row holds a recent type with its building and unit.
 */
package recent;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.recent.Recent;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `Recent` table on the Room database.
 */
public final class RecentDaoImpl extends RecentDao {
    private static final String[] TABLES = {"Recent"};

    private final RoomDatabase db;

    public RecentDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(Recent obj) {
        // tableId is not among the written columns, so neither insert nor update ever sets the
        // key.
        ContentValues v = new ContentValues();
        v.put("recentType", obj.getRecentType());
        v.put("buildingId", obj.getBuildingId());
        v.put("unitId", obj.getUnitId());
        return v;
    }

    @Override
    public long insert(Recent obj) {
        return DaoSupport.insert(db, "Recent", values(obj));
    }

    @Override
    public void update(Recent obj) {
        // Update matches on tableId, a column values() never writes, so the row's key is left
        // unchanged.
        DaoSupport.update(db, "Recent", values(obj), "tableId", obj.getTableId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `Recent`");
    }
}
