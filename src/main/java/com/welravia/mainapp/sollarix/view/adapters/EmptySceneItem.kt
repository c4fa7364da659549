package com.welravia.mainapp.sollarix.view.adapters

/**
 * Single shared placeholder among the SwitchableSceneItems (a Kotlin object); compare it with ==.
 */
object EmptySceneItem : SwitchableSceneItem()
