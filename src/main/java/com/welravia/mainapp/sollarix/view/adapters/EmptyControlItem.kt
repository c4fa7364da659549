package com.welravia.mainapp.sollarix.view.adapters

/**
 * The private constructor keeps INSTANCE unique; it passes null to ControlItem.
 */
object EmptyControlItem : ControlItem()
