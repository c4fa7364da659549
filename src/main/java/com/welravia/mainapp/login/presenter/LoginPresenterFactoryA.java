package com.welravia.mainapp.login.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import app.auth.view.TitleColorViewDispatcher;

public class LoginPresenterFactoryA extends ViewStateProvider {
  /**
   * Returns a new TitleColorViewDispatcher on every call, never a shared one.
   */
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new TitleColorViewDispatcher();
  }
}
