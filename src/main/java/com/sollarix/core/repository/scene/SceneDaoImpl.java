/*
 * Serves Scene rows, and scenes with their actions, from hand-written SQL. ROW maps Scene columns
 * and ACTION maps SceneAction columns. getSceneWithActions combines both inside one LiveData that
 * watches both tables, while getAllScenes watches only Scene.
 */
package com.sollarix.core.repository.scene;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.repository.scene.BaseSceneDao;
import com.sollarix.core.model.action.SceneAction;
import com.sollarix.core.model.scene.Scene;
import com.sollarix.core.model.scene.SceneWithActions;
import db.DaoSupport;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the `Scene` table on the Room database.
 */
public final class SceneDaoImpl extends BaseSceneDao {
    /**
     * Table list given to DaoSupport.live by getAllScenes; getSceneWithActions passes its own
     * two-table list.
     */
    private static final String[] TABLES = {"Scene"};

    private final RoomDatabase db;

    public SceneDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * id is written, so rows keep the scene ids carried by the objects.
     */
    private static ContentValues values(Scene obj) {
        ContentValues v = new ContentValues();
        v.put("id", obj.getId());
        v.put("unit", obj.getUnit());
        v.put("name", obj.getName());
        v.put("backgroundPhoto", obj.getBackgroundPhoto());
        v.put("isInARoutine", obj.isInARoutine());
        return v;
    }

    @Override
    public long insert(Scene obj) {
        return DaoSupport.insert(db, "Scene", values(obj));
    }

    @Override
    public void update(Scene obj) {
        DaoSupport.update(db, "Scene", values(obj), "id", obj.getId());
    }

    @Override
    public void deleteAll() {
        DaoSupport.exec(db, "DELETE FROM `Scene`");
    }

    /**
     * unit is read through ln to allow null, matching Scene.unit.
     */
    private static final DaoSupport.Row<Scene> ROW = c -> new Scene(DaoSupport.l(c, "id"), DaoSupport.ln(c, "unit"), DaoSupport.s(c, "name"),
            DaoSupport.s(c, "backgroundPhoto"), DaoSupport.b(c, "isInARoutine"));

    /**
     * Maps SceneAction rows and is used only by getSceneWithActions; device, room, scene and
     * feature are read as nullable.
     */
    private static final DaoSupport.Row<SceneAction> ACTION = c -> new SceneAction(DaoSupport.l(c, "id"), DaoSupport.ln(c, "device"),
            DaoSupport.ln(c, "room"), DaoSupport.ln(c, "scene"), DaoSupport.ln(c, "feature"), DaoSupport.b(c, "active"),
            DaoSupport.f(c, "value"), DaoSupport.b(c, "canDelete"));

    @Override
    public void deleteScene(long sceneId) {
        // The statement deletes only from Scene; SceneAction rows for that scene are not touched
        // by it.
        DaoSupport.exec(db, "DELETE FROM `Scene` WHERE `id` = ?", sceneId);
    }

    @Override
    public LiveData<List<Scene>> getAllScenes() {
        return DaoSupport.live(db, TABLES, ROW, "SELECT * FROM `Scene`");
    }

    @Override
    public LiveData<SceneWithActions> getSceneWithActions(long sceneId) {
        // Room's invalidation tracker re-runs the callable when either Scene or SceneAction
        // changes, so editing an action also refreshes this result. false means the two reads are
        // not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"Scene", "SceneAction"}, false, () -> {
            Scene scene = DaoSupport.first(db, ROW, "SELECT * FROM `Scene` WHERE `id` = ?", sceneId);
            // If the Scene lookup gives null, the LiveData emits null rather than a
            // SceneWithActions with no actions. For example, scene 5 with two SceneAction rows
            // yields both actions in one object.
            return scene == null ? null : new SceneWithActions(scene,
                    DaoSupport.query(db, ACTION, "SELECT * FROM `SceneAction` WHERE `scene` = ?", sceneId));
        });
    }
}
