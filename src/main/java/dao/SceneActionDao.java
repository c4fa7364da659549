/*
 * Declares database operations on scene actions: delete all, delete by id, and lookup by device
 * and scene. Deleting one entity or a list of them goes through deleteById, so only each item's id
 * matters.
 */
package dao;

import com.sollarix.core.model.action.SceneAction;

import db.BaseDao;

import java.util.List;

public abstract class SceneActionDao extends BaseDao<SceneAction> {
    public abstract void deleteById(long id);

    public abstract void deleteAll();

    public abstract List<SceneAction> getActionsForDeviceAndScene(long deviceId, long sceneId);

    public void delete(SceneAction item) {
        deleteById(item.getId());
    }

    public void delete(List<? extends SceneAction> items) {
        for (SceneAction item : items) delete(item);
    }
}
