/*
 * Reads and writes a DeviceInfo value in EnvironmentPreferences under a key picked from the
 * current BLClient API environment. DEV uses the dev key and every other environment uses the prod
 * key, so the two values are kept apart. Without an API config or environment, get returns null
 * and store writes nothing.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import storage.EnvironmentPreferences

class EnvironmentTokenStore : PrivateStoragePreference<DeviceInfo?> {
    /**
     * Does nothing: values already written stay in EnvironmentPreferences.
     */
    @Synchronized
    override fun clear() {}

    @Synchronized
    override fun get(): DeviceInfo? {
        val environment = BLClient.apiConfig?.environment ?: return null

        // Must match the key choice in store, or a value written in one environment could not be
        // read back in the same one.
        val key = when (environment) {
            Environment.DEV -> EnvironmentPreferences.devKey()
            else ->  EnvironmentPreferences.prodKey()
        }

        val value = EnvironmentPreferences.read(applicationContext, key)

        return if (value != null) {
            DeviceInfo(value)
        }

        else null
    }

    @Synchronized
    override fun store(storeItem: DeviceInfo?) {
        val environment = BLClient.apiConfig?.environment ?: return

        val key = when (environment) {
            Environment.DEV -> EnvironmentPreferences.devKey()
            else ->  EnvironmentPreferences.prodKey()
        }

        // When the item or its value is null nothing is written, and any earlier value under the
        // key is kept.
        storeItem?.value?.let {
            EnvironmentPreferences.write(applicationContext, it, key)
        }
    }
}
