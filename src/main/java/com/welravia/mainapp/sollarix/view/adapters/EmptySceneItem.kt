package com.welravia.mainapp.sollarix.view.adapters

/**
 * Single shared placeholder that passes null to SwitchableSceneItem; compare it with ==.
 */
object EmptySceneItem : SwitchableSceneItem()
