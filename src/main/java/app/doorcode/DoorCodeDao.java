/*
 * Declares the DoorCodeDetail queries beyond BaseDao: lookup by id, live lookups by id or by
 * device id, and clearing all rows.
 */
package app.doorcode;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.doorcode.DoorCodeDetail;

import java.util.List;

import db.BaseDao;

public abstract class DoorCodeDao extends BaseDao<DoorCodeDetail> {

    public abstract LiveData<DoorCodeDetail> observeById(long id);

    public abstract DoorCodeDetail findById(long id);

    public abstract LiveData<List<DoorCodeDetail>> observeByDeviceId(long deviceId);

    public abstract void deleteAll();
}
