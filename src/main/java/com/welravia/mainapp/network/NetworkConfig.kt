package com.welravia.mainapp.network

/**
 * A null branch selects each subclass's default per-environment host.
 */
sealed class NetworkConfig(val environment: Environment, val branch: Branch?)

/** The one setting that points every host of the app at another server (e.g. stubs/server): -Dapp.server.url. */
fun serverUrl(url: String): String = System.getProperty("app.server.url")?.let { if (it.endsWith("/")) it else "$it/" } ?: url
