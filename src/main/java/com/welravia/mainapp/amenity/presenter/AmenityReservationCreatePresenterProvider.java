package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationsBroadcaster;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenityReservationCreatePresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new ReservationsBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ReservationsBroadcaster();
  }
}
