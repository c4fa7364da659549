/*
 * Tests the payments config sync, payment intent creation and the paid-booking flow against a stub
 * server started once for the class with a paid-amenity seed. Each test signs in through the
 * HomeSteps helpers, and end() signs out after every test. Results are checked by reading the
 * server's recorded state through state().of, always with the same two keys. The two booking tests
 * share choosePartyRoomHour, which drives the UI up to the proceed-to-payment button. Each booking
 * test counts the intents before tapping, so the new intent is the one read at that index.
 */
package com.welravia.mainapp.payments;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.android.material.chip.ChipGroup;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityDetailsActivity;
import com.welravia.mainapp.core.model.workers.SyncAmenitiesWorker;
import com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.src.R;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.core.model.workers.SyncPaymentsConfigWorker;
import com.welravia.mainapp.payments.model.BLPaymentsConfig;
import com.welravia.mainapp.payments.model.PaymentData;
import com.welravia.mainapp.payments.model.PaymentsRepository;
import io.realm.Realm;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.State;

/** The payments config sync (test environments only) and a reservation's payment intent, with the server's amount check; a paid amenity's booking. Seed: seed_paid.json (`booker`'s one amenity is paid). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
    @BeforeClass
    public static void server() {
        // The seed property is set before the server starts, so the server loads the paid seed
        // instead of its default.
        System.setProperty("stub.seed", "seed_paid.json");
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        signOut();
    }

    @Test
    public void configSyncStaysOffInLiveAndPaymentIntentCarriesTheServersSecret() throws Exception {
        signIn("booker", "Booker#1", SyncBuildingDataOldWorker.class);
        run(SyncPaymentsConfigWorker.class);
        // Zero rows means the worker stored no payments config in Realm.
        assertEquals(0, Realm.getDefaultInstance().where(BLPaymentsConfig.class).count());

        PaymentsRepository payments = KoinJavaComponent.get(PaymentsRepository.class);
        String secret = payments.createPaymentIntent(new PaymentData("card", "USD", "12.5")).blockingGet().getPaymentId();
        List<JsonObject> intents = state().of("paymentIntents", "1005", "5007");
        // The last entry is the newest intent, the one createPaymentIntent just made.
        JsonObject intent = intents.get(intents.size() - 1);
        // The payment id the app hands back must be the server's client secret for that intent.
        assertEquals(State.str(intent, "clientSecret"), secret);
        assertEquals("12.5", State.str(intent, "amount"));
        assertEquals("requires_payment_method", State.str(intent, "status"));

        // ignoreElement().blockingGet() returns the error, or null on success, so a non-null value
        // means the server rejected the zero amount.
        Throwable refused = payments.createPaymentIntent(new PaymentData("card", "USD", "0")).ignoreElement().blockingGet();
        assertTrue("a zero amount was accepted", refused != null);
    }

    /** Booking the paid amenity reaches the payment sheet with a payment intent for its total; the sheet answers unpaid, and the reservation is deleted. */
    @Test
    public void unpaidBookingIsDeleted() throws Exception {
        AmenityDetailsActivity details = choosePartyRoomHour();
        // This count is taken before the tap, so the intent the booking creates is read at index
        // intents.
        int intents = state().of("paymentIntents", "1005", "5007").size();
        tap(details, details.getString(R.string.amenity_reservations_button_proceed_to_payment));
        waitFor("a payment intent for the booking", () -> state().of("paymentIntents", "1005", "5007").size() > intents);
        assertEquals("12.5", State.str(state().of("paymentIntents", "1005", "5007").get(intents), "amount"));
        // An empty reservations list shows the server deleted the unpaid booking.
        waitFor("the unpaid reservation deleted", () -> state().of("reservations", "1005", "5007").isEmpty());
    }

    /** On a phone that writes a decimal comma (German), the booking's payment intent still carries its total as 12.5. */
    @Test
    public void paymentIntentAmountIgnoresTheDecimalComma() throws Exception {
        AmenityDetailsActivity details = choosePartyRoomHour();
        int intents = state().of("paymentIntents", "1005", "5007").size();
        // The phone's locale is saved and then restored in finally, so a failure here leaves no
        // German locale for later tests.
        java.util.Locale phone = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            tap(details, details.getString(R.string.amenity_reservations_button_proceed_to_payment));
            waitFor("a payment intent for the booking", () -> state().of("paymentIntents", "1005", "5007").size() > intents);
        } finally {
            java.util.Locale.setDefault(phone);
        }
        // With a German locale, a formatted total could read 12,5, but the server must still
        // receive 12.5.
        assertEquals("12.5", State.str(state().of("paymentIntents", "1005", "5007").get(intents), "amount"));
    }

    /** Signs in as booker and picks the paid Party Room for one hour at 10:00 AM on the second day shown. */
    private AmenityDetailsActivity choosePartyRoomHour() throws Exception {
        HomeActivity home = signIn("booker", "Booker#1", SyncBetaFlagsWorker.class, SyncBuildingDataOldWorker.class, SyncAmenitiesWorker.class);
        tap(home, "Amenities");
        tap(home, "Party Room");
        // Robolectric does not launch a started activity on its own, so the details screen is
        // built and set up here from nextStarted().
        AmenityDetailsActivity details = Robolectric.buildActivity(AmenityDetailsActivity.class, nextStarted()).setup().get();
        // The screen is settled before chip index 1, the second day shown, is clicked.
        settle();
        ((ChipGroup) details.findViewById(R.id.dayOfWeekChipContainer)).getChildAt(1).performClick();
        tap(details, "10:00 AM");
        tap(details, "1 hour");
        return details;
    }
}
