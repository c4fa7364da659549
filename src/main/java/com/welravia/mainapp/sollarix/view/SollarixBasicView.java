/*
 * Joins MvpView and AmenityModuleContract into one view type with goBack.
 */
package com.welravia.mainapp.sollarix.view;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface SollarixBasicView extends MvpView, AmenityModuleContract {
    void goBack();
}
