/*
 * Wires FrontDeskInstructionsFragment to its presenter for Moxy. The only field listed is LOCAL
 * and tagged "presenter". providePresenter calls the fragment's createPresenter to obtain an
 * instance, and bind then casts it to FrontDeskInstructionsPresenter and assigns it to the
 * fragment's presenter field.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class FrontDeskInstructionsBinder extends PresenterBinder<FrontDeskInstructionsFragment> {
    
    public class PresenterBinding extends PresenterField<FrontDeskInstructionsFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FrontDeskInstructionsPresenter.class);
        }

        @Override
        public void bind(FrontDeskInstructionsFragment target, MvpPresenter presenter) {
            // Any presenter that is not a FrontDeskInstructionsPresenter makes this cast throw
            // ClassCastException.
            target.presenter = (FrontDeskInstructionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FrontDeskInstructionsFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<FrontDeskInstructionsFragment>> getPresenterFields() {
        // A fresh list holding only this binding is returned on each call.
        List<PresenterField<FrontDeskInstructionsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
