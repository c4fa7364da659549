/*
 * Writes AlexaForResidentialResidentLink rows on the given Room database through DaoSupport
 * helpers. insert and update share one column mapping from values(). update matches the row by
 * unitId, and deleteAll empties the table.
 */
package alexaforresidential;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.sollarix.core.model.alexaforresidential.AlexaForResidentialResidentLink;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `AlexaForResidentialResidentLink` table on the Room database.
 */
public final class AlexaForResidentialDaoImpl extends AlexaForResidentialDao {
    private static final String[] TABLES = {"AlexaForResidentialResidentLink"};

    private final RoomDatabase db;

    public AlexaForResidentialDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Empty, because values() writes every column directly and none needs a Room type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * status is stored as its enum constant name, so renaming a constant changes the text written
     * to new rows.
     */
    private static ContentValues values(AlexaForResidentialResidentLink obj) {
        ContentValues v = new ContentValues();
        v.put("unitId", obj.getUnitId());
        v.put("linkUrl", obj.getLinkUrl());
        v.put("status", obj.getStatus().name());
        return v;
    }

    @Override
    public long insert(AlexaForResidentialResidentLink obj) {
        return DaoSupport.insert(db, "AlexaForResidentialResidentLink", values(obj));
    }

    @Override
    public void update(AlexaForResidentialResidentLink obj) {
        // The row's own unitId is both written and used as the match key, so an update cannot move
        // a link to another unit.
        DaoSupport.update(db, "AlexaForResidentialResidentLink", values(obj), "unitId", obj.getUnitId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `AlexaForResidentialResidentLink`");
    }
}
