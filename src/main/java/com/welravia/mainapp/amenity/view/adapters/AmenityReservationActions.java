package com.welravia.mainapp.amenity.view.adapters;

import com.welravia.mainapp.amenity.model.BaseReservation;
import com.welravia.mainapp.amenity.model.AmenityReservation2;

public interface AmenityReservationActions {

    void onReservationSelected(AmenityReservation2 reservation);

    void onCancelReservationClick(AmenityReservation2 reservation);

    /**
     * Takes the base type, while the other two callbacks need AmenityReservation2.
     */
    void onReservationClick(BaseReservation reservation);

}
