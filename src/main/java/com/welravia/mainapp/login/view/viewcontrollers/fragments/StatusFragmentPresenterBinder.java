/*
 * Gives Moxy a single LOCAL presenter field for the reset-password status message fragment. The
 * fragment's createPresenter decides how the presenter is built, since StatusColorPresenter takes
 * an isSuccess flag in its constructor.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.login.presenter.StatusColorPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds StatusColorPresenter into ResetPasswordStatusMessageFragment. providePresenter supplies it, then
 * bind stores it.
 */
public class StatusFragmentPresenterBinder extends PresenterBinder<ResetPasswordStatusMessageFragment> {

  @Override
  public List<PresenterField<ResetPasswordStatusMessageFragment>> getPresenterFields() {
    List<PresenterField<ResetPasswordStatusMessageFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new StatusPresenterBinding());

    return presenterBindings;
  }

  public class StatusPresenterBinding extends PresenterField<ResetPasswordStatusMessageFragment> {

    public StatusPresenterBinding() {
      // Field tagged "presenter", LOCAL to the fragment, with a null custom id and
      // StatusColorPresenter as its class.
      super("presenter", PresenterType.LOCAL, null, StatusColorPresenter.class);
    }

    @Override
    public void bind(ResetPasswordStatusMessageFragment target,
                  MvpPresenter presenter) {
      // Throws ClassCastException if the presenter is not a StatusColorPresenter.
      target.presenter = (StatusColorPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        ResetPasswordStatusMessageFragment delegate) {
      // Delegates to the fragment, the only code shown here that can supply the isSuccess
      // constructor argument.
      return delegate.createPresenter();
    }
  }
}
