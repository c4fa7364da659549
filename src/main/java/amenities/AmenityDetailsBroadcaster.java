/*
 * Forwards amenity-detail commands from a presenter to every attached AmenityDetailsListener and
 * records them in Moxy's command queue, so a view that attaches later or is recreated has the
 * latest state replayed. Each public method wraps its arguments in a nested ViewCommand and passes
 * it to viewCommands.beforeApply. It then calls the same method on each attached view and finishes
 * with afterApply. Both command kinds use AddToEndSingleStrategy, so a new call replaces the
 * earlier queued command of the same class instead of piling up.
 */
package amenities;

import com.welravia.mainapp.amenity.model.Amenity;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class AmenityDetailsBroadcaster extends MvpViewState<AmenityDetailsListener> implements AmenityDetailsListener {

    public class ShowAmenityDetailsEvent extends ViewCommand<AmenityDetailsListener> {
        public final Amenity amenity;

        /**
         * Captures the amenity reference so apply can replay the same call to a view that attaches
         * later.
         */
        ShowAmenityDetailsEvent(Amenity amenity_) {
            super("showAmenityDetails", AddToEndSingleStrategy.class);
            amenity = amenity_;
        }

        @Override
        public void apply(AmenityDetailsListener amenityOpenView) {
            amenityOpenView.showAmenityDetails(amenity);
        }

    }

    public class ShowMultidayDetailsEvent extends ViewCommand<AmenityDetailsListener> {
        public final String allowedDays, restrictions, checkInTime, checkOutTime;

        ShowMultidayDetailsEvent(String allowedDays_, String restrictions_, String checkInTime_, String checkOutTime_) {
            super("showMultidayAmenityDetails", AddToEndSingleStrategy.class);

            allowedDays = allowedDays_;
            restrictions = restrictions_;
            checkInTime = checkInTime_;
            checkOutTime = checkOutTime_;
        }

        @Override
        public void apply(AmenityDetailsListener amenityOpenView) {
            amenityOpenView.showMultidayAmenityDetails(allowedDays, restrictions, checkInTime, checkOutTime);
        }

    }

    @Override
    public void showMultidayAmenityDetails(String allowedDays, String restrictions,
                                           String checkInTime, String checkOutTime) {
        ShowMultidayDetailsEvent event = new ShowMultidayDetailsEvent(allowedDays, restrictions, checkInTime, checkOutTime);
        viewCommands.beforeApply(event);

        // Without attached views, only the queued command remains; afterApply is skipped, and Moxy
        // replays the command when a view attaches.
        if (views != null && !views.isEmpty()) {
            for (AmenityDetailsListener openAmenity : views) {
                openAmenity.showMultidayAmenityDetails(allowedDays, restrictions, checkInTime, checkOutTime);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showAmenityDetails(Amenity amenity) {
        ShowAmenityDetailsEvent event = new ShowAmenityDetailsEvent(amenity);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (AmenityDetailsListener openAmenity : views) {
                openAmenity.showAmenityDetails(amenity);
            }
            viewCommands.afterApply(event);
        }

    }
}
