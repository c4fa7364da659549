/*
 * Moxy view-state provider. Each getViewState call returns a new GuestViewBroadcaster, and no
 * instance is cached between calls.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.GuestViewBroadcaster;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PickerPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GuestViewBroadcaster();
    }
}
