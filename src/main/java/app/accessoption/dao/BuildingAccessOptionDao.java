/*
 * Declares the persistence contract for BuildingAccessOption rows: delete by building or all, and
 * observe a building's options as LiveData.
 */
package app.accessoption.dao;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.accessoption.BuildingAccessOption;

import db.BaseDao;

import java.util.List;

public abstract class BuildingAccessOptionDao extends BaseDao<BuildingAccessOption> {

    public abstract void deleteByBuildingId(long buildingId);

    public abstract void deleteAll();

    public abstract LiveData<List<BuildingAccessOption>> getByBuildingId(long buildingId);
}
