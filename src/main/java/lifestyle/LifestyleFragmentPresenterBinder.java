/*
 * Moxy binder for LifestyleFragment. getPresenterFields returns a one-element immutable list
 * holding an anonymous PresenterField for the field named presenter. providePresenter builds a
 * LifestylePresenter without using the fragment, and bind writes the presenter Moxy passes into
 * target.presenter.
 */
package lifestyle;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.LifestylePresenter;

import java.util.Collections;
import java.util.List;

import moxy.MvpPresenter;

/** Binds LifestyleFragment's LOCAL presenter field to a new LifestylePresenter. */
public class LifestyleFragmentPresenterBinder extends PresenterBinder<LifestyleFragment> {

    @Override
    public List<PresenterField<LifestyleFragment>> getPresenterFields() {
        // singletonList cannot be changed, so callers cannot add fields to it.
        return Collections.<PresenterField<LifestyleFragment>>singletonList(
                new PresenterField<LifestyleFragment>("presenter", PresenterType.LOCAL, null, LifestylePresenter.class) {
                    @Override
                    public void bind(LifestyleFragment target, MvpPresenter presenter) {
                        // The cast throws ClassCastException unless Moxy passes a
                        // LifestylePresenter.
                        target.presenter = (LifestylePresenter) presenter;
                    }

                    @Override
                    public MvpPresenter<?> providePresenter(LifestyleFragment target) {
                        // A new presenter with no arguments; nothing is read from target.
                        return new LifestylePresenter();
                    }
                });
    }
}
