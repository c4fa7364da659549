/*
 * Declares per-unit LiveData streams of favorite devices and scenes wrapped in Resource, plus
 * toggle calls whose Boolean outcome arrives through LiveData.
 */
package app.assortment;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.assortment.Assortment;

public interface AssortmentRepository {
    LiveData<Resource<Assortment>> getFavoriteDevices(long unitId);
    LiveData<Resource<Assortment>> getFavoriteScenes(long unitId);
    LiveData<Boolean> toggleFavoriteScene(long sceneId);
    LiveData<Boolean> toggleFavoriteDevice(long deviceId);
}
