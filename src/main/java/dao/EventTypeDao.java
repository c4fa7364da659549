/*
 * Abstract EventType DAO: adds clearing the table and a LiveData list of every row to BaseDao's
 * insert, update and upsert methods.
 */
package dao;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.eventtype.EventType;

import db.BaseDao;

import java.util.List;

/**
 * EventType rows; the SQL is in com.sollarix.core.repository.eventtype.BuildingDao.
 */
public abstract class EventTypeDao extends BaseDao<EventType> {
    public abstract void deleteAll();

    public abstract LiveData<List<EventType>> getAllEventTypes();
}
