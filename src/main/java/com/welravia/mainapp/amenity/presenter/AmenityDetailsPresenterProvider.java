package com.welravia.mainapp.amenity.presenter;

import amenities.AmenityListBroadcaster;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenityDetailsPresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new AmenityListBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AmenityListBroadcaster();
  }
}
