package com.welravia.mainapp.amenity.view.adapters;

import com.welravia.mainapp.core.model.Identifiable;
import com.welravia.mainapp.core.model.Activatable;

/**
 * Adds a display name on top of Identifiable and Activatable.
 */
public interface AmenityItem extends Activatable, Identifiable {

    String getName();

}
