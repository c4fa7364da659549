/*
 * Declares the login flow's navigation calls for the web page, forgotten-password, home,
 * developer-settings and buildings screens.
 */
package app.auth.view;

import contract.AmenityModuleContract;

public interface LoginNavigationView extends moxy.MvpView, AmenityModuleContract {

    void openWebScreen(String url, String title);

    void openForgetPasswordScreen();

    void openHomeScreen();

    void openDevSettings();

    void openBuildingsScreen();
}
