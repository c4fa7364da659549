package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixScene;

import java.util.List;

public interface TriggerPickerView extends SollarixBasicView {

    /**
     * Receives the available scenes together with the currently selected scene.
     */
    void showScenes(List<SollarixScene> scenes,
                            SollarixScene selectedScene);
}
