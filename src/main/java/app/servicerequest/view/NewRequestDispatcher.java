package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote;

import java.util.List;

// Records each view command and replays it on every attached view.
public class NewRequestDispatcher extends x2.a_2<NewRequestView>
        implements NewRequestView {

    @Override
    public void showData(List<ServiceRequestNote> data) {
        // Same order as every command here: the event goes to c.b first; each view and then c.a
        // are reached only when d is non-null and non-empty. With no view attached, only c.b sees
        // the event.
        ShowDataEvent event = new ShowDataEvent(data);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (NewRequestView v : d) v.showData(data);
            c.a(event);
        }
    }

    @Override
    public void showStaffMessage(String data) {
        StaffMessageEvent event = new StaffMessageEvent(data);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (NewRequestView v : d) v.showStaffMessage(data);
            c.a(event);
        }
    }

    @Override
    public void setLoading(boolean active) {
        NetworkStateEvent event = new NetworkStateEvent(active);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (NewRequestView v : d) v.setLoading(active);
            c.a(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int count) {
        // count is stored as buttonTitle and returned unchanged as the third showErrorDialog
        // argument.
        EmptyListEvent event = new EmptyListEvent(title, message, count);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (NewRequestView v : d) v.showErrorDialog(title, message, count);
            c.a(event);
        }
    }

    @Override
    public void openNewRequestNote(String mainScreenId) {
        OpenNewRequestNoteEvent event = new OpenNewRequestNoteEvent(mainScreenId);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (NewRequestView v : d) v.openNewRequestNote(mainScreenId);
            c.a(event);
        }
    }

    /**
     * Holds the caller's list reference, not a copy; a null list is replayed as null.
     */
    public class ShowDataEvent extends x2.b_2<NewRequestView> {
        public final List<ServiceRequestNote> data;

        ShowDataEvent(List<ServiceRequestNote> data) {
            // ShowDataEvent, NetworkStateEvent and EmptyListEvent pass y2.a_2; StaffMessageEvent
            // and OpenNewRequestNoteEvent pass y2.c_2.
            super("showData", y2.a_2.class);
            this.data = data;
        }

        @Override
        public void a(NewRequestView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    public class StaffMessageEvent extends x2.b_2<NewRequestView> {
        public final String data;

        StaffMessageEvent(String data) {
            super("showStaffMessage", y2.c_2.class);
            this.data = data;
        }

        @Override
        public void a(NewRequestView viewStrategy) {
            viewStrategy.showStaffMessage(data);
        }
    }

    /**
     * Registered as "updateNetworkState"; replays setLoading with the stored flag.
     */
    public class NetworkStateEvent extends x2.b_2<NewRequestView> {
        public final boolean active;

        NetworkStateEvent(boolean active) {
            super("updateNetworkState", y2.a_2.class);
            this.active = active;
        }

        @Override
        public void a(NewRequestView viewStrategy) {
            viewStrategy.setLoading(active);
        }
    }

    public class OpenNewRequestNoteEvent extends x2.b_2<NewRequestView> {
        public final String mainScreenId;

        OpenNewRequestNoteEvent(String mainScreenId) {
            super("openNewRequestNote", y2.c_2.class);
            this.mainScreenId = mainScreenId;
        }

        @Override
        public void a(NewRequestView ViewStrategy) {
            ViewStrategy.openNewRequestNote(mainScreenId);
        }
    }

    /**
     * Named "showEmptyListView" yet replays showErrorDialog with the stored title, description and
     * number.
     */
    public class EmptyListEvent extends x2.b_2<NewRequestView> {
        public final String title;
        public final String description;
        public final int buttonTitle;

        EmptyListEvent(String title, String description, int buttonTitle) {
            super("showEmptyListView", y2.a_2.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void a(NewRequestView viewStrategy) {
            viewStrategy.showErrorDialog(title, description, buttonTitle);
        }
    }
}
