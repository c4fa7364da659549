/*
 * Abstract queries over Routine rows and their triggers and actions. A routine with its children
 * can be read two ways: observed as LiveData or returned directly. The full list is observable,
 * and there are deletes by id and for all rows.
 */
package app.repository.routine;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.routine.Routine;
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions;

import db.BaseDao;

import java.util.List;

/**
 * Routine rows with triggers and actions; the SQL is in RoutineDaoImpl.
 */
public abstract class RoutineDao extends BaseDao<Routine> {
    public abstract void setSceneActionIdNull(long id);

    public abstract void deleteById(long id);

    public abstract void deleteAll();

    public abstract LiveData<RoutineWithTriggersAndActions> observeRoutineWithTriggersAndActions(long id);

    /**
     * Takes the same id as observeRoutineWithTriggersAndActions, but returns the value directly
     * instead of wrapping it in LiveData.
     */
    public abstract RoutineWithTriggersAndActions getRoutineWithTriggersAndActions(long id);

    public abstract LiveData<List<Routine>> getAllRoutines();
}
