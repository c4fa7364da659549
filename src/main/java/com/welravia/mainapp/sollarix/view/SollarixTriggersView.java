package com.welravia.mainapp.sollarix.view;

import moxy.MvpView;
import com.welravia.mainapp.sollarix.model.SollarixRoutine;
import contract.AmenityModuleContract;

/**
 * SollarixRoutinesView extends this, and SollarixTriggersViewProxy covers both through that subtype.
 */
public interface SollarixTriggersView extends MvpView, AmenityModuleContract {

    void openNewTriggerScreen();

    void openNewAccessoriesScreen(long[] excludedDevices);

    void openRoutineDescriptionScreen(SollarixRoutine routine);

    void openSceneSelectionScreen();
}
