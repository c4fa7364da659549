package com.sollarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.livedata.api.Status;
import com.sollarix.core.model.accessoption.BuildingAccessOption;
import com.sollarix.core.model.action.PendingSceneAction;
import com.sollarix.core.model.device.DeviceWithFeatures;
import com.sollarix.core.model.guest.GuestWithVirtualKeys;
import com.sollarix.core.model.guest.PendingGuest;
import com.sollarix.core.model.routine.Routine;
import com.sollarix.core.model.scene.PendingScene;
import com.sollarix.core.model.scene.Scene;
import com.sollarix.core.model.virtualkey.PendingVirtualKey;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The smart-home jobs at the SDK level, against the stub server's smart-home cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SollarixJobsTest {
    private static <T> T done(androidx.lifecycle.LiveData<Resource<T>> data) throws InterruptedException {
        Resource<T> r = LiveDataWait.until(data, x -> x.getStatus() != Status.LOADING);
        assertEquals(r.getMessage(), Status.SUCCESS, r.getStatus());
        return r.getData();
    }

    /** Another unit is selected, then logout clears the session. */
    @Test
    public void unitSwitchAndLogout() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        assertEquals(1204L, (long) done(core.getUnitRepository().selectCurrentUnit(1204L)));
        assertEquals("1204", LiveDataWait.until(core.getUnitRepository().getCurrentUnit(),
                r -> r.getData() != null && r.getData().unit.getId() == 1204L).getData().unit.getName());
        core.getAuthRepository().logout();
        assertFalse(LiveDataWait.until(core.getAuthRepository().isLoggedIn(), b -> !b));
    }

    /** The thermostat's device loads with its set points; a new heat set point is accepted. */
    @Test
    public void thermostatSetPoint() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        LiveDataWait.until(core.getRoomRepository().getRooms(), r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        DeviceWithFeatures thermostat = done(core.getDeviceRepository().getDevice(103L));
        assertEquals(68f, thermostat.findThermostatHeatSetPointFeature().getValue(), 0f);
        assertTrue(LiveDataWait.until(core.getFeatureRepository().updateFeatureValue(1032L, 70f), ok -> true));
    }

    /** A scene is created with an action, runs, and is deleted. */
    @Test
    public void sceneCreateRunDelete() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        LiveDataWait.until(core.getRoomRepository().getRooms(), r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        assertTrue(done(core.getSceneRepository().createSceneForCurrentUnit(new PendingScene("Movie", null,
                Collections.singletonList(new PendingSceneAction(101L, null, null, 1011L, 0f))))));
        List<Scene> scenes = LiveDataWait.until(core.getSceneRepository().getScenesForCurrentUnit(),
                r -> r.getStatus() == Status.SUCCESS && r.getData() != null && r.getData().stream().anyMatch(s -> s.getName().equals("Movie"))).getData();
        long movie = scenes.stream().filter(s -> s.getName().equals("Movie")).findFirst().get().getId();
        assertTrue(LiveDataWait.until(core.getSceneRepository().setScene(movie), ok -> true));
        assertTrue(LiveDataWait.until(core.getSceneRepository().deleteScene(movie), ok -> true));
    }

    /** A routine is switched off and deleted. */
    @Test
    public void routineToggleAndDelete() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        List<Routine> routines = LiveDataWait.until(core.getRoutineRepository().getRoutinesForCurrentUnit(),
                r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty()).getData();
        long id = routines.get(0).getId();
        assertTrue(done(core.getRoutineRepository().toggleRoutine(id, false)));
        assertTrue(LiveDataWait.until(core.getRoutineRepository().deleteRoutine(id), ok -> true));
    }

    /** A guest is invited with a virtual key to the building's main entrance. */
    @Test
    public void inviteGuestWithVirtualKey() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        PendingVirtualKey key = new PendingVirtualKey();
        key.setStartDate("2030-01-01");
        key.setEndDate("2030-01-31");
        key.setPendingAccessOptions(Collections.singletonList(new BuildingAccessOption(501L, "Main Entrance", "Lobby door", 1001L)));
        assertTrue(done(core.getGuestRepository().createGuestForCurrentUnit(new PendingGuest("Gus", "Guest", "gus@example.com", null), key)));
        List<GuestWithVirtualKeys> guests = LiveDataWait.until(core.getGuestRepository().getGuestsForCurrentUnit(true),
                r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty()).getData();
        GuestWithVirtualKeys gus = guests.stream().filter(g -> g.guest.getFirstName().equals("Gus")).findFirst().get();
        assertEquals(1, gus.virtualKeys.size());
    }

    /** The stored OAuth refresh token gets a new access token. */
    @Test
    public void sessionRefresh() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        // The rooms load with the stored access token, so the credentials are saved by then.
        LiveDataWait.until(core.getRoomRepository().getRooms(), r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        assertTrue(java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> core.getAuthRepository().refreshAuth()).get());
        assertTrue(LiveDataWait.until(core.getAuthRepository().isLoggedIn(), b -> b));
    }
}
