/*
 * Declares persistence for VirtualKeyAccessOption rows: deletion by virtual key or of all rows.
 */
package app.accessoption.dao;

import com.sollarix.core.model.accessoption.VirtualKeyAccessOption;

import db.BaseDao;

public abstract class VirtualKeyAccessOptionDao extends BaseDao<VirtualKeyAccessOption> {

    public abstract void deleteByVirtualKeyId(long virtualKeyId);

    public abstract void deleteAll();
}
