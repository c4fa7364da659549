/*
 * Stateless shared listener that accepts an item position and ignores it.
 */
package com.welravia.mainapp.core.view.expandadapter

object FinishExpandNoOp: (Int) -> Unit {
    override fun invoke(position: Int) {
    }

}
