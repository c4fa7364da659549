package com.welravia.mainapp.amenity.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmenityModulePresenterProvider extends ViewStateProvider {

  /**
   * Returns a new view state object on every call.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new v2.f_2();
  }
}
