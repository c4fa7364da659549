package com.welravia.mainapp.sollarix.view.adapters

/**
 * Represents a scene name item.
 * @property name Scene name.
 */
class SceneNameItem(val name: String) : ControlItem()
