package recent;

import com.sollarix.core.model.recent.Recent;

import db.BaseDao;

/**
 * Recent rows; the SQL is in RecentDaoImpl.
 */
public abstract class RecentDao extends BaseDao<Recent> {
    public abstract void deleteAll();
}
