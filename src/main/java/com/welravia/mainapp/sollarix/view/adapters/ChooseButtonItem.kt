/*
 * Row that marks a choose-button of trigger, accessory or scene kind.
 */
package com.welravia.mainapp.sollarix.view.adapters

class ChooseButtonItem(val type: Type) : SceneListItem() {

    enum class Type {
        TRIGGER, ACCESSORY, SCENE
    }
}
