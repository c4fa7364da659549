package com.welravia.mainapp.amenity.presenter;

import amenities.AmenityDetailsBroadcaster;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenityReservationPresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new AmenityDetailsBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AmenityDetailsBroadcaster();
  }
}
