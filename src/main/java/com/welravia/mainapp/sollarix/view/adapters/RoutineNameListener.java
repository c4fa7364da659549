package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.SollarixDevice;

/**
 * onRoutineCleared carries nothing, so the implementer resets its own chosen routine and name.
 */
public interface RoutineNameListener {
    void onRoutineChosen(SollarixDevice trigger);

    void onRoutineNameChanged(String newName);

    void onRoutineCleared();
}
