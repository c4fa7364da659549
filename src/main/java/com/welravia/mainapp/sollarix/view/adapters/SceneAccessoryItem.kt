package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixDevice

/**
 * Represents an accessory of a scene.
 * @property accessory SollarixDevice accessory.
 */
class SceneAccessoryItem(val accessory: SollarixDevice) : ControlItem()
