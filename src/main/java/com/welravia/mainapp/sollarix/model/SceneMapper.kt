/*
 * Builds a SollarixScene with accessories from a pair whose second value holds the scene and its
 * actions; the first value, the rooms, is not read. Actions are grouped by device, and each group
 * is mapped to an accessory through the cached device map.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.action.SceneAction
import com.sollarix.core.model.scene.SceneWithActions
import kotlin.Pair

internal object SceneMapper : Function1<Pair<Resource2<out List<Room2>>?, Resource<SceneWithActions?>>, SollarixScene?> {
    override fun invoke(sceneValue: Pair<Resource2<out List<Room2>>?, Resource<SceneWithActions?>>): SollarixScene? {
        // A resource with null data gives a null scene.
        val sceneWithActions = sceneValue.second.data ?: return null
        val accessories = sceneWithActions.actions
            .groupBy(SceneAction::device)
            .mapNotNull {
                val deviceWithFeatures = SollarixRepository.devicesById[it.key]
                if (deviceWithFeatures == null) null
                else SollarixMapper.parseSceneAccessory(deviceWithFeatures, it.value)
            }
        return SollarixScene(sceneWithActions.scene.id, sceneWithActions.scene.name, accessories.toMutableList())
    }
}
