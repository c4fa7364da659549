package com.welravia.mainapp.amenity.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenityModulePresenterProvider extends ViewStateProvider {

  /**
   * Returns a new view state object on every call.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TabViewState();
  }

  /** The tabs' view takes no commands: an empty view state that is the view. */
  static final class TabViewState extends MvpViewState<MvpView> implements MvpView {
  }
}
