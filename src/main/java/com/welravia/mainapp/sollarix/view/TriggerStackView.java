package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

public interface TriggerStackView extends AmenityModuleTabView, AmenityModuleContract {

    /**
     * Back navigation through the trigger stack, separate from BackNavigable.goBack.
     */
    void goBackByTriggerStack();
}
