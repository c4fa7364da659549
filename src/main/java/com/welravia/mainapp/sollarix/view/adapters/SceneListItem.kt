package com.welravia.mainapp.sollarix.view.adapters

/**
 * Represents a general item of a scene list.
 */
sealed class SceneListItem
