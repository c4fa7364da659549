/*
 * Maps Building objects to and from the Building table with hand-written SQL. values() feeds
 * insert and update, and the shared ROW mapper turns a cursor row back into a Building. The two
 * lookups run the same id query, either once or as LiveData that is given TABLES.
 */
package com.sollarix.core.repository.building;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.network.EnumConverters;
import building.BuildingDao;
import com.sollarix.core.model.building.Building;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `Building` table on the Room database.
 */
public final class BuildingDaoImpl extends BuildingDao {
    private static final String[] TABLES = {"Building"};

    private final RoomDatabase db;

    public BuildingDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Empty because values() and ROW convert the enum column by hand.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * id is written as well, so rows keep the ids carried by the objects.
     */
    private static ContentValues values(Building obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("city", obj.getCity());
        v.put("state", obj.getState());
        v.put("facilityName", obj.getFacilityName());
        v.put("unitCount", obj.getUnitCount());
        v.put("timezoneName", obj.getTimezoneName());
        // The enum is stored as its name() text. ROW reads it back through
        // parseBuildingTemperatureUnit, so renaming an enum constant changes the stored text that
        // parser has to accept.
        v.put("temperatureUnits", obj.getTemperatureUnits().name());
        return v;
    }

    @Override
    public long insert(Building obj) {
        return DaoSupport.insert(db, "Building", values(obj));
    }

    @Override
    public void update(Building obj) {
        DaoSupport.update(db, "Building", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `Building`");
    }

    /**
     * Mirrors values(): unitCount is read through ln, and temperatureUnits is parsed by a new
     * EnumConverters created for each row.
     */
    private static final DaoSupport.Row<Building> ROW = c -> new Building(DaoSupport.l(c, "id"), DaoSupport.s(c, "city"),
            DaoSupport.s(c, "state"), DaoSupport.s(c, "facilityName"), DaoSupport.ln(c, "unitCount"), DaoSupport.s(c, "timezoneName"),
            new EnumConverters().parseBuildingTemperatureUnit(DaoSupport.s(c, "temperatureUnits")));

    @Override
    public LiveData<Building> getBuildingLiveData(long buildingId) {
        // Same query and mapper as getBuildingOnce, but the result is delivered through LiveData
        // with the Building table listed in TABLES.
        return DaoSupport.liveFirst(db, TABLES, ROW, "SELECT * FROM `Building` WHERE `id` = ?", buildingId);
    }

    @Override
    public Building getBuildingOnce(long buildingId) {
        // Returns the row directly to the calling thread, with the same id query as
        // getBuildingLiveData.
        return DaoSupport.first(db, ROW, "SELECT * FROM `Building` WHERE `id` = ?", buildingId);
    }
}
