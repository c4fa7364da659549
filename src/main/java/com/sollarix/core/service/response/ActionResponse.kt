package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the SceneAction entity). */
data class ActionResponse(
    val id: Long,
    val device: Long?,
    val room: Long?,
    val feature: Long?,
    val active: Boolean,
    val value: Float,
    val canDelete: Boolean,
    val routine: Long?,
    val scene: Long?
)
