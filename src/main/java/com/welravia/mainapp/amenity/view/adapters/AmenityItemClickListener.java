package com.welravia.mainapp.amenity.view.adapters;

public interface AmenityItemClickListener {

    /**
     * Invoked with the AmenityItem the user picked from the adapter.
     */
    void onAmenityClick(AmenityItem amenity);
}
