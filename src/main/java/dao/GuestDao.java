/*
 * Abstract Guest DAO on top of BaseDao's insert and upsert methods: deletes one guest by id or
 * every guest, and reads a guest joined with its virtual keys.
 */
package dao;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.guest.Guest;
import com.sollarix.core.model.guest.GuestWithVirtualKeys;

import db.BaseDao;

import java.util.List;

/**
 * Guest rows with their virtual keys; the SQL is in com.sollarix.core.repository.guest.GuestDao.
 */
public abstract class GuestDao extends BaseDao<Guest> {
    public abstract void deleteById(long id);

    public abstract void deleteAll();

    public abstract GuestWithVirtualKeys getGuestWithVirtualKeys(long id);

    /**
     * Same join as getGuestWithVirtualKeys, delivered as LiveData instead of read once.
     */
    public abstract LiveData<GuestWithVirtualKeys> observeGuestWithVirtualKeys(long id);

    /**
     * Every guest of one host unit, each with its virtual keys, as one LiveData list.
     */
    public abstract LiveData<List<GuestWithVirtualKeys>> observeGuestsByHostUnitId(long hostUnitId);
}
