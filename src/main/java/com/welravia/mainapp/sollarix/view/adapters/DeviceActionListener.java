package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;

/**
 * Every callback receives the SollarixRoutine of the row it concerns.
 */
public interface DeviceActionListener {
    void onRoutineToggled(SollarixRoutine item);
    void onRoutineRemove(SollarixRoutine item);

    void onRoutineEdit(SollarixRoutine item);
}
