/*
 * Scenes of the current unit: reading, creating from a PendingScene, previewing, editing and
 * deleting. Several calls emit plain Boolean LiveData, while reads and edits use Resource.
 */
package com.sollarix.core.repository.scene

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.action.PendingSceneActionDeletion
import com.sollarix.core.model.scene.PendingScene
import com.sollarix.core.model.scene.Scene
import com.sollarix.core.model.scene.SceneWithActions

/** Scenes of the current unit. */
interface SceneRepository {
    fun createSceneForCurrentUnit(pendingScene: PendingScene): LiveData<Resource<Boolean>>
    fun deleteScene(sceneId: Long): LiveData<Boolean>
    fun deleteSceneBeingCreated()
    /**
     * Favorites are read here and switched by toggleFavoriteScene.
     */
    fun getFavoriteScenesForCurrentUnit(): LiveData<Resource<List<Scene>>>
    fun getScene(sceneId: Long, forceRefresh: Boolean): LiveData<Resource<SceneWithActions>>
    /**
     * The PendingScene type is non-null here, unlike the nullable routine and guest counterparts.
     */
    fun getSceneBeingCreated(): LiveData<PendingScene>
    fun getScenesForCurrentUnit(): LiveData<Resource<List<Scene>>>
    fun previewPendingScene(pendingScene: PendingScene): LiveData<Resource<Boolean>>
    /**
     * Previews a saved scene with pending action changes passed in as two lists.
     */
    fun previewSceneWithPendingSceneActionsAndDeletions(sceneId: Long, pendingSceneActions: List<PendingSceneAction>, pendingSceneActionDeletions: List<PendingSceneActionDeletion>): LiveData<Resource<Boolean>>
    fun saveSceneBeingCreatedTemporarily(pendingScene: PendingScene)
    /**
     * Takes only an id and emits a Boolean without Resource.
     */
    fun setScene(sceneId: Long): LiveData<Boolean>
    fun toggleFavoriteScene(sceneId: Long): LiveData<Boolean>
    /**
     * scenePhoto may be null; the result is a Long.
     */
    fun updateNameAndPhotoForScene(sceneId: Long, name: String, scenePhoto: String?): LiveData<Resource<Long>>
}
