package contract;

/**
 * The "turn location services on" screen, with its progress and errors required.
 */
public interface LocationView extends devicestate.LocationView {
    void showProgress();

    void showErrorMessage(String errorMessage);
}
