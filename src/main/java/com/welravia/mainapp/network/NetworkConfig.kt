package com.welravia.mainapp.network

/**
 * A null branch selects each subclass's default per-environment host.
 */
sealed class NetworkConfig(val environment: Environment, val branch: Branch?) {
    companion object {
        /** The one setting that points every host at another server (system property app.base.url); unset, the hosts stay. */
        val baseUrl: String?
            get() = System.getProperty("app.base.url")
    }
}
