package com.sollarix.core.model.scene

import com.sollarix.core.model.action.PendingSceneAction

/** A scene being created, before it is sent. */
data class PendingScene(val name: String, var backgroundPhoto: String?, val actions: List<PendingSceneAction>)
