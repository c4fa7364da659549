/*
 * Supplies the presenter binding for the services activity. getPresenterFields returns one binding
 * that names the activity's "presenter" field, marks it as local, and creates a new
 * ServicesPresenter when asked. The binding framework then calls bind to store that presenter in
 * the activity's field, so bind casts the general presenter to the concrete type the field
 * declares.
 */
package app.services;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesPresenter;
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.ServicesActivity;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

public class ServicesPresenterProvider extends PresenterBinder<ServicesActivity>
{

    // Binds the activity's "presenter" field to a locally scoped ServicesPresenter.
    public class ServicesPresenterBinding extends PresenterField<ServicesActivity>
    {

        @Override
        public MvpPresenter<?> providePresenter(ServicesActivity activity)
        {
            return new ServicesPresenter();
        }

        @Override
        public void bind(ServicesActivity activity, MvpPresenter presenter)
        {
            activity.presenter = (ServicesPresenter)presenter;
        }

        public ServicesPresenterBinding()
        {
            super("presenter", PresenterType.LOCAL, null, ServicesPresenter.class);
        }
    }


    public ServicesPresenterProvider()
    {
    }

    @Override
    public List<PresenterField<ServicesActivity>> getPresenterFields()
    {
        // The capacity of one matches the single binding added below.
        List<PresenterField<ServicesActivity>> list = new ArrayList<>(1);
        list.add(new ServicesPresenterBinding());
        return list;
    }


}
