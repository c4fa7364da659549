/*
 * Declares the confirmation screen's calls and how Moxy replays each to a reattached view.
 */
package coreviews;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The confirmation screen (BasePresenterFragment) driven by a RefreshablePresenter.
 */
public interface ConfirmationView extends MvpView {
    /**
     * Delivered once; a recreated view does not show the snackbar again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSnackbar(int messageRes);

    /**
     * The latest text is kept and replayed on reattach.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showConfirmation(String confirmation);

    /**
     * Delivered once, never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onConfirmed();
}
