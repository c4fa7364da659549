package com.sollarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.livedata.api.Status;
import com.sollarix.core.model.feature.Feature;
import com.sollarix.core.model.mqtt.MqttConnectionStatus;
import com.sollarix.core.repository.feature.FeatureRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switching an outlet on is sent to the cloud, and the live update confirms the stored value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SollarixControlTest {
    @Test
    public void outletSwitchedOnIsConfirmedByTheLiveUpdate() throws Exception {
        SollarixCore core = SollarixSession.signIn();
        LiveDataWait.until(core.getRoomRepository().getRooms(), r -> r.getStatus() == Status.SUCCESS && r.getData() != null && !r.getData().isEmpty());
        FeatureRepository features = core.getFeatureRepository();
        LiveDataWait.until(features.subscribeToFeatureUpdatesForCurrentUnit(), r -> r.getStatus() == Status.SUCCESS);
        assertEquals(MqttConnectionStatus.CONNECTED, LiveDataWait.until(features.getMqttConnectionStatus(),
                r -> r.getData() == MqttConnectionStatus.CONNECTED).getData());

        assertTrue(LiveDataWait.until(features.updateFeatureValue(1021L, 1f), ok -> true));
        Feature outlet = LiveDataWait.until(features.getFeature(1021L),
                r -> r.getData() != null && r.getData().getValue() == 1f && !r.getData().getValuePending()).getData();
        assertEquals(1f, outlet.getValue(), 0f);
    }
}
