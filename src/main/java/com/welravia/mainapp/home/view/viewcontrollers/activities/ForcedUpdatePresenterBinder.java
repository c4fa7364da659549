/*
 * Lets Moxy attach one presenter to ForcedUpdateActivity. getPresenterFields reports a single
 * LOCAL field tagged "presenter". The library obtains an instance through providePresenter, which
 * leaves construction to the activity's createPresenter, and then passes it to bind, which stores
 * it in the activity's presenter field.
 */
package com.welravia.mainapp.home.view.viewcontrollers.activities;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.home.presenter.ForcedUpdatePresenter;

import java.util.ArrayList;
import java.util.List;

public class ForcedUpdatePresenterBinder extends PresenterBinder<ForcedUpdateActivity> {
    
    public class PresenterBinding extends PresenterField<ForcedUpdateActivity> {
        public PresenterBinding() {
            // The arguments are the tag, the scope type, a null presenter id and the class of
            // presenter this field holds.
            super("presenter", PresenterType.LOCAL, null, ForcedUpdatePresenter.class);
        }

        @Override
        public void bind(ForcedUpdateActivity target, MvpPresenter presenter) {
            // The cast requires a ForcedUpdatePresenter here, and any other type throws
            // ClassCastException.
            target.presenter = (ForcedUpdatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForcedUpdateActivity target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<ForcedUpdateActivity>> getPresenterFields() {
        List<PresenterField<ForcedUpdateActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
