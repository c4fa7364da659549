/*
 * Gives Moxy the login screen's view state. Every getViewState call builds a fresh
 * LoginViewDispatcher.
 */
package com.welravia.mainapp.login.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.auth.view.LoginViewDispatcher;

public class LoginPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new LoginViewDispatcher();
  }
}
