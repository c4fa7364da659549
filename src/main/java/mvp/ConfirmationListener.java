package mvp;

import contract.FragmentCallbacks;

/**
 * The host of a confirmation screen (BasePresenterFragment): the user is done with it.
 */
public interface ConfirmationListener extends FragmentCallbacks {
    void onConfirmed();
}
