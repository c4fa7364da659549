package amenities;

import android.net.Uri;

import moxy.MvpView;

import com.welravia.mainapp.amenity.model.Amenity;

import contract.AmenityModuleContract;

/**
 * Booking screen contract: opening an attachment, the liability waiver with a new-booking flag,
 * and closing the reservation screen.
 */
public interface AmenityBookingView extends MvpView, AmenityModuleContract{
    void openAttachment(Uri uri);
    void openLiabilityWaiver(Amenity amenity, boolean isNew);

    void closeReservationScreen();
}
