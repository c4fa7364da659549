package com.welravia.mainapp.login.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import app.auth.view.ResetPasswordViewDispatcher;

public class LoginPresenterFactoryD extends ViewStateProvider {
  /**
   * Returns a new ResetPasswordViewDispatcher on every call, never a shared one.
   */
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ResetPasswordViewDispatcher();
  }
}
