package com.welravia.mainapp.instructions.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import frontdesk.FrontDeskInstructionBroadcaster;

/**
 * Each call returns a new FrontDeskInstructionBroadcaster; it must be an MvpViewState.
 */
public class InstructionTypesPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FrontDeskInstructionBroadcaster();
    }
}
