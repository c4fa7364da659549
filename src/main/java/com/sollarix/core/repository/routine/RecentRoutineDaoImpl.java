/*
 * Stores RecentRoutine rows, each a timestamp with a routine id, name and active flag, and serves
 * them as LiveData ordered by timestamp. updateActiveState keeps the copied active flag in step
 * for all rows of one routine.
 */
package com.sollarix.core.repository.routine;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.repository.routine.RecentRoutineDao;
import com.sollarix.core.model.routine.RecentRoutine;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `RecentRoutine` table on the Room database.
 */
public final class RecentRoutineDaoImpl extends RecentRoutineDao {
    /**
     * Passed to DaoSupport.live in getAll as the table that query reads.
     */
    private static final String[] TABLES = {"RecentRoutine"};

    private final RoomDatabase db;

    public RecentRoutineDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * id is left out, so insert leaves the key to the table while update matches on id.
     */
    private static ContentValues values(RecentRoutine obj) {
        ContentValues v = new ContentValues();
        v.put("timestamp", obj.getTimestamp());
        v.put("routineId", obj.getRoutineId());
        v.put("routineName", obj.getRoutineName());
        v.put("routineActive", obj.getRoutineActive());
        return v;
    }

    @Override
    public long insert(RecentRoutine obj) {
        return DaoSupport.insert(db, "RecentRoutine", values(obj));
    }

    @Override
    public void update(RecentRoutine obj) {
        DaoSupport.update(db, "RecentRoutine", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `RecentRoutine`");
    }

    @Override
    public LiveData<List<RecentRoutine>> getAll() {
        // timestamp is read as text, so ORDER BY sorts it as text. Newest-first holds only while
        // the stored format sorts lexically, such as a fixed-width date-time.
        return DaoSupport.live(db, TABLES, c -> {
            RecentRoutine r = new RecentRoutine(DaoSupport.s(c, "timestamp"), DaoSupport.l(c, "routineId"), DaoSupport.s(c, "routineName"),
                    DaoSupport.b(c, "routineActive"));
            // The id is set after construction because the constructor takes only the four data
            // columns.
            r.setId(DaoSupport.l(c, "id"));
            return r;
        }, "SELECT * FROM `RecentRoutine` ORDER BY `timestamp` DESC");
    }

    @Override
    public void updateActiveState(long routineId, boolean active) {
        // The flag is bound as 1 or 0. For example, updateActiveState(42, false) sets
        // routineActive to 0 on every row whose routineId is 42 and leaves other routines alone.
        DaoSupport.exec(db, "UPDATE `RecentRoutine` SET `routineActive` = ? WHERE `routineId` = ?", active ? 1 : 0, routineId);
    }
}
