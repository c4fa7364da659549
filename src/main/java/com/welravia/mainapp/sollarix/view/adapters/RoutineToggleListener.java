package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * enable is the requested new state for the given routine.
 */
public interface RoutineToggleListener {
    void onRoutineOpen(SollarixDevice routine);

    void onRoutineToggled(SollarixDevice routine, boolean enable);
}
