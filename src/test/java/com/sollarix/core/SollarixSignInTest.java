package com.sollarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.livedata.api.Status;
import com.sollarix.core.model.room.RoomWithDevices;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The OAuth code from the authorize page signs the SDK in; the selected unit's rooms then load from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SollarixSignInTest {
    @Test
    public void authorizationCodeSignsInAndTheUnitsRoomsLoad() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        assertTrue(LiveDataWait.until(core.getAuthRepository().isLoggedIn(), b -> b));

        Resource<List<RoomWithDevices>> rooms = LiveDataWait.until(core.getRoomRepository().getRooms(),
                r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        assertEquals(3, rooms.getData().size());
    }
}
