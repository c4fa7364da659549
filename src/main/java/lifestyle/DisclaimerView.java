package lifestyle;

/**
 * The lifestyle disclaimer screen: its title and continue button, and going on to the destination.
 */
public interface DisclaimerView extends moxy.MvpView {
    void setTitleAndButtonText(String title, String continueButtonText);

    void onRefresh();
}
