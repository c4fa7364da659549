package com.welravia.mainapp.sollarix.view;

/**
 * Extends only MvpView, not AmenityModuleContract like the other navigation views.
 */
public interface SollarixNavigationView extends moxy.MvpView {

    /**
     * Opens sollarix module.
     */
    void openSollarixModule();

    /**
     * Shows login page.
     *
     * @param url of the login page
     */
    void showLoginPage(String url);
}
