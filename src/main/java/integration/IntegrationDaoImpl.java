/*
 * Concrete Integration DAO. values maps an Integration to ContentValues for the id, clientId and
 * clientName columns. insert and update pass those values to DaoSupport, and the two deletes run
 * plain SQL through DaoSupport.exec. BaseDao's list, upsert and replace methods all reach this
 * table through insert and update.
 */
package integration;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.integration.Integration;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `Integration` table on the Room database.
 */
public final class IntegrationDaoImpl extends IntegrationDao {
    private static final String[] TABLES = {"Integration"};

    private final RoomDatabase db;

    public IntegrationDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns an empty list: every column is written directly, so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(Integration obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("clientId", obj.getClientId());
        v.put("clientName", obj.getClientName());
        return v;
    }

    @Override
    public long insert(Integration obj) {
        // Returns -1 when a row with this id exists, which makes BaseDao.upsert update that row
        // instead.
        return DaoSupport.insert(db, "Integration", values(obj));
    }

    @Override
    public void update(Integration obj) {
        // The row is matched on id, and all three columns are overwritten.
        DaoSupport.update(db, "Integration", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `Integration`");
    }

    @Override
    public void deleteIntegrationsForClientId(String clientId) {
        // Deletes every row with this clientId, however many there are; a clientId with no rows
        // deletes nothing. Binding the value keeps it out of the SQL text.
        DaoSupport.exec(db, "DELETE FROM `Integration` WHERE `clientId` = ?", clientId);
    }
}
