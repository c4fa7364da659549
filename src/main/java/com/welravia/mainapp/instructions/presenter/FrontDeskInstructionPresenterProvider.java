/*
 * Serves Moxy a view state: each call to getViewState constructs and returns a brand-new
 * InstructionEditBroadcaster, nothing being cached.
 */
package com.welravia.mainapp.instructions.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import frontdesk.InstructionEditBroadcaster;

public class FrontDeskInstructionPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InstructionEditBroadcaster();
    }
}
