/*
 * Lets Moxy attach a RequestInfoPresenter to RequestInfoFragment. getPresenterFields exposes one
 * PresenterBinding. providePresenter builds the presenter when none is stored under the tag, and
 * bind places it in the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RequestInfoFragmentBinder extends PresenterBinder<RequestInfoFragment> {

    @Override
    public List<PresenterField<RequestInfoFragment>> getPresenterFields() {
        // Capacity equals the one binding added.
        final List<PresenterField<RequestInfoFragment>> res = new ArrayList<PresenterField<RequestInfoFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<RequestInfoFragment> {
        public PresenterBinding() {
            // The "presenter" tag under LOCAL scope keys the stored presenter to this fragment;
            // the class must agree with the cast in bind.
            super("presenter", PresenterType.LOCAL, null, RequestInfoPresenter.class);
        }

        @Override
        public void bind(RequestInfoFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if given another presenter type.
            target.presenter = (RequestInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestInfoFragment target) {
            // Construction is delegated to the fragment's createPresenter, so the fragment decides
            // how the presenter is built.
            return target.createPresenter();
        }
    }
}
