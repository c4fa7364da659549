package com.welravia.mainapp.sollarix.view.adapters

/**
 * Single shared placeholder among the SceneListItems (a Kotlin object); compare it with ==.
 */
object EmptyRoutineItem : SceneListItem()
