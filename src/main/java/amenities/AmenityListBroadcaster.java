/*
 * Acts as the Moxy view state for the amenity list: each AmenityListView call is recorded as a
 * ViewCommand and forwarded to every attached view. Every public method follows one order: build
 * the command, call viewCommands.beforeApply, invoke the same method on each attached view, and
 * call afterApply only if at least one view ran it. Opening an amenity, showing the list and the
 * error dialog use AddToEndSingleStrategy, so only the newest command of each class stays for
 * replay. The staff message uses OneExecutionStateStrategy, so it is delivered once and then
 * dropped.
 */
package amenities;

import com.welravia.mainapp.amenity.view.adapters.AmenityItem;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class AmenityListBroadcaster extends MvpViewState<AmenityListView> implements AmenityListView {


    /**
     * Opening by id is replayed to a reattached view; because it is queued under
     * AddToEndSingleStrategy, a second openAmenity call replaces the first instead of opening
     * both.
     */
    public class OpenAmenityEvent extends ViewCommand<AmenityListView> {
        public final String amenityId;

        OpenAmenityEvent(String amenityId_) {
            super("openAmenity", AddToEndSingleStrategy.class);
            amenityId = amenityId_;
        }

        @Override
        public void apply(AmenityListView amenityListView) {
            amenityListView.openAmenity(amenityId);
        }
    }


    public class AmenityStaffMessageEvent extends ViewCommand<AmenityListView> {
        public final String staffMessage;

        AmenityStaffMessageEvent(String staffMessage_) {
            // OneExecutionStateStrategy makes the message one-shot: afterApply removes it, so a
            // recreated or reattached view does not show the same message again.
            super("showStaffMessage", OneExecutionStateStrategy.class);
            staffMessage = staffMessage_;
        }

        @Override
        public void apply(AmenityListView amenityListView) {
            amenityListView.showStaffMessage(staffMessage);
        }
    }

    @Override
    public void openAmenity(String amenityId) {
        OpenAmenityEvent event = new OpenAmenityEvent(amenityId);
        viewCommands.beforeApply(event);

        // If no view is attached, the loop and afterApply are skipped, which leaves the command
        // queued for the next view that attaches.
        if (views != null && !views.isEmpty()) {
            for (AmenityListView openAmenity : views) {
                openAmenity.openAmenity(amenityId);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStaffMessage(String staffMessage) {
        AmenityStaffMessageEvent event = new AmenityStaffMessageEvent(staffMessage);
        viewCommands.beforeApply(event);

        // For the one-shot message, this branch is what removes it; with no view attached, it
        // waits in the queue until one attaches.
        if (views != null && !views.isEmpty()) {
            for (AmenityListView amenityListView : views) {
                amenityListView.showStaffMessage(staffMessage);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * This is a separate command class from OpenAmenityEvent, so an openAmenity call and an
     * openAmenityV2 call can both sit in the queue at once.
     */
    public class OpenAmenityV2Event extends ViewCommand<AmenityListView> {
        public final String amenityId;

        OpenAmenityV2Event(String amenityId_) {
            super("openAmenityV2", AddToEndSingleStrategy.class);
            amenityId = amenityId_;
        }

        @Override
        public void apply(AmenityListView amenityListView) {
            amenityListView.openAmenityV2(amenityId);
        }
    }

    @Override
    public void openAmenityV2(String amenityId) {
        OpenAmenityV2Event event = new OpenAmenityV2Event(amenityId);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (AmenityListView openAmenity : views) {
                openAmenity.openAmenityV2(amenityId);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ShowAmenitiesEvent extends ViewCommand<AmenityListView> {
        /**
         * Holds the caller's list reference rather than a copy, so a replay shows whatever the
         * list contains at that moment.
         */
        public final List<? extends AmenityItem> amenityItems;
        ShowAmenitiesEvent(List<? extends AmenityItem> amenityItems_) {
            super("showAmenities", AddToEndSingleStrategy.class);
            amenityItems = amenityItems_;
        }

        @Override
        public void apply(AmenityListView amenityListView) {
            amenityListView.showAmenities(amenityItems);
        }
    }


    @Override
    public void showAmenities(List<? extends AmenityItem> amenityItems) {
        ShowAmenitiesEvent event = new ShowAmenitiesEvent(amenityItems);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (AmenityListView amenityListView : views) {
                amenityListView.showAmenities(amenityItems);
            }

            viewCommands.afterApply(event);
        }
    }

    public class AmenityEmptyListEvent extends ViewCommand<AmenityListView> {
        public final String title;
        public final String message;
        public final int ic;

        AmenityEmptyListEvent(String title_, String msg_, int ic_) {
            // Carries the title, message and icon int for showErrorDialog, queued under the tag
            // showEmptyListView; apply replays them in the same order.
            super("showEmptyListView", AddToEndSingleStrategy.class);
            title = title_;
            message = msg_;
            ic = ic_;
        }

        @Override
        public void apply(AmenityListView amenityListView) {
            amenityListView.showErrorDialog(title, message, ic);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int ic) {
        AmenityEmptyListEvent event = new AmenityEmptyListEvent(title, message, ic);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (AmenityListView amenityListView : views) {
                amenityListView.showErrorDialog(title, message, ic);
            }

            viewCommands.afterApply(event);
        }
    }
}
