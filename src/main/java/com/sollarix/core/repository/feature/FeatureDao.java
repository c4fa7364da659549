/*
 * Declares what FeatureDaoImpl implements for Feature rows on top of BaseDao<Feature>: LiveData
 * lookups by device and by id, a blocking lookup by id, writes of a value with or without the
 * pending flag, clearing that flag, and removing every row.
 */
package com.sollarix.core.repository.feature;

import androidx.lifecycle.LiveData;

import com.sollarix.core.model.feature.Feature;

import db.BaseDao;

import java.util.List;

public abstract class FeatureDao extends BaseDao<Feature> {
    public abstract LiveData<List<Feature>> getFeaturesByDevice(long deviceId);

    public abstract LiveData<Feature> getFeatureById(long featureId);

    public abstract Feature getFeatureByIdSync(long featureId);

    public abstract void updateValuePending(long featureId, float newValue);

    public abstract void updateValue(long featureId, float newValue);

    public abstract void updateValueNotPending(long featureId, float newValue);

    public abstract void clearValuePending(long featureId);

    public abstract void deleteAll();
}
