package com.welravia.mainapp.sollarix.view;

import app.presenter.registry.AmenityModuleTabView;
import com.welravia.mainapp.sollarix.model.SollarixRoutine;
import contract.AmenityModuleContract;

/**
 * SollarixRoutinesView extends this, and SollarixTriggersViewProxy covers both through that subtype.
 */
public interface SollarixTriggersView extends AmenityModuleTabView, AmenityModuleContract {

    void openNewTriggerScreen();

    void openNewAccessoriesScreen(long[] thermostatIds);

    void openRoutineDescriptionScreen(SollarixRoutine routine);

    void openSceneSelectionScreen();
}
