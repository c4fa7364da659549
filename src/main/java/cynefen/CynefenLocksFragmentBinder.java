/*
 * Gives Moxy the single presenter field of CynefenLocksFragment.
 */
package cynefen;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLocksPresenter;
import java.util.Collections;
import java.util.List;
import moxy.MvpPresenter;

/**
 * Binds the fragment's one presenter field, made by the fragment's createPresenter.
 */
public class CynefenLocksFragmentBinder extends PresenterBinder<CynefenLocksFragment> {
    @Override
    public List<PresenterField<CynefenLocksFragment>> getPresenterFields() {
        // LOCAL type with a null tag, so the presenter is this fragment's own; the declared class
        // matches the cast in bind.
        return Collections.singletonList(new PresenterField<CynefenLocksFragment>("cynefenLocksPresenter", PresenterType.LOCAL, null, CynefenLocksPresenter.class) {
            @Override
            public void bind(CynefenLocksFragment target, MvpPresenter presenter) {
                // Fills the lateinit field that the presenter property returns.
                target.cynefenLocksPresenter = (CynefenLocksPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(CynefenLocksFragment target) {
                // Creation is left to the fragment's createPresenter, where Koin supplies the
                // dependency.
                return target.createPresenter();
            }
        });
    }
}
