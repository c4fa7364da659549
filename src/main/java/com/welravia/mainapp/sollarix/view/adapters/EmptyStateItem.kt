package com.welravia.mainapp.sollarix.view.adapters

/**
 * The private constructor keeps INSTANCE the only one, so == identifies this placeholder.
 */
object EmptyStateItem : ControlItem()
