/*
 * Tells Moxy how to fill LoginFragment's presenter field through a single binding.
 * providePresenter builds a LoginPresenter, and bind casts it and writes it into target.presenter.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.login.presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class LoginFragmentPresenterBinder extends PresenterBinder<LoginFragment> {

  @Override
  public List<PresenterField<LoginFragment>> getPresenterFields() {
    List<PresenterField<LoginFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new LoginPresenterBinding());

    return presenterBindings;
  }

  public class LoginPresenterBinding extends PresenterField<LoginFragment> {

    public LoginPresenterBinding() {
      // Registers the field tag "presenter" as LOCAL with no custom id, keyed by LoginPresenter's
      // class.
      super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
    }

    @Override
    public void bind(LoginFragment target, MvpPresenter presenter) {
      // The cast fails if Moxy supplies anything other than a LoginPresenter.
      target.presenter = (LoginPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LoginFragment delegate) {
      // Builds a new presenter with no constructor arguments and never reads the fragment.
      return new LoginPresenter();
    }
  }
}
