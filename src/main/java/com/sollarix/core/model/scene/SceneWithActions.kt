package com.sollarix.core.model.scene

import com.sollarix.core.model.action.SceneAction

/** A Scene row with its SceneAction rows. */
data class SceneWithActions(val scene: Scene, val actions: List<SceneAction>)
