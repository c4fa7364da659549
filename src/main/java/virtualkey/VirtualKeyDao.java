package virtualkey;

import com.sollarix.core.model.virtualkey.VirtualKey;

import db.BaseDao;

/**
 * VirtualKey rows; the SQL is in VirtualKeyDaoImpl.
 */
public abstract class VirtualKeyDao extends BaseDao<VirtualKey> {
    public abstract void deleteAll();

    public abstract void deleteById(long id);
}
