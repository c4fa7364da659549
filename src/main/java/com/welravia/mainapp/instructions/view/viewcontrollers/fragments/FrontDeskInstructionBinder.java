/*
 * Lets Moxy give FrontDeskInstructionFragment its presenter. A single LOCAL field tagged
 * "presenter" is reported by getPresenterFields. The library requests an instance through
 * providePresenter, which delegates to the fragment's createPresenter, and then calls bind, which
 * casts the instance to FrontDeskInstructionPresenter and stores it in the fragment.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class FrontDeskInstructionBinder extends PresenterBinder<FrontDeskInstructionFragment> {
    
    public class PresenterBinding extends PresenterField<FrontDeskInstructionFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FrontDeskInstructionPresenter.class);
        }

        @Override
        public void bind(FrontDeskInstructionFragment target, MvpPresenter presenter) {
            // A presenter of any class other than FrontDeskInstructionPresenter fails this cast
            // with ClassCastException.
            target.presenter = (FrontDeskInstructionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FrontDeskInstructionFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<FrontDeskInstructionFragment>> getPresenterFields() {
        // The one-entry list is created afresh on every call.
        List<PresenterField<FrontDeskInstructionFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
