/*
 * Abstract queries over RecentRoutine rows. The list is exposed as LiveData for observers.
 * updateActiveState changes the active flag for a given routine id.
 */
package app.repository.routine;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.routine.RecentRoutine;

import db.BaseDao;

import java.util.List;

/**
 * RecentRoutine rows; the SQL is in RecentRoutineDaoImpl.
 */
public abstract class RecentRoutineDao extends BaseDao<RecentRoutine> {
    public abstract void deleteAll();

    public abstract LiveData<List<RecentRoutine>> getAll();

    public abstract void updateActiveState(long routineId, boolean active);
}
