package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

// Records each view command and replays it on every attached view.
public class ServiceDetailDispatcher extends moxy.viewstate.MvpViewState<ServiceDetailView> implements ServiceDetailView {

    @Override
    public void showDetails(ServiceRequest data) {
        // Views are called and viewCommands.afterApply runs only when views holds at least one view.
        ShowDetailsEvent event = new ShowDetailsEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ServiceDetailView v : views) v.showDetails(data);
            viewCommands.afterApply(event);
        }
    }

    /**
     * Registered under "showData" while replaying showDetails with the stored request.
     */
    public class ShowDetailsEvent extends moxy.viewstate.ViewCommand<ServiceDetailView> {
        public final ServiceRequest detail;

        ShowDetailsEvent(ServiceRequest detail) {
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.detail = detail;
        }

        @Override
        public void apply(ServiceDetailView viewStrategy) {
            viewStrategy.showDetails(detail);
        }
    }
}
