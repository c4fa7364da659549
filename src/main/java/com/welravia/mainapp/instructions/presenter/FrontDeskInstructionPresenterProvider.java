package com.welravia.mainapp.instructions.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import frontdesk.InstructionEditBroadcaster;

/**
 * Each call returns a new InstructionEditBroadcaster, never a shared instance.
 */
public class FrontDeskInstructionPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InstructionEditBroadcaster();
    }
}
