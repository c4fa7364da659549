package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

// Records each view command and replays it on every attached view.
public class ServiceDetailDispatcher extends x2.a_2<ServiceDetailView> implements ServiceDetailView {

    @Override
    public void showDetails(ServiceRequest data) {
        // Views are called and c.a runs only when d holds at least one view.
        ShowDetailsEvent event = new ShowDetailsEvent(data);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ServiceDetailView v : d) v.showDetails(data);
            c.a(event);
        }
    }

    /**
     * Registered under "showData" while replaying showDetails with the stored request.
     */
    public class ShowDetailsEvent extends x2.b_2<ServiceDetailView> {
        public final ServiceRequest detail;

        ShowDetailsEvent(ServiceRequest detail) {
            super("showData", y2.a_2.class);
            this.detail = detail;
        }

        @Override
        public void a(ServiceDetailView viewStrategy) {
            viewStrategy.showDetails(detail);
        }
    }
}
