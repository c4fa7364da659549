package com.sollarix.core;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.livedata.api.Status;
import com.welravia.mainapp.TestServer;


import org.robolectric.RuntimeEnvironment;

/** Starts the SDK against the stub server and signs in with the OAuth code its authorize page (the URL OAuthPresenter opens, pointed at the server) hands out for the cloud account's e-mail and password. */
final class SollarixSession {
    static SollarixCore signIn() throws Exception {
        String server = TestServer.start().url();
        SollarixCore core = new SollarixCore();
        core.initialize(RuntimeEnvironment.getApplication(), "test", () -> { });
        Uri redirect = Uri.parse(TestServer.browse(server
                + "?scope=device_read&redirect_uri=http://localhost/oauth&response_type=code&client_id=CLIENT_ID_PLACEHOLDER&state=s1", "ada.lane@example.com", "Home#1"));
        assertEquals("s1", redirect.getQueryParameter("state"));
        assertEquals(Status.SUCCESS, LiveDataWait.until(core.getAuthRepository().authWithToken(redirect.getQueryParameter("code"),
                "YOUR_CLIENT_ID", "http://localhost/oauth", "YOUR_CLIENT_SECRET"), r -> r.getStatus() != Status.LOADING).getStatus());
        LiveDataWait.until(core.getAuthRepository().isLoggedIn(), in -> in); // success is told before the token is stored on the disk thread
        return core;
    }
}
