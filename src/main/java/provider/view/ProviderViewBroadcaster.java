/*
 * Moxy view state for the provider detail screen. Each ProviderView call builds a command object,
 * queues it via beforeApply, forwards the call to every attached view, and completes it via
 * afterApply only when some view was attached. When a view attaches or is recreated, the queue is
 * replayed, restoring the screen from the commands their strategies keep. Every display command
 * uses AddToEndSingleStrategy, so only the latest value per tag is kept. Opening the About screen
 * uses OneExecutionStateStrategy, so it fires once.
 */
package provider.view;

import com.google.android.gms.maps.model.LatLng;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class ProviderViewBroadcaster extends MvpViewState<ProviderView> implements ProviderView {
    /**
     * Calling twice with different names leaves only the second ShowProviderNameEvent queued, so a
     * later view receives just that name.
     */
    @Override
    public void showProviderName(String name) {
        ShowProviderNameEvent event = new ShowProviderNameEvent(name);
        viewCommands.beforeApply(event);
        // The null-or-empty check skips forwarding when no view is attached. The queued command
        // then reaches the next view on attach.
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderName(name);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Forwards the logo URL. Replay hands the same string to a reattaching view.
     */
    @Override
    public void showProviderLogo(String imageURL) {
        ShowProviderLogoEvent event = new ShowProviderLogoEvent(imageURL);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderLogo(imageURL);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Follows the same queue-then-forward flow as the name, and only the newest working-hours text
     * survives replay.
     */
    @Override
    public void showProviderWorkingHours(String workingHours) {
        ShowProviderWorkingHoursEvent event = new ShowProviderWorkingHoursEvent(workingHours);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderWorkingHours(workingHours);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Replays only the newest address string to views attached afterwards.
     */
    @Override
    public void showProviderAddress(String address) {
        ShowProviderAddressEvent event = new ShowProviderAddressEvent(address);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderAddress(address);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Replays only the newest phone string to views attached afterwards.
     */
    @Override
    public void showProviderPhone(String phone) {
        ShowProviderPhoneEvent event = new ShowProviderPhoneEvent(phone);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderPhone(phone);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * The boolean is queued as ShowAboutUsEvent. A view attaching later gets the last true or
     * false setting, not a sequence of toggles.
     */
    @Override
    public void showAboutUs(boolean about) {
        ShowAboutUsEvent event = new ShowAboutUsEvent(about);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showAboutUs(about);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Only the newest website string is kept for replay.
     */
    @Override
    public void showProviderWebsite(String website) {
        ShowProviderWebsiteEvent event = new ShowProviderWebsiteEvent(website);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderWebsite(website);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Only the newest email string is kept for replay.
     */
    @Override
    public void showProviderEmail(String email) {
        ShowProviderEmailEvent event = new ShowProviderEmailEvent(email);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.showProviderEmail(email);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Navigation command. If no view is attached, the command waits in the queue and fires once on
     * the next attach. afterApply then removes it, so a recreated view does not receive it again.
     */
    @Override
    public void openAboutActivity(String url) {
        OpenAboutActivityEvent event = new OpenAboutActivityEvent(url);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.openAboutActivity(url);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Only the newest marker position is kept, so a recreated view receives just the latest
     * coordinates.
     */
    @Override
    public void setMapMarker(LatLng latLng) {
        SetMapMarkerEvent event = new SetMapMarkerEvent(latLng);
        viewCommands.beforeApply(event);
        if(this.views != null && !this.views.isEmpty()) {
            for (ProviderView callback : this.views) {
                callback.setMapMarker(latLng);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Carries the name for replay. apply re-invokes showProviderName on a view that attaches after
     * the original call.
     */
    public class ShowProviderNameEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderNameEvent(String value) {
            // AddToEndSingleStrategy compares this tag string, so commands that must not replace
            // each other need different tags.
            super("showProviderName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderName(this.value);
        }
    }

    /**
     * Replay holder for the logo URL.
     */
    public class ShowProviderLogoEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderLogoEvent(String value) {
            super("showProviderLogo", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderLogo(this.value);
        }
    }

    /**
     * Replay holder for the working-hours text.
     */
    public class ShowProviderWorkingHoursEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderWorkingHoursEvent(String value) {
            super("showProviderWorkingHours", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderWorkingHours(this.value);
        }
    }

    /**
     * Replay holder for the address text.
     */
    public class ShowProviderAddressEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderAddressEvent(String value) {
            super("showProviderAddress", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderAddress(this.value);
        }
    }

    /**
     * Replay holder for the phone text.
     */
    public class ShowProviderPhoneEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderPhoneEvent(String value) {
            super("showProviderPhone", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderPhone(this.value);
        }
    }

    /**
     * Replay holder for the email text.
     */
    public class ShowProviderEmailEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderEmailEvent(String value) {
            super("showProviderEmail", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderEmail(this.value);
        }
    }

    /**
     * Replay holder for the website text.
     */
    public class ShowProviderWebsiteEvent extends ViewCommand<ProviderView> {
        public final String value;

        ShowProviderWebsiteEvent(String value) {
            super("showProviderWebsite", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showProviderWebsite(this.value);
        }
    }

    /**
     * Holds the About visibility flag for replay.
     */
    public class ShowAboutUsEvent extends ViewCommand<ProviderView> {
        public final boolean flag;

        ShowAboutUsEvent(boolean flag) {
            super("showAboutUs", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.showAboutUs(this.flag);
        }
    }

    /**
     * Holds the URL so the deferred navigation can run when a view attaches.
     */
    public class OpenAboutActivityEvent extends ViewCommand<ProviderView> {
        public final String value;

        OpenAboutActivityEvent(String value) {
            // With OneExecutionStateStrategy the command is executed once, then dropped from the
            // queue.
            super("openAboutActivity", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.openAboutActivity(this.value);
        }
    }

    /**
     * Holds the coordinates for replay to later views.
     */
    public class SetMapMarkerEvent extends ViewCommand<ProviderView> {
        public final LatLng latLng;

        SetMapMarkerEvent(LatLng latLng) {
            super("setMapMarker", AddToEndSingleStrategy.class);
            this.latLng = latLng;
        }

        @Override
        public void apply(ProviderView mvpView) {
            mvpView.setMapMarker(this.latLng);
        }
    }
}
