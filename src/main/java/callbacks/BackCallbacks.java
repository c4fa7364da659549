package callbacks;

import contract.FragmentCallbacks;

/**
 * What the repair request form's fragments ask of their host: close the form.
 */
public interface BackCallbacks extends FragmentCallbacks {
    void close();
}
