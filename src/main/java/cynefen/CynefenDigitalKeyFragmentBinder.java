/*
 * Gives Moxy the single presenter field of CynefenDigitalKeyFragment.
 */
package cynefen;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenDigitalKeyPresenter;
import java.util.Collections;
import java.util.List;
import moxy.MvpPresenter;

/**
 * Binds the fragment's one presenter field, made by the fragment's createPresenter.
 */
public class CynefenDigitalKeyFragmentBinder extends PresenterBinder<CynefenDigitalKeyFragment> {
    @Override
    public List<PresenterField<CynefenDigitalKeyFragment>> getPresenterFields() {
        // LOCAL with a null tag ties the presenter to this fragment instead of a shared tag, and
        // the class argument matches the cast in bind.
        return Collections.singletonList(new PresenterField<CynefenDigitalKeyFragment>("cynefenDigitalKeyPresenter", PresenterType.LOCAL, null, CynefenDigitalKeyPresenter.class) {
            @Override
            public void bind(CynefenDigitalKeyFragment target, MvpPresenter presenter) {
                // Fills the lateinit field that digitalKeyPresenter reads, so the base fragment
                // can use its presenter only after this runs.
                target.cynefenDigitalKeyPresenter = (CynefenDigitalKeyPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(CynefenDigitalKeyFragment target) {
                // Creation stays in the fragment, where Koin supplies the dependency.
                return target.createPresenter();
            }
        });
    }
}
