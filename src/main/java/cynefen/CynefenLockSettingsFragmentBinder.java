/*
 * Gives Moxy the single presenter field of CynefenLockSettingsFragment.
 */
package cynefen;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockSettingsPresenter;
import java.util.Collections;
import java.util.List;
import moxy.MvpPresenter;

/**
 * Binds the fragment's one presenter field, made by the fragment's createPresenter.
 */
public class CynefenLockSettingsFragmentBinder extends PresenterBinder<CynefenLockSettingsFragment> {
    @Override
    public List<PresenterField<CynefenLockSettingsFragment>> getPresenterFields() {
        // Field name cynefenLockSettingsPresenter, LOCAL type and null tag keep one presenter per
        // fragment; the declared class is what bind casts to.
        return Collections.singletonList(new PresenterField<CynefenLockSettingsFragment>("cynefenLockSettingsPresenter", PresenterType.LOCAL, null, CynefenLockSettingsPresenter.class) {
            @Override
            public void bind(CynefenLockSettingsFragment target, MvpPresenter presenter) {
                // Fills the lateinit field behind bluetoothPresenter, so the base class may use it
                // only after this runs.
                target.cynefenLockSettingsPresenter = (CynefenLockSettingsPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(CynefenLockSettingsFragment target) {
                // The fragment builds the presenter, and Koin resolves its argument.
                return target.createPresenter();
            }
        });
    }
}
