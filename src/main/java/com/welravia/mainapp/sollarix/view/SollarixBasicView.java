package com.welravia.mainapp.sollarix.view;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * Adds only goBack to the shared tab view and module contract.
 */
public interface SollarixBasicView extends AmenityModuleTabView, AmenityModuleContract {
    void goBack();
}
