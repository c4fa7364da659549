package com.welravia.mainapp.network

/**
 * A null branch selects each subclass's default per-environment host.
 */
sealed class NetworkConfig(val environment: Environment, val branch: Branch?)
