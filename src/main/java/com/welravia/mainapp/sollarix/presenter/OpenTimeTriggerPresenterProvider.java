/*
 * Moxy view-state provider. Each getViewState call builds a new TriggerScreenViewProxy for the
 * open-time trigger screen.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TriggerScreenViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenTimeTriggerPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TriggerScreenViewProxy();
    }
}
