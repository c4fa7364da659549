/*
 * Moxy view state for FormListView. showData, handleFormClick and showErrorDialog each capture
 * their arguments in a ViewCommand, queue it in viewCommands and call the attached views at once.
 * The stored command's apply repeats that call for views that attach later. The tag string given
 * to each constructor need not match the method: showErrorDialog passes showEmptyListView.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;

import java.util.List;

// Records each view command and replays it on every attached view.
public class FormListDispatcher extends moxy.viewstate.MvpViewState<FormListView> implements FormListView {

    @Override
    public void showData(List<ServiceRequestForm> data) {
        // The event always goes to viewCommands.beforeApply first; each view and then viewCommands.afterApply are reached only when views is
        // non-null and non-empty. A null list is stored and passed on unchanged.
        ShowDataEvent event = new ShowDataEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormListView v : views) v.showData(data);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void handleFormClick(String formId, String providerId) {
        // One-shot under OneExecutionStateStrategy: with no view attached, the click stays in
        // viewCommands because afterApply is skipped. It then reaches the first view to attach and
        // is dropped.
        FormClickEvent event = new FormClickEvent(formId,providerId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormListView v : views) v.handleFormClick(formId, providerId);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int time) {
        // The int third argument travels as the event's buttonTitle, and under
        // AddToEndSingleStrategy a newer EmptyListEvent replaces a queued one.
        EmptyListEvent event = new EmptyListEvent(title,message,time);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (FormListView v : views) v.showErrorDialog(title,message,time);
            viewCommands.afterApply(event);
        }
    }

    /**
     * ShowDataEvent and EmptyListEvent pass moxy.viewstate.strategy.AddToEndSingleStrategy; FormClickEvent passes moxy.viewstate.strategy.OneExecutionStateStrategy.
     */
    public class ShowDataEvent extends moxy.viewstate.ViewCommand<FormListView> {
        /**
         * Only the newest ShowDataEvent stays queued, so a view attaching after two showData calls
         * sees just the second list.
         */
        public final List<ServiceRequestForm> data;

        ShowDataEvent(List<ServiceRequestForm> data) {
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(FormListView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    public class FormClickEvent extends moxy.viewstate.ViewCommand<FormListView> {
        public final String formId;
        public final String providerId;

        FormClickEvent(String formId, String providerId) {
            super("handleFormClick", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.formId = formId;
            this.providerId = providerId;
        }

        @Override
        public void apply(FormListView viewStrategy) {
            // Passes formId and providerId back in the order handleFormClick received them.
            viewStrategy.handleFormClick(formId, providerId);
        }
    }

    public class EmptyListEvent extends moxy.viewstate.ViewCommand<FormListView> {
        public final String title;
        public final String description;
        /**
         * Holds the int that showErrorDialog received as its third argument.
         */
        public final int buttonTitle;

        EmptyListEvent(String title,String description,int buttonTitle) {
            super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void apply(FormListView viewStrategy) {
            viewStrategy.showErrorDialog(title,description,buttonTitle);
        }
    }
}
