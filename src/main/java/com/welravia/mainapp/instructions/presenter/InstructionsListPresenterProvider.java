/*
 * Answers each getViewState request from Moxy with a freshly constructed
 * FrontDeskInstructionsBroadcaster, keeping no instance between calls.
 */
package com.welravia.mainapp.instructions.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import frontdesk.FrontDeskInstructionsBroadcaster;

public class InstructionsListPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FrontDeskInstructionsBroadcaster();
    }
}
