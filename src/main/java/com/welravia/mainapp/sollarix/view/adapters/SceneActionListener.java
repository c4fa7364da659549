package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixScene;

/**
 * Single callback that receives the SollarixScene that was chosen.
 */
public interface SceneActionListener {
    void onSceneSelected(SollarixScene scene);
}
