package com.welravia.mainapp.sollarix.view;

import java.util.List;

/**
 * Calls such as openThermostat come from a supertype; SollarixMenuViewProxy overrides them beside
 * these.
 */
public interface SollarixMenuView extends FullNavigationView {
    void showConnectionBar(boolean connectingToServer);

    void enableUnitSwitch(boolean enabled);

    void showCurrentUnitName(String unitName);

    void hideCurrentUnitName();

    void showUnitList(List<String> unitNames);

    void showMenuOptions(List<String> options);

    void dismissMenuOptions();

    void updateMenu();
}
