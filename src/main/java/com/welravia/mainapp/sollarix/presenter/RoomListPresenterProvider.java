/*
 * Moxy view-state provider. Each getViewState call builds a new RoomListViewProxy, which records
 * room-list commands for replay.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.RoomListViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RoomListPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RoomListViewProxy();
    }
}
