package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixLabeled

/**
 * Represents a trigger item.
 * @property trigger SollarixLabeled trigger.
 */
class TriggerItem(val trigger: SollarixLabeled) : SceneListItem()
