package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * onAddAccessoriesClicked carries nothing, so the implementer sends the accessories it already holds.
 */
public interface RoutineNameListener {
    void onAccessoryRemove(SollarixDevice accessory);

    void onSceneNameChanged(String newName);

    void onAddAccessoriesClicked();
}
