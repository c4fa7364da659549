package app.repository.unit;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.unit.Unit;
import com.sollarix.core.model.unit.UnitWithHubs;


/**
 * Unit rows with their hubs; the SQL is in UnitDaoImpl.
 */
public abstract class BaseDao extends db.BaseDao<Unit> {
    public abstract LiveData<UnitWithHubs> findWithHubs(long unitId);

    public abstract void deleteAll();
}
