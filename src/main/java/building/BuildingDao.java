/*
 * Abstract queries over Building rows. The same building id can be observed as LiveData or read
 * once directly.
 */
package building;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.building.Building;

import db.BaseDao;

/**
 * Building rows; the SQL is in BuildingDaoImpl.
 */
public abstract class BuildingDao extends BaseDao<Building> {
    public abstract void deleteAll();

    public abstract LiveData<Building> getBuildingLiveData(long buildingId);

    /**
     * Non-LiveData counterpart of getBuildingLiveData; returns the row directly.
     */
    public abstract Building getBuildingOnce(long buildingId);
}
