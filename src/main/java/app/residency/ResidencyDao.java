/*
 * Declares the Residency operations beyond BaseDao: bulk and by-id deletes, plus LiveData queries
 * by account or by unit that callers observe for changes.
 */
package app.residency;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.residency.Residency;

import java.util.List;

import db.BaseDao;

public abstract class ResidencyDao extends BaseDao<Residency> {
    public abstract void deleteAll();

    public abstract void deleteById(long residencyId);

    public abstract LiveData<List<Residency>> getAllByAccountId(long accountId);

    public abstract LiveData<Residency> getByUnit(long unit);
}
