package navigation;

import contract.FragmentCallbacks;

/**
 * Host of the Cynefen screens: back from a screen.
 */
public interface BrivoBackListener extends FragmentCallbacks {
    void navigateBack();
}
