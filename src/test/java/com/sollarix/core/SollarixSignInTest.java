package com.sollarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.livedata.api.Status;
import com.sollarix.core.model.room.RoomWithDevices;
import com.welravia.mainapp.TestServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E-J1: the OAuth code from the authorize page signs the SDK in; the selected unit's rooms then load from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SollarixSignInTest {
    @Test
    public void authorizationCodeSignsInAndTheUnitsRoomsLoad() throws Exception {
        String server = TestServer.start().url();
        SollarixCore core = new SollarixCore();
        core.initialize(RuntimeEnvironment.getApplication(), "test", () -> { });

        HttpURLConnection authorize = (HttpURLConnection) new URL(server
                + "sollarix/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost/oauth&state=s1").openConnection();
        authorize.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(authorize.getHeaderField("Location"));
        assertEquals("s1", redirect.getQueryParameter("state"));

        Resource<Boolean> signIn = LiveDataWait.until(core.getAuthRepository().authWithToken(redirect.getQueryParameter("code"),
                "YOUR_CLIENT_ID", "http://localhost/oauth", "YOUR_CLIENT_SECRET"), r -> r.getStatus() != Status.LOADING);
        assertEquals(Status.SUCCESS, signIn.getStatus());
        assertTrue(LiveDataWait.until(core.getAuthRepository().isLoggedIn(), b -> b));

        Resource<List<RoomWithDevices>> rooms = LiveDataWait.until(core.getRoomRepository().getRooms(),
                r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        assertEquals(3, rooms.getData().size());
    }
}
