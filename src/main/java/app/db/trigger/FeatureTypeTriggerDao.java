/*
 * Adds three operations to those of BaseDao: deleting every row, deleting one row by id, and
 * listing the rows of a routine.
 */
package app.db.trigger;

import com.sollarix.core.model.trigger.FeatureTypeTrigger;

import db.BaseDao;

import java.util.List;

public abstract class FeatureTypeTriggerDao extends BaseDao<FeatureTypeTrigger> {

    public abstract void deleteAll();

    public abstract void deleteById(long id);

    public abstract List<FeatureTypeTrigger> getByRoutine(long routineId);

}
