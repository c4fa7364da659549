/*
 * Tells Moxy how to fill ResetPasswordFragment's presenter field. The one binding returned by
 * getPresenterFields creates a ResetPasswordPresenter, and its bind step casts that presenter into
 * target.presenter.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.login.presenter.ResetPasswordPresenter;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordFragmentPresenterBinder extends PresenterBinder<ResetPasswordFragment> {

  @Override
  public List<PresenterField<ResetPasswordFragment>> getPresenterFields() {
    List<PresenterField<ResetPasswordFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new ResetPasswordPresenterBinding());

    return presenterBindings;
  }

  public class ResetPasswordPresenterBinding extends PresenterField<ResetPasswordFragment> {

    public ResetPasswordPresenterBinding() {
      // The tag "presenter", LOCAL scope, a null id and the presenter class together describe the
      // single field.
      super("presenter", PresenterType.LOCAL, null, ResetPasswordPresenter.class);
    }

    @Override
    public void bind(ResetPasswordFragment target, MvpPresenter presenter) {
      // The cast throws if the presenter handed in is not a ResetPasswordPresenter.
      target.presenter = (ResetPasswordPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ResetPasswordFragment delegate) {
      // Needs nothing from the fragment; the presenter is constructed with no arguments.
      return new ResetPasswordPresenter();
    }
  }
}
