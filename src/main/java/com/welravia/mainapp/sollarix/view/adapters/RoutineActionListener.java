package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * Only onRoutineSelected takes an argument; the rest act on the routine the implementer holds.
 */
public interface RoutineActionListener {
    void onRoutineAdd();

    void onRoutineEdit();

    void onRoutineDelete();

    void onRoutineSelected(SollarixDevice device);

    void onRoutineRun();

    void onRoutineStop();
}
