/*
 * Sealed base for control list rows, so a when over its subtypes can omit else.
 */
package com.welravia.mainapp.sollarix.view.adapters

sealed class ControlItem
