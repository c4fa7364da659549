/*
 * Tells Moxy how to fill AnnouncementDetailsFragment's presenter field. A single PresenterField
 * names that field and marks it LOCAL. providePresenter() creates the presenter through the
 * fragment's createPresenter(), and bind() stores it into the field.
 */
package announcements;

import app.announcements.ui.AnnouncementDetailsFragment;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contentcreator.presenter.AnnouncementDetailsPresenter;

import java.util.Collections;
import java.util.List;

import moxy.MvpPresenter;

/** Fills AnnouncementDetailsFragment.announcementDetailsPresenter with the presenter the fragment creates. */
public class AnnouncementDetailsPresenterBinder extends PresenterBinder<AnnouncementDetailsFragment> {
    @Override
    public List<PresenterField<AnnouncementDetailsFragment>> getPresenterFields() {
        return Collections.singletonList(new PresenterField<AnnouncementDetailsFragment>(
                "announcementDetailsPresenter", PresenterType.LOCAL, null, AnnouncementDetailsPresenter.class) {
            @Override
            public void bind(AnnouncementDetailsFragment target, MvpPresenter presenter) {
                // The cast needs createPresenter() to return an AnnouncementDetailsPresenter; any
                // other type throws ClassCastException here.
                target.announcementDetailsPresenter = (AnnouncementDetailsPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(AnnouncementDetailsFragment delegated) {
                return delegated.createPresenter();
            }
        });
    }
}
