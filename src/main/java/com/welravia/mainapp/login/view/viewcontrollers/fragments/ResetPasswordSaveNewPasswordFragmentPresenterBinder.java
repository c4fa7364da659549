/*
 * Tells Moxy how to fill ResetPasswordSaveNewPasswordFragment's presenter field through one
 * binding. Unlike a plain constructor call, creation is handed to the fragment's own
 * createPresenter method, so the fragment controls how the presenter is built. bind then casts the
 * result and stores it in target.presenter.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.login.presenter.ResetPasswordSaveNewPasswordPresenter;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordSaveNewPasswordFragmentPresenterBinder
    extends PresenterBinder<ResetPasswordSaveNewPasswordFragment> {

  @Override
  public List<PresenterField<ResetPasswordSaveNewPasswordFragment>> getPresenterFields() {
    List<PresenterField<ResetPasswordSaveNewPasswordFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new ResetPasswordSaveNewPasswordPresenterBinding());

    return presenterBindings;
  }

  public class ResetPasswordSaveNewPasswordPresenterBinding
      extends PresenterField<ResetPasswordSaveNewPasswordFragment> {

    public ResetPasswordSaveNewPasswordPresenterBinding() {
      // Declares a LOCAL field tagged "presenter" with no custom id, typed as
      // ResetPasswordSaveNewPasswordPresenter.
      super("presenter", PresenterType.LOCAL, null, ResetPasswordSaveNewPasswordPresenter.class);
    }

    @Override
    public void bind(ResetPasswordSaveNewPasswordFragment target,
                  MvpPresenter presenter) {
      // createPresenter must return this exact type, or the cast throws ClassCastException.
      target.presenter = (ResetPasswordSaveNewPasswordPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        ResetPasswordSaveNewPasswordFragment delegate) {
      // Runs on the fragment instance, so any fragment state that createPresenter reads must
      // already be set when Moxy asks for the presenter.
      return delegate.createPresenter();
    }
  }
}
