/*
 * Supplies Moxy with the view state for the password-reset screen. A new
 * ResetPasswordViewDispatcher is built on each call.
 */
package com.welravia.mainapp.login.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.auth.view.ResetPasswordViewDispatcher;

public class ResetPasswordPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ResetPasswordViewDispatcher();
  }
}
