/*
 * Shows a routine's details as a RecyclerView list made of section headers, a trigger row, choose
 * buttons, accessory rows, a scene row and an add row. swapData turns a SollarixRoutine into that
 * flat list and passes it to ListAdapter through submitList. getItemViewType maps each item class
 * to a layout id, which onCreateViewHolder uses to build the matching holder and attach click
 * handlers. onBindViewHolder then fills in the text. Click handlers look up the holder's current
 * item and forward the action to the RoutineActionListener.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.inflateItem
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.src.R

class SollarixRoutineDetailsAdapter(private val listener: RoutineActionListener) : ListAdapter<SceneListItem, BaseViewHolder>(SceneListItemDiffCallback()), SpacingItemDecoration.Selectable {
    /**
     * Accessory rows and the accessory choose button count as selectable for the spacing
     * decoration. With no trigger, scene or accessories, position 3 (ACCESSORY button) returns
     * true and position 4 (SCENE button) returns false.
     */
    override fun isSelectable(position: Int): Boolean {
        val item = this.getItem(position)
        return item is RoutineAccessoryItem ||
            (item is ChooseButtonItem && item.type == ChooseButtonItem.Type.ACCESSORY)
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the viewType directly.
     * With no else branch, this when expression compiles only if these six classes cover every
     * SceneListItem subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SectionItem -> R.layout.list_item_routine_details_section
            is RoutineTriggerItem -> R.layout.list_item_routine_details_trigger
            is ChooseButtonItem -> R.layout.list_item_routine_details_choose_button
            is RoutineAccessoryItem -> R.layout.list_item_routine_details_accessory
            is RoutineSceneItem -> R.layout.list_item_routine_details_scene
            is EmptyRoutineItem -> R.layout.list_item_add_accessories
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // AddAccessoriesViewHolder has no branch because its only text is set once when the holder
        // is created.
        when (holder) {
            is SectionViewHolder -> holder.bind(getItem(position) as SectionItem)
            is TriggerViewHolder -> holder.bind(getItem(position) as RoutineTriggerItem)
            is ChooseButtonViewHolder -> holder.bind(getItem(position) as ChooseButtonItem)
            is AccessoryViewHolder -> holder.bind(getItem(position) as RoutineAccessoryItem)
            is SceneViewHolder -> holder.bind(getItem(position) as RoutineSceneItem)
        }
    }

    /**
     * Listeners are attached once per holder here, not in bind, so recycling a holder never stacks
     * listeners. Each handler reads the holder's position when the click happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            R.layout.list_item_routine_details_section -> SectionViewHolder(parent.inflateItem(viewType))
            // swapData adds at most one trigger row, so this handler needs no position lookup.
            R.layout.list_item_routine_details_trigger -> TriggerViewHolder(parent.inflateItem(viewType))
                .apply { itemView.findViewById<ImageView>(ViewIds.triggerButton).setOnClickListener(this@SollarixRoutineDetailsAdapter::onTriggerClicked) }
            R.layout.list_item_routine_details_choose_button -> ChooseButtonViewHolder(parent.inflateItem(viewType))
                .apply { itemView.setOnClickListener { onChooseButtonClicked(this) } }
            R.layout.list_item_routine_details_accessory -> AccessoryViewHolder(parent.inflateItem(viewType))
                .apply { itemView.findViewById<ImageView>(ViewIds.accessoryButton).setOnClickListener { onAccessoryClicked(this) } }
            R.layout.list_item_routine_details_scene -> SceneViewHolder(parent.inflateItem(viewType))
                .apply { itemView.findViewById<ImageView>(ViewIds.sceneButton).setOnClickListener { onSceneClicked(this) } }
            R.layout.list_item_add_accessories -> AddAccessoriesViewHolder(parent.inflateItem(viewType))
                .apply {
                    // The label is fixed for this row type, so it is set at creation and never
                    // rebound.
                    itemView.findViewById<TextView>(ViewIds.addAccessoriesLabel).setText(R.string.sollarix_add_mode_accessories)
                    itemView.setOnClickListener(this@SollarixRoutineDetailsAdapter::onAddAccessoriesClicked)
                }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    private fun onAccessoryClicked(holder: AccessoryViewHolder) {
        // adapterPosition is NO_POSITION while the holder is being removed or the list is
        // changing, and getItem with that value would fail.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)

        // This type check skips the click if a list update has put a different item type at this
        // position.
        if (item is RoutineAccessoryItem) {
            listener.onAccessoryRemove(item.accessory)
        }
    }

    private fun onSceneClicked(holder: SceneViewHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)

        if (item is RoutineSceneItem) {
            // No item is passed because a routine holds at most one scene.
            listener.onSceneRemove()
        }
    }

    /**
     * The View parameter is only there to match View.OnClickListener, so this function can be used
     * as a method reference.
     */
    private fun onAddAccessoriesClicked(view: View) {
        listener.onAddAccessoriesClicked()
    }

    private fun onTriggerClicked(view: View) {
        listener.onTriggerRemove()
    }

    private fun onChooseButtonClicked(holder: ChooseButtonViewHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)

        if (item is ChooseButtonItem) {
            // ACCESSORY sends the same callback as the add row under the accessory list.
            when (item.type) {
                ChooseButtonItem.Type.TRIGGER -> listener.onChooseTriggerClicked()
                ChooseButtonItem.Type.ACCESSORY -> listener.onAddAccessoriesClicked()
                ChooseButtonItem.Type.SCENE -> listener.onChooseSceneClicked()
            }
        }
    }

    /**
     * A set scene takes precedence, and accessories are then not listed. For example, no trigger,
     * no scene and accessories [a, b] give [section, TRIGGER button, section, a, b, add row].
     */
    fun swapData(sollarixRoutine: SollarixRoutine) {
        val items = mutableListOf<SceneListItem>()

        // Section titles are looked up again on every call.
        items.add(SectionItem(getStringResource(R.string.sollarix_routine_when_occurs)))
        val trigger = sollarixRoutine.trigger
        if (trigger != null) {
            items.add(RoutineTriggerItem(trigger))
        } else {
            items.add(ChooseButtonItem(ChooseButtonItem.Type.TRIGGER))
        }

        items.add(SectionItem(getStringResource(R.string.sollarix_routine_my_home_will)))
        val scene = sollarixRoutine.scene
        if (scene != null) {
            items.add(RoutineSceneItem(scene))
        } else {
            // Accessories are listed followed by the add row; without any, the choose buttons are shown
            sollarixRoutine
                .accessories
                .ifNotEmpty { accessories ->
                    accessories.map { RoutineAccessoryItem(it) }
                        .also { items.addAll(it) }
                    items.add(EmptyRoutineItem)
                }
                ?: run {
                    // This branch runs only when ifNotEmpty yields null. The lambda above ends in
                    // items.add, whose Boolean result is never null.
                    items.add(ChooseButtonItem(ChooseButtonItem.Type.ACCESSORY))
                    items.add(ChooseButtonItem(ChooseButtonItem.Type.SCENE))
                }
        }
        // ListAdapter diffs the new list against the current one using SceneListItemDiffCallback,
        // off the main thread. getItem keeps returning old items until the diff is applied.
        submitList(items)
    }

    private class SectionViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(sectionItem: SectionItem) {
            // Views are looked up on every bind rather than cached in the holder.
            itemView.findViewById<TextView>(ViewIds.sectionTitle).text = sectionItem.sectionName
        }
    }

    private class TriggerViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(routineTriggerItem: RoutineTriggerItem) {
            itemView.findViewById<TextView>(ViewIds.triggerLabel).text = routineTriggerItem.trigger.label
        }
    }

    private class ChooseButtonViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(chooseButtonItem: ChooseButtonItem) {
            itemView.findViewById<TextView>(ViewIds.chooseButtonLabel).setText(
                when (chooseButtonItem.type) {
                    ChooseButtonItem.Type.TRIGGER -> R.string.sollarix_routine_choose_trigger_button
                    ChooseButtonItem.Type.ACCESSORY -> R.string.sollarix_routine_choose_accessory_button
                    ChooseButtonItem.Type.SCENE -> R.string.sollarix_routine_choose_scene_button
                }
            )
        }
    }

    private class AccessoryViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(accessoryItem: RoutineAccessoryItem) {
            // The row shows the accessory's routineActionText, not its name.
            itemView.findViewById<TextView>(ViewIds.accessoryLabel).text = accessoryItem.accessory.routineActionText
        }
    }

    private class SceneViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(sceneItem: RoutineSceneItem) {
            // The scene name is inserted into a formatted string resource instead of being shown
            // on its own.
            itemView.findViewById<TextView>(ViewIds.sceneDescription).text = getFormattedString(R.string.sollarix_routine_scene_description, sceneItem.scene.name)
        }
    }

    /**
     * This holder has no bind, since its content never changes after creation.
     */
    private class AddAccessoriesViewHolder(view: View) : BaseViewHolder(view)
}
