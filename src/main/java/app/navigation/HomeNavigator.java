package app.navigation;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * Adds openHomeScreen on top of the two amenity module contracts it extends.
 */
public interface HomeNavigator extends AmenityModuleTabView, AmenityModuleContract {
    void openHomeScreen();
}
