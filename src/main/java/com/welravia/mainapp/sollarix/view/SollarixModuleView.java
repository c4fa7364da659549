package com.welravia.mainapp.sollarix.view;

/**
 * Sollarix modules view.
 */
public interface SollarixModuleView extends app.presenter.registry.AmenityModuleTabView, navigation.AmenityModuleContract {
    /**
     * Initialize sollarix module.
     */
    void initialize();
}
