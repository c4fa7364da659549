/*
 * Adds a no-argument onLocationServicesEnabled callback to everything LocationDisabledListener
 * declares.
 */
package servicestate;

import contract.LocationDisabledListener;

public interface LocationServicesEnabledListener extends LocationDisabledListener {
    void onLocationServicesEnabled();
}
