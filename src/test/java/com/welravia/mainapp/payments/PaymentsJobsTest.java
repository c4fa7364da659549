package com.welravia.mainapp.payments;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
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
import org.robolectric.RobolectricTestRunner;
import stubserver.State;

/** The payments config sync (test environments only) and a reservation's payment intent, with the server's amount check. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        signOut();
    }

    @Test
    public void configSyncStaysOffInLiveAndPaymentIntentCarriesTheServersSecret() throws Exception {
        signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        run(SyncPaymentsConfigWorker.class);
        assertEquals(0, Realm.getDefaultInstance().where(BLPaymentsConfig.class).count());

        PaymentsRepository payments = KoinJavaComponent.get(PaymentsRepository.class);
        String secret = payments.createPaymentIntent(new PaymentData("card", "USD", "12.5")).blockingGet().getPaymentId();
        List<JsonObject> intents = state().of("paymentIntents", "1001", "5003");
        JsonObject intent = intents.get(intents.size() - 1);
        assertEquals(State.str(intent, "clientSecret"), secret);
        assertEquals("12.5", State.str(intent, "amount"));
        assertEquals("requires_payment_method", State.str(intent, "status"));

        Throwable refused = payments.createPaymentIntent(new PaymentData("card", "USD", "0")).ignoreElement().blockingGet();
        assertTrue("a zero amount was accepted", refused != null);
    }
}
