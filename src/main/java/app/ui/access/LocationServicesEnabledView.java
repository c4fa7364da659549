package app.ui.access;

import contract.LocationDisabledListener;

/**
 * Location-disabled listener plus a callback that receives saltoKey when location services are
 * enabled.
 */
public interface LocationServicesEnabledView extends LocationDisabledListener {
    void onLocationServicesEnabled(String saltoKey);
}
