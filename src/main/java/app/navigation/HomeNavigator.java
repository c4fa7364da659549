/*
 * Declares the call that opens the home screen on a Moxy view.
 */
package app.navigation;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface HomeNavigator extends MvpView, AmenityModuleContract {
    void openHomeScreen();
}
