/*
 * Tells Moxy how to fill BuildingSelectionFragment's presenter field. getPresenterFields returns
 * exactly one binding. That binding's providePresenter creates the BuildingsPresenter, and its
 * bind casts the presenter and stores it in target.presenter.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.login.presenter.BuildingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class BuildingsFragmentPresenterBinder extends PresenterBinder<BuildingSelectionFragment> {

  @Override
  public List<PresenterField<BuildingSelectionFragment>> getPresenterFields() {
    List<PresenterField<BuildingSelectionFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new BuildingsPresenterBinding());

    return presenterBindings;
  }

  public class BuildingsPresenterBinding extends PresenterField<BuildingSelectionFragment> {

    public BuildingsPresenterBinding() {
      // LOCAL ties the presenter to this fragment's delegate. The null argument means no custom
      // presenter id is used.
      super("presenter", PresenterType.LOCAL, null, BuildingsPresenter.class);
    }

    @Override
    public void bind(BuildingSelectionFragment target, MvpPresenter presenter) {
      // Throws ClassCastException if the presenter passed in is not a BuildingsPresenter.
      target.presenter = (BuildingsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BuildingSelectionFragment delegate) {
      // The fragment argument is ignored; the presenter is built with no constructor arguments.
      return new BuildingsPresenter();
    }
  }
}
