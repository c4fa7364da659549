package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestCategoryPickerPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class RequestCategoryPickerPresenterBinder extends v2.h_2<RepairRequestCategoryPickerFragment> {
    @Override
    public List<w2.a_2<RepairRequestCategoryPickerFragment>> a() {
        // Always a single binding.
        List<w2.a_2<RepairRequestCategoryPickerFragment>> result = new ArrayList<>(1);
        result.add(new RequestCategoryPickerPresenterBinding());
        return result;
    }

    public class RequestCategoryPickerPresenterBinding extends w2.a_2<RepairRequestCategoryPickerFragment> {
        public RequestCategoryPickerPresenterBinding() {
            // LOCAL RepairRequestCategoryPickerPresenter under the tag "presenter". Changing the
            // class here means changing the cast in a() too.
            super("presenter", PresenterType.LOCAL, null, RepairRequestCategoryPickerPresenter.class);
        }

        @Override
        public void a(RepairRequestCategoryPickerFragment target, d_2 presenter) {
            // Throws ClassCastException if handed any other presenter type.
            target.presenter = (RepairRequestCategoryPickerPresenter) presenter;
        }

        @Override
        public d_2<?> e(RepairRequestCategoryPickerFragment target) {
            // Creation is delegated to the picker fragment's createPresenter().
            return target.createPresenter();
        }
    }
}
