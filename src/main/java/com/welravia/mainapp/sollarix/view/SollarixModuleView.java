package com.welravia.mainapp.sollarix.view;

/**
 * Sollarix modules view.
 */
public interface SollarixModuleView extends moxy.MvpView, contract.AmenityModuleContract {
    /**
     * Leaves the routine screens, back to the routines list.
     */
    void backToRoutinesList();
}
