/*
 * Moxy presenter binder for LifestyleDisclaimerFragment. getPresenterFields returns one
 * PresenterBinding for the field named presenter, with no tag, of class DisclaimerPresenter2. Moxy
 * creates the presenter through providePresenter, which asks the fragment's createPresenter, and
 * then stores it with bind.
 */
package lifestyle;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.DisclaimerPresenter2;
import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;

/**
 * Binds the single LOCAL presenter field of LifestyleDisclaimerFragment.
 */
public class LifestyleDisclaimerPresenterBinder extends PresenterBinder<LifestyleDisclaimerFragment> {

    @Override
    public List<PresenterField<LifestyleDisclaimerFragment>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<LifestyleDisclaimerFragment>> res = new ArrayList<>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<LifestyleDisclaimerFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, DisclaimerPresenter2.class);
        }

        @Override
        public void bind(LifestyleDisclaimerFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException unless the presenter Moxy passes is a
            // DisclaimerPresenter2.
            target.presenter = (DisclaimerPresenter2) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LifestyleDisclaimerFragment target) {
            // The fragment decides how the presenter is built, so it can supply constructor
            // arguments.
            return target.createPresenter();
        }
    }
}
