package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixScene

/**
 * Scene item type.
 * @property scene SollarixScene this item represents.
 */
class SceneItem(val scene: SollarixScene) : SceneListItem()
