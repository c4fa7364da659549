package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Scene entity). */
data class SceneResponse(
    val id: Long,
    val unit: Long?,
    val name: String,
    val backgroundPhoto: String?,
    val isInARoutine: Boolean,
    val featureActions: List<ActionResponse> = emptyList()
)
