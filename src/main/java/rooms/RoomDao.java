/*
 * Contract for Room rows. The two reads return LiveData, one for a single room and one for a
 * unit's rooms, each with its devices.
 */
package rooms;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.room.Room;
import com.sollarix.core.model.room.RoomWithDevices;

import db.BaseDao;

import java.util.List;

/**
 * Room rows with their devices; the SQL is in RoomDaoImpl.
 */
public abstract class RoomDao extends BaseDao<Room> {
    public abstract void deleteAll();

    public abstract LiveData<RoomWithDevices> getRoomWithDevices(long roomId);

    public abstract LiveData<List<RoomWithDevices>> getRoomsWithDevicesByUnit(long unitId);

    /**
     * Keeps only the rows whose ids are in the list.
     */
    public abstract void deleteAllExcept(List<Long> ids);
}
