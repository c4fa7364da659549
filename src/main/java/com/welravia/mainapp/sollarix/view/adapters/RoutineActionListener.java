package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * Only onAccessoryRemove takes an argument; the rest act on the routine the implementer holds.
 */
public interface RoutineActionListener {
    void onAddAccessoriesClicked();

    void onChooseTriggerClicked();

    void onChooseSceneClicked();

    void onAccessoryRemove(SollarixDevice accessory);

    void onSceneRemove();

    void onTriggerRemove();
}
