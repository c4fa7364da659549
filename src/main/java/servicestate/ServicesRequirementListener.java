/*
 * Joins LocationView and LocationServicesEnabledListener into one type and adds no members.
 */
package servicestate;

import devicestate.LocationView;

public interface ServicesRequirementListener extends LocationView, LocationServicesEnabledListener {
}
