package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;

import java.util.List;

// Records each view command and replays it on every attached view.
public class FormListDispatcher extends x2.a_2<FormListView> implements FormListView {

    @Override
    public void showData(List<ServiceRequestForm> data) {
        // The event always goes to c.b first; each view and then c.a are reached only when d is
        // non-null and non-empty. A null list is stored and passed on unchanged.
        ShowDataEvent event = new ShowDataEvent(data);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (FormListView v : d) v.showData(data);
            c.a(event);
        }
    }

    @Override
    public void handleFormClick(String formId, String formType) {
        FormClickEvent event = new FormClickEvent(formId,formType);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (FormListView v : d) v.handleFormClick(formId, formType);
            c.a(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int time) {
        // The third argument is stored as buttonTitle and returned unchanged as the third
        // showErrorDialog argument.
        EmptyListEvent event = new EmptyListEvent(title,message,time);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (FormListView v : d) v.showErrorDialog(title,message,time);
            c.a(event);
        }
    }

    /**
     * ShowDataEvent and EmptyListEvent pass y2.a_2; FormClickEvent passes y2.c_2.
     */
    public class ShowDataEvent extends x2.b_2<FormListView> {
        public final List<ServiceRequestForm> data;

        ShowDataEvent(List<ServiceRequestForm> data) {
            super("showData", y2.a_2.class);
            this.data = data;
        }

        @Override
        public void a(FormListView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    public class FormClickEvent extends x2.b_2<FormListView> {
        public final String formId;
        public final String formType;

        FormClickEvent(String formId, String formType) {
            super("handleFormClick", y2.c_2.class);
            this.formId = formId;
            this.formType = formType;
        }

        @Override
        public void a(FormListView viewStrategy) {
            viewStrategy.handleFormClick(formId, formType);
        }
    }

    /**
     * Named "showEmptyListView" yet replays showErrorDialog with the stored title, description and
     * number.
     */
    public class EmptyListEvent extends x2.b_2<FormListView> {
        public final String title;
        public final String description;
        public final int buttonTitle;

        EmptyListEvent(String title,String description,int buttonTitle) {
            super("showEmptyListView", y2.a_2.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void a(FormListView viewStrategy) {
            viewStrategy.showErrorDialog(title,description,buttonTitle);
        }
    }
}
