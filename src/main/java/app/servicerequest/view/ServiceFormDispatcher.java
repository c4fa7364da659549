/*
 * Moxy view state for ServiceFormView. showValidationError, showOccupantData and backToList each
 * wrap their arguments in a ViewCommand, queue it in viewCommands and call attached views
 * directly. All three events use OneExecutionStateStrategy, so each is applied once, either at the
 * call or to the first view that attaches. None is kept for later replay. The occupant event
 * passes the tag showData rather than its method name.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.Provider;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;
import com.welravia.mainapp.unitlookup.model.Occupant;

// Records each view command and replays it on every attached view.
public class ServiceFormDispatcher extends moxy.viewstate.MvpViewState<ServiceFormView> implements ServiceFormView {

    @Override
    public void showValidationError(String errorMessage) {
        // A validation message raised with no view attached waits in viewCommands and is shown
        // once when a view attaches.
        ValidationErrorEvent event = new ValidationErrorEvent(errorMessage);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ServiceFormView v : views)
                v.showValidationError(errorMessage);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showOccupantData(Provider provider,
                                 ServiceRequestForm form, Occupant occupant) {
        // viewCommands.beforeApply always receives the event; views are called and viewCommands.afterApply runs only when views is non-null and
        // non-empty. All three arguments are kept as given, nulls included.
        OccupantDataEvent event = new OccupantDataEvent(provider, form, occupant);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ServiceFormView v : views)
                v.showOccupantData(provider, form, occupant);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void backToList() {
        // Carries no data; the event only repeats the backToList call.
        BackToListEvent event = new BackToListEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (ServiceFormView v : views) v.backToList();
            viewCommands.afterApply(event);
        }
    }

    public class ValidationErrorEvent extends moxy.viewstate.ViewCommand<ServiceFormView> {
        /**
         * Message passed to showValidationError, replayed unchanged.
         */
        public final String error;

        ValidationErrorEvent(String error) {
            super("showValidationError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ServiceFormView viewStrategy) {
            viewStrategy.showValidationError(error);
        }
    }

    /**
     * Field names differ from the parameters: form holds the Provider, type holds the
     * ServiceRequestForm. Replay passes them back in the original argument order.
     */
    public class OccupantDataEvent extends moxy.viewstate.ViewCommand<ServiceFormView> {
        public final Provider form;
        public final ServiceRequestForm type;
        public final Occupant occupant;

        OccupantDataEvent(Provider form, ServiceRequestForm type, Occupant occupant) {
            // The tag is showData, not showOccupantData, so searching for the method name will not
            // find it.
            super("showData", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.form = form;
            this.type = type;
            this.occupant = occupant;
        }

        @Override
        public void apply(ServiceFormView viewStrategy) {
            // provider, form and occupant reach the view in the same positions they had in
            // showOccupantData.
            viewStrategy.showOccupantData(form, type, occupant);
        }
    }

    /**
     * Built only by backToList and replayed by calling backToList again on the view.
     */
    public class BackToListEvent extends moxy.viewstate.ViewCommand<ServiceFormView> {

        BackToListEvent() {
            super("backToList", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServiceFormView viewStrategy) {
            viewStrategy.backToList();
        }
    }
}
