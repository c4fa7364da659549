package com.sollarix.core.repository.feature;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.feature.Feature;
import com.sollarix.core.model.mqtt.MqttConnectionStatus;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Results come back as LiveData, so callers observe them instead of receiving values directly.
 */
public interface FeatureRepository {
    LiveData<Resource<List<Feature>>> getFeaturesForDevice(long deviceId);

    /**
     * Gets the feature for an ID.
     */
    LiveData<Resource<Feature>> getFeature(long featureId);

    LiveData<Boolean> updateFeatureValue(long featureId, float newValue);

    /**
     * Each pair holds a feature id and the value to write for it.
     */
    LiveData<Boolean> updateFeatureValues(List<Pair<Long, Float>> featureIdsWithNewValue);

    /**
     * Updates the value of a feature not immediately but only after a delay.
     */
    LiveData<Boolean> updateFeatureValueDelayed(long featureId, float newValue, long milliseconds);

    LiveData<Resource<Unit>> subscribeToFeatureUpdatesForCurrentUnit();

    public LiveData<Resource<MqttConnectionStatus>> getMqttConnectionStatus();

    /**
     * Returns the identifier of this device.
     *
     * @return ID as String
     */
    public String getSollarixDeviceIdentifier();
}
