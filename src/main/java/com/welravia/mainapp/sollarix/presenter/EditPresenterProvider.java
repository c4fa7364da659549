package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixDescriptionViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EditPresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixDescriptionViewProxy; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixDescriptionViewProxy();
    }
}
