/*
 * Moxy view-state provider. Each getViewState call builds a new AccessoriesViewProxy, which
 * records accessory commands and replays them to views.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.AccessoriesViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccessoriesPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccessoriesViewProxy();
    }
}
