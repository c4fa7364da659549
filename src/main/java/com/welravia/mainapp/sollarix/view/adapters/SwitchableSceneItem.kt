package com.welravia.mainapp.sollarix.view.adapters

/**
 * Base type for switchable scene items.
 */
sealed class SwitchableSceneItem
