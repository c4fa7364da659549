/*
 * Reservation list screen that shows reservations and a staff message and asks to cancel a given
 * reservation; error display and reservation-opening calls are inherited.
 */
package amenities;

import moxy.MvpView;

import com.welravia.mainapp.amenity.model.AmenityReservation2;
import com.welravia.mainapp.amenity.model.BaseReservation;
import com.welravia.mainapp.core.view.ErrorView;

import java.util.List;

public interface ReservationsView  extends MvpView, ErrorView, ReservationOpenView {

    void showReservations(List<? extends BaseReservation> reservations);

    void showStaffMessage(String staffMessage);

    void showCancelDialog(AmenityReservation2 reservationActivity);

}
