package retention;

import com.sollarix.core.model.retention.UnitDataRetention;

import db.BaseDao;

/**
 * UnitDataRetention rows; the SQL is in UnitDataRetentionDaoImpl.
 */
public abstract class UnitDataRetentionDao extends BaseDao<UnitDataRetention> {
    public abstract void deleteAll();
}
