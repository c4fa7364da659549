/*
 * Contract for the mobile-key table; deleteAllMobileKeys and getMobileKey are in addition to
 * deleteAll.
 */
package saltosvn;

import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;

import db.BaseDao;

/**
 * SaltoSvnMobileKey rows; the SQL is in SaltoSvnMobileKeyDaoImpl.
 */
public abstract class SaltoSvnMobileKeyDao extends BaseDao<SaltoSvnMobileKey> {
    public abstract void deleteAll();

    public abstract void deleteAllMobileKeys();

    public abstract SaltoSvnMobileKey getMobileKey();
}
