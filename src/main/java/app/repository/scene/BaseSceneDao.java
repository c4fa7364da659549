/*
 * Abstract queries over Scene rows. The scene list and a single scene with its actions come back
 * as LiveData. A scene is deleted by its id.
 */
package app.repository.scene;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.scene.Scene;
import com.sollarix.core.model.scene.SceneWithActions;

import db.BaseDao;

import java.util.List;

/**
 * Scene rows; the SQL is in SceneDaoImpl.
 */
public abstract class BaseSceneDao extends BaseDao<Scene> {
    public abstract void deleteAll();

    public abstract void deleteScene(long sceneId);

    public abstract LiveData<List<Scene>> getAllScenes();

    public abstract LiveData<SceneWithActions> getSceneWithActions(long sceneId);
}
