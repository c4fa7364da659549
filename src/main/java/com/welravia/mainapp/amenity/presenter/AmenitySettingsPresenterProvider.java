package com.welravia.mainapp.amenity.presenter;

import app.requests.ui.LogsViewNotifier;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenitySettingsPresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new LogsViewNotifier as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LogsViewNotifier();
  }
}
