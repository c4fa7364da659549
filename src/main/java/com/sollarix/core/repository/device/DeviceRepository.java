/*
 * Declares device operations whose results arrive asynchronously. Almost every method returns a
 * LiveData for an observer to watch: queries and renames wrap their result in Resource, while
 * favorite toggling, outlet-as-light and room moves yield a plain Boolean. The operations cover
 * device lookups, names and icons, room moves, per-device door codes, and mobile keys with lock
 * access. Unlocking is the exception and reports back through UnlockCallback instead.
 */
package com.sollarix.core.repository.device;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.device.DeviceWithFeatures;
import com.sollarix.core.model.doorcode.DoorCodeDetail;
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess;
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;

import java.util.List;

public interface DeviceRepository {
    
    LiveData<Resource<List<DeviceWithFeatures>>> getFavoriteDevicesForCurrentUnit(boolean refreshAfterDbReturn);
    
    LiveData<Resource<List<DeviceWithFeatures>>> getDevices(List<Long> deviceIds);
    
    LiveData<Resource<DeviceWithFeatures>> getDevice(long deviceId);
    
    LiveData<Boolean> toggleFavoriteDevice(long deviceId);
    
    LiveData<Boolean> setOutletAsLight(long lightId, boolean featureValue);
    
    LiveData<Resource<Boolean>> updateDeviceName(long deviceId, String deviceName);
    
    LiveData<Resource<Boolean>> updateDeviceNameAndIcon(long deviceId, String deviceName, String newIconName);
    
    LiveData<Resource<List<SaltoSvnDoorAccess>>> getSaltoDoorAccessForCurrentUser();
    
    LiveData<Resource<SaltoSvnMobileKey>> getSaltoSvnMobileKeyForCurrentBuilding();
    
    LiveData<Resource<SaltoSvnMobileKey>> getCachedSaltoSvnMobileKey();

    LiveData<Resource<List<DoorCodeDetail>>> getUnitDoorCodeDetailsForDevices(List<Long> deviceId);
    
    LiveData<Resource<DoorCodeDetail>> getUnitDoorCodeDetailForDevice(long deviceId);

    LiveData<Resource<Boolean>> updateUnitDoorCodeForDevice(long deviceId, String doorCode);
    
    LiveData<Boolean> moveDeviceToRoom(long deviceId, long roomId);
    
    
    /**
     * Unlike the other methods, this returns nothing. It takes an Android Context, and its outcome
     * arrives only through one of the UnlockCallback methods.
     */
    void unlockSaltoSvnLock(String lockId, Context context, UnlockCallback unlockCallback);


    /**
     * Has four separate outcome methods: cancelled, success, failure and timeout. An implementer
     * supplies a body for each one.
     */
    interface UnlockCallback {
      void onCancelled();
      void onSuccess();
      void onFailure();
      void onTimeout();
    }
}
