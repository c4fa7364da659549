package hub;

import com.sollarix.core.model.hub.Hub;

import db.BaseDao;

/**
 * Hub rows; the SQL is in HubDaoImpl.
 */
public abstract class HubDao extends BaseDao<Hub> {
    public abstract void deleteAll();
}
