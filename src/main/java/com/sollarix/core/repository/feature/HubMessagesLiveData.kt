/*
 * Shared MQTT result LiveData that opens the repository's connection when it becomes active and
 * closes it when observers are gone.
 */
package com.sollarix.core.repository.feature

import androidx.lifecycle.MutableLiveData
import com.sollarix.core.livedata.api.Resource
import timber.log.Timber

class HubMessagesLiveData(private val repository: DefaultFeatureRepository) : MutableLiveData<Resource<Unit>>() {

    override fun onActive() {
        super.onActive()
        Timber.d("onActive hit for hub messages live data")
        DefaultFeatureRepository.connectOnActive(repository)
    }

    override fun onInactive() {
        super.onInactive()
        Timber.d("onInactive hit for hub message live data")
        // Inactive observers may still be registered, so teardown waits until none remain.
        if (!hasObservers()) {
            DefaultFeatureRepository.tearDownMqtt(repository)
        }
    }
}
