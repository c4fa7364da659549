/*
 * Gives a RepairRequestCategoryPickerFragment its RepairRequestCategoryPickerPresenter under the
 * Moxy MVP library. getPresenterFields supplies one field description. Through it Moxy obtains a
 * presenter from providePresenter, then hands it to bind, which sets the fragment's presenter
 * field. The fragment must therefore expose both that field and a createPresenter method visible
 * to this package.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestCategoryPickerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class RequestCategoryPickerPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RepairRequestCategoryPickerFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestCategoryPickerFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestCategoryPickerFragment>> result = new ArrayList<>(1);
        // One field only, so the fragment gets a single injected presenter.
        result.add(new RequestCategoryPickerPresenterBinding());
        return result;
    }

    public class RequestCategoryPickerPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RepairRequestCategoryPickerFragment> {
        public RequestCategoryPickerPresenterBinding() {
            // LOCAL RepairRequestCategoryPickerPresenter under the tag "presenter". Changing the
            // class here means changing the cast in bind() too.
            super("presenter", PresenterType.LOCAL, null, RepairRequestCategoryPickerPresenter.class);
        }

        @Override
        public void bind(RepairRequestCategoryPickerFragment target, MvpPresenter presenter) {
            target.presenter = (RepairRequestCategoryPickerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RepairRequestCategoryPickerFragment target) {
            // Delegates to the fragment, which controls how the picker presenter is constructed.
            return target.createPresenter();
        }
    }
}
