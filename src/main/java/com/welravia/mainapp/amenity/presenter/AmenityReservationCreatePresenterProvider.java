package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationsBroadcaster;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmenityReservationCreatePresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new ReservationsBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ReservationsBroadcaster();
  }
}
