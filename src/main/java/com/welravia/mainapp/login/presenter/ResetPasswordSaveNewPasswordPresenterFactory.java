/*
 * Supplies Moxy with the view state for saving a new password. Each call returns a new
 * ChangePasswordViewDispatcher, not a dispatcher named after this factory.
 */
package com.welravia.mainapp.login.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.auth.view.ChangePasswordViewDispatcher;

public class ResetPasswordSaveNewPasswordPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ChangePasswordViewDispatcher();
  }
}
