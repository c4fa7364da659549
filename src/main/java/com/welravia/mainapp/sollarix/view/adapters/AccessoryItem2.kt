/*
 * Wraps a single SollarixDevice so it can sit in a SceneListItem list.
 */
package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixDevice

class AccessoryItem2(val accessory: SollarixDevice) : SceneListItem()
