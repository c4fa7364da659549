/*
 * Moxy view-state proxy for the offer info screen: it implements OfferInfoListener itself, so a
 * presenter calls it in place of the real views. Each of the three calls wraps its arguments in a
 * command, records it in the inherited viewCommands queue through beforeApply, forwards the same
 * call to every attached view, then calls afterApply. All commands here use
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each kind, and views that
 * attach later get those commands replayed through apply().
 */
package app.offers;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class OfferInfoDispatcher extends MvpViewState<OfferInfoListener> implements OfferInfoListener {

    /**
     * Non-static inner command holding one showProviderInfo call's five arguments; apply() replays
     * them in the method's parameter order onto a view that attaches after the call.
     */
    public class ShowProviderInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String expirationDate;
        public final String logo;
        public final String startDate;
        public final String providerName;
        public final String offerTitle;

        /**
         * The fields hold the showProviderInfo arguments in order.
         */
        ShowProviderInfoEvent(String logo, String providerName, String offerTitle, String startDate, String expirationDate) {
            // The first argument is the command's tag and the second its strategy; a new command
            // of this kind displaces the earlier queued one, so a late view sees only the latest
            // provider info.
            super("showProviderInfo", AddToEndSingleStrategy.class);
            this.logo = logo;
            this.providerName = providerName;
            this.offerTitle = offerTitle;
            this.startDate = startDate;
            this.expirationDate = expirationDate;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showProviderInfo(this.logo, this.providerName, this.offerTitle, this.startDate, this.expirationDate);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showProviderInfo(String logo, String providerName, String offerTitle, String startDate, String expirationDate) {
        ShowProviderInfoEvent event = new ShowProviderInfoEvent(logo, providerName, offerTitle, startDate, expirationDate);
        // Recording before forwarding keeps the command queued even when no view is attached yet,
        // so the call is not lost.
        this.viewCommands.beforeApply(event);
        // With no attached views the loop and afterApply are both skipped, leaving the command
        // queued for replay when a view attaches.
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showProviderInfo(logo, providerName, offerTitle, startDate, expirationDate);
            }
            // afterApply runs only after every attached view has received the call, so the
            // strategy settles the queue after delivery.
            this.viewCommands.afterApply(event);
        }
    }

    public class ShowPromoCodeInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String code;
        public final String expirationDate;

        ShowPromoCodeInfoEvent(String code, String expirationDate) {
            // Every command in this class passes AddToEndSingleStrategy along with its method-name string.
            super("showPromoCodeInfo", AddToEndSingleStrategy.class);
            this.code = code;
            this.expirationDate = expirationDate;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showPromoCodeInfo(this.code, this.expirationDate);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showPromoCodeInfo(String code, String expirationDate) {
        // Same record, forward and settle sequence as showProviderInfo, for the code and
        // expiration date pair.
        ShowPromoCodeInfoEvent event = new ShowPromoCodeInfoEvent(code, expirationDate);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showPromoCodeInfo(code, expirationDate);
            }
            this.viewCommands.afterApply(event);
        }
    }

    /**
     * Command for showOfferInfo; its four strings are stored as given and replayed in the method's
     * parameter order.
     */
    public class ShowOfferInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String url;
        public final String contactInfo;
        public final String urlDescription;
        public final String description;

        ShowOfferInfoEvent(String url, String urlDescription, String description, String contactInfo) {
            super("showOfferInfo", AddToEndSingleStrategy.class);
            this.url = url;
            this.urlDescription = urlDescription;
            this.description = description;
            this.contactInfo = contactInfo;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showOfferInfo(this.url, this.urlDescription, this.description, this.contactInfo);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showOfferInfo(String url, String urlDescription, String description, String contactInfo) {
        ShowOfferInfoEvent event = new ShowOfferInfoEvent(url, urlDescription, description, contactInfo);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showOfferInfo(url, urlDescription, description, contactInfo);
            }
            this.viewCommands.afterApply(event);
        }
    }
}
