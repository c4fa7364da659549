package retention;

import com.sollarix.core.repository.retention.DataRetentionPeriod;

import db.BaseDao;

/**
 * DataRetentionPeriod rows; the SQL is in DataRetentionPeriodDaoImpl.
 */
public abstract class DataRetentionPeriodDao extends BaseDao<DataRetentionPeriod> {
    public abstract void deleteAll();
}
