/*
 * Declares the calls the reservation screen's view accepts, each a void command that sets what the
 * screen shows or does. ReservationViewDispatcher implements it by queuing each call as a Moxy
 * command and forwarding it to any attached views.
 */
package amenities;

import android.net.Uri;

import com.welravia.mainapp.amenity.model.Amenity;
import com.welravia.mainapp.amenity.model.AmenityPaymentCategory;
import com.welravia.mainapp.amenity.model.ReservationDocumentEntry;
import com.welravia.mainapp.amenity.model.AmenityReservationForm;

import java.util.List;

import moxy.MvpView;

public interface ReservationView extends MvpView, RequestCategory {

  void selectReservationDay(java.util.Date day);

  void enableEditing(boolean enable);

  void showProgressDialog(boolean enable);

  /**
   * The dispatcher keeps these three list references unchanged in its command, so the same lists
   * reach the view on each replay.
   */
  void showAvailability(List<? extends java.util.Date> days,
                        List<String> startTimes, List<Integer> durations);

  void showAddDocumentButton(boolean enable);

  void showAmountDue(AmenityPaymentCategory amount);

  void showError(String title, String message);

  void enableDescriptionEditText(boolean enable);

  void showStaffMessage(String message);

  void showAmenityReservationForm(AmenityReservationForm amenity);

  void showReservationButton(boolean enable, String title);

  void showProgressIndicator(boolean enable);

  void showDocuments(List<ReservationDocumentEntry> documents, boolean showActions);

  void selectReservationDuration(int duration);

  void selectReservationStartTime(String startTime);

  void enableReservationButton(boolean enabled);

  void hideAvailability();

  /**
   * The dispatcher queues this call with OneExecutionStateStrategy, as it does showError and
   * openLiabilityWaiver.
   */
  void showPaymentSheet(String paymentIntentClientSecret);

  void closeReservationScreen();

  void openLiabilityWaiver(Amenity amenity, boolean isNew);

  void openAttachment(Uri uri);

}
