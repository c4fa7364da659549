package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixScene;

import java.util.List;

public interface TriggerPickerView extends SollarixBasicView {

    /**
     * Receives the available triggers together with the currently selected trigger.
     */
    void showTriggerOptions(List<SollarixScene> triggers,
                            SollarixScene selectedTrigger);
}
