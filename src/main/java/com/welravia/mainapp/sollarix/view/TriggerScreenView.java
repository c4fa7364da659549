/*
 * Moxy view contract whose one command opens an editor for a given time trigger.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface TriggerScreenView extends MvpView, AmenityModuleContract {

    void showOpenTimeTrigger(SollarixTimeTrigger trigger);
}
