/*
 * Adds three operations to those of BaseDao: deleting every row, deleting one row by id, and
 * listing a routine's rows.
 */
package app.db.trigger;

import com.sollarix.core.model.trigger.RoutineTrigger;

import db.BaseDao;

import java.util.List;

public abstract class RoutineTriggerDao extends BaseDao<RoutineTrigger> {

    public abstract void deleteAll();

    public abstract void deleteById(long id);

    public abstract List<RoutineTrigger> getByRoutine(long routineId);

}
