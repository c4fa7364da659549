package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

public interface TriggerScreenView extends AmenityModuleTabView, AmenityModuleContract {

    /**
     * The one call a view must handle to show a time trigger.
     */
    void showOpenTimeTrigger(SollarixTimeTrigger trigger);
}
