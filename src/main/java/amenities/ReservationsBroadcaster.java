/*
 * Acts as the Moxy view state for reservation screens: each ReservationsView call becomes a
 * ViewCommand that is queued and forwarded to every attached view. All seven public methods share
 * one sequence: build the command, pass it to viewCommands.beforeApply, call the matching method
 * on each attached view, and call afterApply only when some view ran it. Showing the list, the
 * cancel dialog and the error dialog, and the three open-screen calls, use AddToEndSingleStrategy,
 * which keeps only the newest command per class for replay. The staff message uses
 * OneExecutionStateStrategy and is dropped once it has been delivered.
 */
package amenities;

import com.welravia.mainapp.amenity.model.AmenityReservation2;
import com.welravia.mainapp.amenity.model.BaseReservation;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class ReservationsBroadcaster extends MvpViewState<ReservationsView> implements ReservationsView {
    /**
     * Both ids are kept because the view's openReservation takes the pair; a replay passes them
     * back in the same order.
     */
    public class OpenReservationEvent extends ViewCommand<ReservationsView> {
        public final String amenityId;
        public final String reservationId;

        OpenReservationEvent(String amenityId_, String reservationId_){
            // The tag equals the view method name, and both the amenity id and the reservation id are kept
            // for dispatch.
            super("openReservation", AddToEndSingleStrategy.class);
            amenityId = amenityId_;
            reservationId = reservationId_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.openReservation(amenityId, reservationId);
        }
    }

    public class ReservationStaffMessageEvent extends ViewCommand<ReservationsView> {
        public final String staffMessage;

        ReservationStaffMessageEvent(String staffMessage_) {
            // One-shot: once a view has shown it, afterApply removes it, so recreated views don't
            // repeat the message.
            super("showStaffMessage", OneExecutionStateStrategy.class);
            staffMessage = staffMessage_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.showStaffMessage(staffMessage);
        }
    }

    public class ShowCancelDialogEvent extends ViewCommand<ReservationsView> {
        /**
         * The reservation to cancel is stored as the given reference, and a replay hands that same
         * object to showCancelDialog.
         */
        public final AmenityReservation2 cancellation;

        ShowCancelDialogEvent(AmenityReservation2 cancellation_) {
            super("showCancelDialog", AddToEndSingleStrategy.class);
            cancellation = cancellation_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.showCancelDialog(cancellation);
        }
    }

    /**
     * This is a distinct class from OpenReservationEvent, so queuing one does not evict the other;
     * each replaces only earlier commands of its own class.
     */
    public class OpenReservationV2Event extends ViewCommand<ReservationsView> {
        public final String reservationId;

        OpenReservationV2Event(String reservationId_){
            super("openReservationV2", AddToEndSingleStrategy.class);
            reservationId = reservationId_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.openReservationV2(reservationId);
        }
    }

    /**
     * Opening the activity log is its own command, so it survives replay alongside an
     * open-reservation command.
     */
    public class OpenReservationLogEvent extends ViewCommand<ReservationsView> {
        public final String reservationId;

        OpenReservationLogEvent(String reservationId_){
            super("openReservationActivityLog", AddToEndSingleStrategy.class);
            reservationId = reservationId_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.openReservationActivityLog(reservationId);
        }
    }

    public class ShowReservationsEvent extends ViewCommand<ReservationsView> {
        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public final List<? extends BaseReservation> reservationItems;
        ShowReservationsEvent(List<? extends BaseReservation> reservationItems_) {
            super("showReservations", AddToEndSingleStrategy.class);
            reservationItems = reservationItems_;
        }

        @Override
        public void apply(ReservationsView reservationListView) {
            reservationListView.showReservations(reservationItems);
        }
    }

    public class ReservationEmptyListEvent extends ViewCommand<ReservationsView> {
        public final String title;
        public final String message;
        public final int ic;

        ReservationEmptyListEvent(String title_, String msg_, int ic_) {
            // Error-dialog data is queued under the tag showEmptyListView; apply replays
            // showErrorDialog with the same three values.
            super("showEmptyListView", AddToEndSingleStrategy.class);
            title = title_;
            message = msg_;
            ic = ic_;
        }

        @Override
        public void apply(ReservationsView reservationsView) {
            reservationsView.showErrorDialog(title, message, ic);
        }
    }


    @Override
    public void showReservations(List<? extends BaseReservation> reservationItems) {
        ShowReservationsEvent event = new ShowReservationsEvent(reservationItems);
        viewCommands.beforeApply(event);

        // With no attached view, the command only waits in the queue; afterApply runs after
        // delivery, and that is when a one-shot command gets removed.
        if (views != null && !views.isEmpty()) {
            for (ReservationsView reservationListView : views) {
                reservationListView.showReservations(reservationItems);
            }

            viewCommands.afterApply(event);
        }
    }


    @Override
    public void showStaffMessage(String staffMessage) {
        ReservationStaffMessageEvent event = new ReservationStaffMessageEvent(staffMessage);
        viewCommands.beforeApply(event);

        // For the staff message, this afterApply is what drops it; with no view attached, it stays
        // queued and reaches the next view once.
        if (views != null && !views.isEmpty()) {
            for (ReservationsView reservationsView : views) {
                reservationsView.showStaffMessage(staffMessage);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openReservation(String amenityId, String reservationId) {
        // Example: openReservation("a1", "r7") queues an event holding a1 and r7, and a view
        // attaching later receives openReservation("a1", "r7") on replay, unless a newer
        // openReservation call has replaced it.
        OpenReservationEvent event = new OpenReservationEvent(amenityId, reservationId);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (ReservationsView reservationsView : views) {
                reservationsView.openReservation(amenityId, reservationId);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showCancelDialog(AmenityReservation2 reservationActivity) {
        ShowCancelDialogEvent event = new ShowCancelDialogEvent(reservationActivity);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (ReservationsView reservationsView : views) {
                reservationsView.showCancelDialog(reservationActivity);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openReservationV2(String id) {
        OpenReservationV2Event event = new OpenReservationV2Event(id);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            // Reservations opened by id alone go through openReservationV2, which is kept apart
            // from the two-id call.
            for (ReservationsView openReservationl : views) {
                openReservationl.openReservationV2(id);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int ic) {
        ReservationEmptyListEvent event = new ReservationEmptyListEvent(title, message, ic);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (ReservationsView reservationsView : views) {
                reservationsView.showErrorDialog(title, message, ic);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openReservationActivityLog(String reservationId) {
        // Queued like the other open calls; a later activity-log request replaces this one in the
        // queue.
        OpenReservationLogEvent event = new OpenReservationLogEvent(reservationId);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (ReservationsView filters : views) {
                filters.openReservationActivityLog(reservationId);
            }

            viewCommands.afterApply(event);
        }
    }
}
