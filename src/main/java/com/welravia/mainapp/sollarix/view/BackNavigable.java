/*
 * Moxy view contract whose one command is goBack.
 */
package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface BackNavigable extends MvpView, AmenityModuleContract {

    void goBack();
}
