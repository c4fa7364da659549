/*
 * Joins the location view contract with the location-enabled callback.
 */
package app.ui.access;

import contract.LocationView;

public interface LocationServicesFlowView extends LocationView, LocationServicesEnabledView { }
