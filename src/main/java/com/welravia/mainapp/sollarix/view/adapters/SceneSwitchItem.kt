package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixScene

/**
 * Switchable Scene item type.
 * @property scene SollarixScene this item represents.
 * @property enabled Indicates whether the switch representing the scene enabling/disabling should be on or off.
 */
class SceneSwitchItem(val scene: SollarixScene, var enabled: Boolean) : SwitchableSceneItem()
