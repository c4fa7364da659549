package callbacks;

import contract.FragmentCallbacks;

/**
 * The repair request form's host: the request with this id was saved; as the host of its confirmation screen
 * (mvp.ConfirmationListener), the user is done with it.
 */
public interface ConfirmationListener extends FragmentCallbacks, mvp.ConfirmationListener {
    void onConfirmed(String entityId);
}
