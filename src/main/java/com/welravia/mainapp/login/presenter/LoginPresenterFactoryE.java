package com.welravia.mainapp.login.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import app.auth.view.ChangePasswordViewDispatcher;

public class LoginPresenterFactoryE extends ViewStateProvider {
  /**
   * Returns a new ChangePasswordViewDispatcher on every call; no instance is ever shared.
   */
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ChangePasswordViewDispatcher();
  }
}
