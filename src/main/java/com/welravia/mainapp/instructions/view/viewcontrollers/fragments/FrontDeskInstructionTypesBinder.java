/*
 * Declares FrontDeskInstructionTypesFragment's one presenter to Moxy as a LOCAL field tagged
 * "presenter". Creation is handed back to the fragment through createPresenter, so the fragment
 * chooses the constructor arguments. After that, bind casts the instance to
 * FrontDeskInstructionTypesPresenter and writes it into the fragment's presenter field.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionTypesPresenter;

import java.util.ArrayList;
import java.util.List;

public class FrontDeskInstructionTypesBinder extends PresenterBinder<FrontDeskInstructionTypesFragment> {
    
    public class PresenterBinding extends PresenterField<FrontDeskInstructionTypesFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FrontDeskInstructionTypesPresenter.class);
        }

        @Override
        public void bind(FrontDeskInstructionTypesFragment target, MvpPresenter presenter) {
            // The cast requires a FrontDeskInstructionTypesPresenter, matching the class passed to
            // the constructor, and any other type throws ClassCastException.
            target.presenter = (FrontDeskInstructionTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FrontDeskInstructionTypesFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<FrontDeskInstructionTypesFragment>> getPresenterFields() {
        // A new single-element list is built on each call.
        List<PresenterField<FrontDeskInstructionTypesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
