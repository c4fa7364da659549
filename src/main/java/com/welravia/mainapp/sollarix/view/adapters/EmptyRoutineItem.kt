package com.welravia.mainapp.sollarix.view.adapters

/**
 * Single shared placeholder that passes null to SceneListItem; compare it with ==.
 */
object EmptyRoutineItem : SceneListItem()
