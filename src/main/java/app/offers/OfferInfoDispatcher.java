package app.offers;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Stands in for OfferInfoListener views. Each call builds a command, hands it to commands, and
 * forwards it to every attached view. afterApply is reported only if at least one view was
 * attached.
 */
public class OfferInfoDispatcher extends MvpViewState<OfferInfoListener> implements OfferInfoListener {

    public class ShowProviderInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String fifth;
        public final String first;
        public final String fourth;
        public final String second;
        public final String third;

        /**
         * first to fifth hold the showProviderInfo arguments in order, so third is the icon,
         * fourth the description and fifth the phone.
         */
        ShowProviderInfoEvent(String first, String second, String third, String fourth, String fifth) {
            super("showProviderInfo", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showProviderInfo(this.first, this.second, this.third, this.fourth, this.fifth);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showProviderInfo(String first, String second, String icon, String description, String phone) {
        ShowProviderInfoEvent event = new ShowProviderInfoEvent(first, second, icon, description, phone);
        // beforeApply runs whether or not a view is attached. afterApply runs only after
        // forwarding to at least one view.
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showProviderInfo(first, second, icon, description, phone);
            }
            this.viewCommands.afterApply(event);
        }
    }

    public class ShowPromoCodeInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String first;
        public final String second;

        ShowPromoCodeInfoEvent(String first, String second) {
            // Every command in this class passes AddToEndSingleStrategy along with its method-name string.
            super("showPromoCodeInfo", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showPromoCodeInfo(this.first, this.second);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showPromoCodeInfo(String code, String text) {
        ShowPromoCodeInfoEvent event = new ShowPromoCodeInfoEvent(code, text);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showPromoCodeInfo(code, text);
            }
            this.viewCommands.afterApply(event);
        }
    }

    public class ShowOfferInfoEvent extends ViewCommand<OfferInfoListener> {
        public final String first;
        public final String fourth;
        public final String second;
        public final String third;

        ShowOfferInfoEvent(String first, String second, String third, String fourth) {
            super("showOfferInfo", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public void apply(OfferInfoListener viewCommand) {
            viewCommand.showOfferInfo(this.first, this.second, this.third, this.fourth);
        }
    }

    @Override // app.offers.OfferInfoListener
    public void showOfferInfo(String first, String second, String third, String fourth) {
        ShowOfferInfoEvent event = new ShowOfferInfoEvent(first, second, third, fourth);
        this.viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (OfferInfoListener listener : this.views) {
                listener.showOfferInfo(first, second, third, fourth);
            }
            this.viewCommands.afterApply(event);
        }
    }
}
