/*
 * Writes DataRetentionPeriod rows (id, name, days) through values(), which insert and update
 * share. deleteAll empties the table.
 */
package retention;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.repository.retention.DataRetentionPeriod;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `DataRetentionPeriod` table on the Room database.
 */
public final class DataRetentionPeriodDaoImpl extends DataRetentionPeriodDao {
    private static final String[] TABLES = {"DataRetentionPeriod"};

    private final RoomDatabase db;

    public DataRetentionPeriodDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(DataRetentionPeriod obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("name", obj.getName());
        v.put("days", obj.getDays());
        return v;
    }

    @Override
    public long insert(DataRetentionPeriod obj) {
        return DaoSupport.insert(db, "DataRetentionPeriod", values(obj));
    }

    @Override
    public void update(DataRetentionPeriod obj) {
        // Matches the row on id. values() writes the same id back, so the key stays as it was.
        DaoSupport.update(db, "DataRetentionPeriod", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `DataRetentionPeriod`");
    }
}
