/*
 * Abstract queries over Notification rows. getAll returns LiveData, so callers observe the list
 * instead of reading it once. Deletion and marking as read both take a batch of ids.
 */
package app.repository.notification;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.notification.Notification;

import db.BaseDao;

import java.util.List;

/**
 * Notification history rows; the SQL is in NotificationDaoImpl.
 */
public abstract class NotificationDao extends BaseDao<Notification> {
    public abstract void deleteAll();

    public abstract LiveData<List<Notification>> getAll();

    /**
     * Takes a list of ids, so one call can cover many rows. Nothing is returned to report how many
     * matched.
     */
    public abstract void deleteByIds(List<Long> ids);

    public abstract void markAsRead(List<Long> ids);
}
