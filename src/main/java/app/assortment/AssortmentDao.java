/*
 * Declares the queries on the Assortment table that AssortmentDaoImpl fills in. They are per-unit
 * lookups, each returning one Assortment directly or through LiveData, plus deleteAll and count
 * over the whole table.
 */
package app.assortment;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.assortment.Assortment;

import db.BaseDao;

public abstract class AssortmentDao extends BaseDao<Assortment> {

    public abstract LiveData<Assortment> getFavoriteDeviceLiveData(long unitId);

    public abstract void deleteAll();

    public abstract int count();

    public abstract Assortment getFavoriteDevice(long unitId);

    public abstract LiveData<Assortment> getFavoriteSceneLiveData(long unitId);

    public abstract Assortment getFavoriteScene(long unitId);

    public abstract Assortment getRoom(long unitId);

    public abstract Assortment getRoutine(long unitId);

    public abstract Assortment getScene(long unitId);
}
