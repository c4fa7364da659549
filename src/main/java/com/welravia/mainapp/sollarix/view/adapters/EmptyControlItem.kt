package com.welravia.mainapp.sollarix.view.adapters

/**
 * The one empty placeholder among the ControlItems (a Kotlin object, so one instance); compare it with ==.
 */
object EmptyControlItem : ControlItem()
