package com.welravia.mainapp.accesscontrol;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.CancellationSignal;
import com.cynefen.sdk.CynefenSDK;
import com.cynefen.sdk.access.CynefenSDKAccess;
import com.cynefen.sdk.enums.AccessPointCommunicationState;
import com.cynefen.sdk.model.CynefenConfiguration;
import com.cynefen.sdk.model.CynefenResult;
import com.cynefen.sdk.onair.model.CynefenOnairPass;
import com.google.gson.Gson;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.accesscontrol.cynefen.model.AccessPointListener;
import com.welravia.mainapp.accesscontrol.cynefen.model.BLCynefenMobileKey;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** D-J9: the resident's mobile pass from the back end opens the Cynefen reader in reach; a disabled pass does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynefenPhoneKeyTest {
    @Test
    public void mobilePassOpensNearestReader() throws Exception {
        String base = TestServer.start().url();
        OkHttpClient http = new OkHttpClient();
        String token = new Gson().fromJson(http.newCall(new Request.Builder().url(base + "connect/token")
                .header("Authorization", "Basic YW5kcm9pZC1yZXNpZGVudC1hcHA6UERSOTV2SnMlaU0jSUFPJkckVGolYlVJOEswRjYjNWZ3WnhKY3EhNTN2IypNVWQl")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "resident").add("password", "Resident#1").build())
                .build()).execute().body().string(), com.google.gson.JsonObject.class).get("access_token").getAsString();
        String json = http.newCall(new Request.Builder().url(base + "AccessControl/Resident/v1/MobilePass")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        BLCynefenMobileKey key = new Gson().fromJson(json, BLCynefenMobileKey.class);

        CynefenSDK.getInstance().init(RuntimeEnvironment.getApplication(), new CynefenConfiguration("stub-reader-client", "stub-reader-secret", true, false));
        assertEquals(AccessPointCommunicationState.SUCCESS, unlock(key.toCynefenOnairPass()));

        key.getMobilePass().setEnabled("false");
        assertEquals(AccessPointCommunicationState.FAILED, unlock(key.toCynefenOnairPass()));
    }

    private static AccessPointCommunicationState unlock(CynefenOnairPass pass) {
        ArrayList<CynefenOnairPass> passes = new ArrayList<>();
        passes.add(pass);
        return Flowable.<CynefenResult>create(e -> CynefenSDKAccess.getInstance().unlockNearestBLEAccessPoint(passes, new CancellationSignal(), new AccessPointListener(e)),
                        BackpressureStrategy.BUFFER)
                .map(CynefenResult::getCommunicationState)
                .filter(s -> s == AccessPointCommunicationState.SUCCESS || s == AccessPointCommunicationState.FAILED)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
    }
}
