/*
 * Abstract Device DAO over BaseDao: clears the table and reads devices joined with their features,
 * one by id (once or as LiveData) or several by a list of ids.
 */
package device;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.device.Device;
import com.sollarix.core.model.device.DeviceWithFeatures;

import db.BaseDao;

import java.util.List;

/**
 * Device rows and their features; the SQL is in com.sollarix.core.repository.device.DeviceDao.
 */
public abstract class AbstractDeviceDao extends BaseDao<Device> {
    public abstract LiveData<DeviceWithFeatures> observeDeviceWithFeatures(long id);

    public abstract void deleteAll();

    public abstract DeviceWithFeatures findDeviceWithFeatures(long id);

    public abstract List<DeviceWithFeatures> findDevicesWithFeatures(List<Long> ids);
}
