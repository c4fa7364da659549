/*
 * Writes NotificationPreference rows through values(), which both insert and update use. Reads a
 * row back with DaoSupport.first and a cursor lambda. notifyType is stored as its string form and
 * turned back into the type by EnumConverters on read. deleteAllNotificationPreferences is the
 * same statement as deleteAll.
 */
package notification;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.network.EnumConverters;
import app.repository.notification.NotificationPreferenceDao;
import com.sollarix.core.model.notification.NotificationPreference;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `NotificationPreference` table on the Room database.
 */
public final class NotificationPreferenceDaoImpl extends NotificationPreferenceDao {
    private static final String[] TABLES = {"NotificationPreference"};

    private final RoomDatabase db;

    public NotificationPreferenceDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static ContentValues values(NotificationPreference obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("residentId", obj.getResidentId());
        v.put("email", obj.getEmail());
        v.put("push", obj.getPush());
        // Only the type's string is stored, so getNotificationPreferenceById must parse it back
        // with EnumConverters.
        v.put("notifyType", obj.getNotifyType().getNotificationPreferenceTypeString());
        return v;
    }

    @Override
    public long insert(NotificationPreference obj) {
        return DaoSupport.insert(db, "NotificationPreference", values(obj));
    }

    @Override
    public void update(NotificationPreference obj) {
        // The row is matched on id, which values() also writes back unchanged.
        DaoSupport.update(db, "NotificationPreference", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `NotificationPreference`");
    }

    @Override
    public void deleteAllNotificationPreferences() {
        deleteAll();
    }

    @Override
    public NotificationPreference getNotificationPreferenceById(long id) {
        // The constructor takes id, residentId, notifyType, email, push, which is not the order
        // values() writes them in. Keep the two in step when adding a column.
        return DaoSupport.first(db, c -> new NotificationPreference(DaoSupport.l(c, "id"), DaoSupport.l(c, "residentId"),
                new EnumConverters().parseNotificationPreferenceType(DaoSupport.s(c, "notifyType")), DaoSupport.b(c, "email"),
                DaoSupport.b(c, "push")), "SELECT * FROM `NotificationPreference` WHERE `id` = ?", id);
    }
}
