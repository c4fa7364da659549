package com.welravia.mainapp.sollarix.view.adapters

/**
 * A Kotlin object, so its one instance is the only one and == identifies this placeholder.
 */
object EmptyStateItem : ControlItem()
