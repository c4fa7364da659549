package contract;

import moxy.MvpView;

/**
 * The phone-key screen: progress, an error, or the door opened with a message.
 */
public interface DigitalKeyView extends MvpView {
    void showProgress();

    void hideProgress();

    void showError(String errorMessage);

    void onDoorOpened(String message);
}
