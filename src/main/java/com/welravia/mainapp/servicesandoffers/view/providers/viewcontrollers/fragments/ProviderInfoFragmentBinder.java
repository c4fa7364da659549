/*
 * Connects ProviderInfoFragment to a ProviderInfoPresenter through Moxy. The single
 * PresenterBinding from getPresenterFields is used to create the presenter via providePresenter
 * when none is stored for its tag. bind then writes that presenter into the fragment's presenter
 * field.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProviderInfoFragmentBinder extends PresenterBinder<ProviderInfoFragment> {

    @Override
    public List<PresenterField<ProviderInfoFragment>> getPresenterFields() {
        // Capacity matches the one binding added.
        final List<PresenterField<ProviderInfoFragment>> res = new ArrayList<PresenterField<ProviderInfoFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<ProviderInfoFragment> {
        public PresenterBinding() {
            // The tag "presenter" under LOCAL scope keys the stored presenter to this fragment;
            // the class argument must line up with the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ProviderInfoPresenter.class);
        }

        @Override
        public void bind(ProviderInfoFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if handed another presenter type, and the field must stay
            // visible to this package.
            target.presenter = (ProviderInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderInfoFragment target) {
            // Delegates construction to the fragment's createPresenter, so the fragment controls
            // how the presenter is made.
            return target.createPresenter();
        }
    }
}
