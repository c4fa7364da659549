package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixScene;

/**
 * Each callback receives the SollarixScene of the row acted on.
 */
public interface SceneItemListener {
    void onSceneRun(SollarixScene item);

    void onSceneEdit(SollarixScene item);

    void onSceneRemove(SollarixScene item);
}
