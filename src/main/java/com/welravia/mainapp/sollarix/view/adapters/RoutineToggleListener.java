package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * selected is the requested new selection state of the given accessory.
 */
public interface RoutineToggleListener {
    void onAccessoryChanged(SollarixDevice accessory);

    void onAccessorySelected(SollarixDevice accessory, boolean selected);
}
