package callbacks;

import contract.FragmentCallbacks;

/**
 * The repair request form's host: the request with this id was saved.
 */
public interface ConfirmationListener extends FragmentCallbacks {
    void onConfirmed(String entityId);
}
