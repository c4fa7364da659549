/*
 * Publishes whether any internet-capable network is available as a Boolean stream, starting at
 * false. The first access to the object registers a connectivity callback that tracks available
 * networks and pushes the new state on every change. Subscribers get the current value at once
 * and, under the LATEST strategy, only the newest value when they fall behind.
 */
package com.welravia.mainapp.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

object NetworkMonitor {

    /**
     * Stays false until the first onAvailable, so isOnline reports offline right after startup.
     */
    private val networkSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val networkFlowable: Flowable<Boolean> = networkSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The JvmName keeps this function from clashing with the getter generated for networkFlowable.
     */
    @JvmName("networkFlowableOf") fun getNetworkFlowable(): Flowable<Boolean> = networkFlowable

    fun isOnline(): Boolean = networkSubject.value ?: false

    init {
        val connectivityService =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityService.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                // Wi-Fi and cellular can both be up. Losing one still leaves the set non-empty, so
                // true is emitted again. A repeated onAvailable for the same network does not grow
                // the set.
                private val availableNetworks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    availableNetworks.add(network)
                    networkSubject.onNext(true)
                }

                // Emits false only once no internet network remains available.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    availableNetworks.remove(network)
                    networkSubject.onNext(availableNetworks.isNotEmpty())
                }
            }
        )
    }
}
