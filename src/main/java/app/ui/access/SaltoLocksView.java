package app.ui.access;

import app.presenter.registry.AmenityModuleTabView;
import amenity.AmenityModuleContract;

/**
 * Amenity tab view with calls to open the locks screen, load a URL and show an error.
 */
public interface SaltoLocksView extends AmenityModuleTabView, AmenityModuleContract {
    void openSaltoLocksScreen();

    void loadUrl(String url);

    void showErrorMessage(String errorMessage);
}
