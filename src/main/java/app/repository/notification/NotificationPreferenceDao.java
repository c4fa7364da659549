/*
 * Abstract queries over NotificationPreference rows. A single preference is read by its id and
 * returned directly, not as LiveData. Two deletion methods with separate names are also declared.
 */
package app.repository.notification;

import com.sollarix.core.model.notification.NotificationPreference;

import db.BaseDao;

/**
 * NotificationPreference rows; the SQL is in NotificationPreferenceDaoImpl.
 */
public abstract class NotificationPreferenceDao extends BaseDao<NotificationPreference> {
    public abstract void deleteAll();

    public abstract void deleteAllNotificationPreferences();

    public abstract NotificationPreference getNotificationPreferenceById(long id);
}
