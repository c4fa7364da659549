/*
 * Moxy view-state provider. Each getViewState call returns a new TriggersViewGroup, and no
 * instance is cached between calls.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TriggersViewGroup;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DaySelectPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TriggersViewGroup();
    }
}
