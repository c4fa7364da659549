package amenities;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface ReservationOpenView extends MvpView, AmenityModuleContract{

    /**
     * openReservation also carries the amenity id, while openReservationV2 takes only an id.
     */
    void openReservation(String amenityId, String reservationId);

    void openReservationV2(String id);

    void openReservationActivityLog(String reservationId);
}
