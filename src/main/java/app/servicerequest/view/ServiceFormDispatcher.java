package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.Provider2;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;
import com.welravia.mainapp.unitlookup.model.Occupant;

// Records each view command and replays it on every attached view.
public class ServiceFormDispatcher extends x2.a_2<ServiceFormView> implements ServiceFormView {

    @Override
    public void showValidationError(String errorMessage) {
        ValidationErrorEvent event = new ValidationErrorEvent(errorMessage);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ServiceFormView v : d)
                v.showValidationError(errorMessage);
            c.a(event);
        }
    }

    @Override
    public void showOccupantData(Provider2 provider2,
                                 ServiceRequestForm form, Occupant occupant) {
        // c.b always receives the event; views are called and c.a runs only when d is non-null and
        // non-empty. All three arguments are kept as given, nulls included.
        OccupantDataEvent event = new OccupantDataEvent(provider2, form, occupant);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ServiceFormView v : d)
                v.showOccupantData(provider2, form, occupant);
            c.a(event);
        }
    }

    @Override
    public void backToList() {
        BackToListEvent event = new BackToListEvent();
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (ServiceFormView v : d) v.backToList();
            c.a(event);
        }
    }

    /**
     * Replays showValidationError with the stored message.
     */
    public class ValidationErrorEvent extends x2.b_2<ServiceFormView> {
        public final String error;

        ValidationErrorEvent(String error) {
            super("showValidationError", y2.c_2.class);
            this.error = error;
        }

        @Override
        public void a(ServiceFormView viewStrategy) {
            viewStrategy.showValidationError(error);
        }
    }

    /**
     * Field names differ from the parameters: form holds the Provider2, type holds the
     * ServiceRequestForm. Replay passes them back in the original argument order.
     */
    public class OccupantDataEvent extends x2.b_2<ServiceFormView> {
        public final Provider2 form;
        public final ServiceRequestForm type;
        public final Occupant occupant;

        OccupantDataEvent(Provider2 form, ServiceRequestForm type, Occupant occupant) {
            // Registered as "showData" although it replays showOccupantData.
            super("showData", y2.c_2.class);
            this.form = form;
            this.type = type;
            this.occupant = occupant;
        }

        @Override
        public void a(ServiceFormView viewStrategy) {
            viewStrategy.showOccupantData(form, type, occupant);
        }
    }

    public class BackToListEvent extends x2.b_2<ServiceFormView> {

        BackToListEvent() {
            super("backToList", y2.c_2.class);
        }

        @Override
        public void a(ServiceFormView viewStrategy) {
            viewStrategy.backToList();
        }
    }
}
