/*
 * Moxy view contract whose one command is goBackByTriggerStack.
 */
package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface TriggerStackView extends MvpView, AmenityModuleContract {

    void goBackByTriggerStack();
}
