/*
 * Gives Moxy the single presenter field of CynefenLockDetailFragment.
 */
package cynefen;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockDetailPresenter;
import java.util.Collections;
import java.util.List;
import moxy.MvpPresenter;

/**
 * Binds the fragment's one presenter field, made by the fragment's createPresenter.
 */
public class CynefenLockDetailFragmentBinder extends PresenterBinder<CynefenLockDetailFragment> {
    @Override
    public List<PresenterField<CynefenLockDetailFragment>> getPresenterFields() {
        // Field name cynefenLockDetailPresenter, LOCAL type and null tag, so each fragment keeps
        // its own presenter; the declared class matches the cast below.
        return Collections.singletonList(new PresenterField<CynefenLockDetailFragment>("cynefenLockDetailPresenter", PresenterType.LOCAL, null, CynefenLockDetailPresenter.class) {
            @Override
            public void bind(CynefenLockDetailFragment target, MvpPresenter presenter) {
                // Until this runs, the fragment's locationPresenter throws on access.
                target.cynefenLockDetailPresenter = (CynefenLockDetailPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(CynefenLockDetailFragment target) {
                // The fragment builds the presenter, with Koin resolving its argument.
                return target.createPresenter();
            }
        });
    }
}
