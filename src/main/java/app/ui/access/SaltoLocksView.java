/*
 * View contract for the locks screen: opening it, loading a URL and showing errors.
 */
package app.ui.access;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface SaltoLocksView extends MvpView, AmenityModuleContract {
    void openSaltoLocksScreen();

    void loadUrl(String url);

    void showErrorMessage(String errorMessage);
}
