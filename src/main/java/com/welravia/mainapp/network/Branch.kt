/*
 * Names a server branch; fromName maps the known names to their subclasses and wraps any other
 * text in CustomBranch.
 */
package com.welravia.mainapp.network

abstract class Branch(val name: String) {
    companion object {
        fun fromName(name: String): Branch {
            return when (name) {
                "main" -> MainEnvironment()
                "Azure Instance" -> AzureEnvironment()
                "itech" -> ItechEnvironment()
                "prelive" -> PreliveEnvironment()
                else -> CustomBranch(name)
            }
        }
    }
}
