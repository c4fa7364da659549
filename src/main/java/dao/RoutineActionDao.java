/*
 * Declares database operations on routine actions: delete all, delete by id, and lookup by device
 * and routine. Deleting one entity or a list of them goes through deleteById, so only each item's
 * id matters.
 */
package dao;

import com.sollarix.core.model.action.RoutineAction;

import db.BaseDao;

import java.util.List;

public abstract class RoutineActionDao extends BaseDao<RoutineAction> {
    public abstract void deleteById(long id);

    public abstract void deleteAll();

    public abstract List<RoutineAction> getActionsForDeviceAndRoutine(long deviceId, long routineId);

    public void delete(RoutineAction item) {
        deleteById(item.getId());
    }

    public void delete(List<? extends RoutineAction> items) {
        for (RoutineAction item : items) delete(item);
    }
}
