/*
 * Provides Moxy with a view state: each getViewState call creates and returns a new
 * InstructionsPresenter, never a shared one.
 */
package com.welravia.mainapp.instructions.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import viewstates.InstructionsPresenter;

public class InstructionsPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InstructionsPresenter();
    }
}
