package com.welravia.mainapp.instructions.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import frontdesk.FrontDeskInstructionsBroadcaster;

/**
 * Each call returns a new FrontDeskInstructionsBroadcaster, never a cached one.
 */
public class InstructionsListPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FrontDeskInstructionsBroadcaster();
    }
}
