package com.welravia.mainapp.instructions.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import viewstates.InstructionsPresenter;

/**
 * Each call returns a new InstructionsPresenter; the return type requires it to be an
 * MvpViewState.
 */
public class InstructionsPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InstructionsPresenter();
    }
}
