/*
 * Supplies Moxy's view state by creating a new FrontDeskInstructionBroadcaster on every
 * getViewState call instead of reusing a stored instance.
 */
package com.welravia.mainapp.instructions.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import frontdesk.FrontDeskInstructionBroadcaster;

public class InstructionTypesPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FrontDeskInstructionBroadcaster();
    }
}
