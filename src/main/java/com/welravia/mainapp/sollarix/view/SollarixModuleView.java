package com.welravia.mainapp.sollarix.view;

/**
 * Sollarix modules view.
 */
public interface SollarixModuleView extends moxy.MvpView, contract.AmenityModuleContract {
    /**
     * Initialize sollarix module.
     */
    void initialize();
}
