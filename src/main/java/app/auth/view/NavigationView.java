/*
 * Declares two navigation calls: open the home screen and go back.
 */
package app.auth.view;

import contract.AmenityModuleContract;

public interface NavigationView extends moxy.MvpView, AmenityModuleContract {

    void openHomeScreen();

    void goBack();
}
