package com.welravia.mainapp.amenity.view.adapters;

/**
 * Declares no methods; it serves only as a type tag.
 */
public interface AmenityAdapterMarker {

}
