/*
 * Singleton no-argument function object whose invoke has no effect.
 */
package com.welravia.mainapp.core.view.expandadapter

object ToggleExpandNoOp: () -> Unit {
    override fun invoke() {
    }
}
