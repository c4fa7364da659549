package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * Base for tab views that can be told to navigate back.
 */
public interface BackNavigable extends AmenityModuleTabView, AmenityModuleContract {

    void goBack();
}
