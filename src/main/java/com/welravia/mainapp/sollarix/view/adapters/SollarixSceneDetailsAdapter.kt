/*
 * Shows one scene as an editable list: a name field, one row per accessory, and a trailing row for
 * adding accessories. submitScene turns a SollarixScene into these rows. getItemViewType maps each
 * row type to a layout id, and onCreateViewHolder inflates that id and attaches its listeners once
 * per holder. Name edits, accessory removals and add-accessories taps all go back through the
 * RoutineNameListener.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration.Selectable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.inflateView
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.src.R

/**
 * Adapter used to display a scene's details.
 * @param listener RoutineNameListener that will notify when the scene's name changed.
 */
class SollarixSceneDetailsAdapter(
    val listener: RoutineNameListener
) : ListAdapter<ControlItem, BaseViewHolder>(ControlItemDiffCallback()), Selectable {

    override fun isSelectable(position: Int): Boolean {
        // Only accessory rows are selectable. For example, with five items positions 1 to 3 are.
        return position != 0 && position < itemCount - 1 && getItem(position) is SceneAccessoryItem
    }

    /**
     * The view type is the layout resource id, which onCreateViewHolder inflates directly. The
     * when has no else, so every ControlItem subtype needs a branch here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SceneNameItem -> R.layout.list_item_scene_name
        is SceneAccessoryItem -> R.layout.list_item_scene_accessory
        is EmptyControlItem -> R.layout.list_item_routine_details_section
        is EmptyStateItem -> R.layout.list_item_add_accessories
    }

    /**
     * Only name and accessory rows carry per-item data. The header and add rows get their fixed
     * content when they are created.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is SceneNameViewHolder)
            holder.bindSceneName(getItem(position) as SceneNameItem)
        else if (holder is SceneAccessoryViewHolder)
            holder.bindAccessory(getItem(position) as SceneAccessoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // The watcher is added once per holder and reports every text change. That includes the
        // setText in bindSceneName, so the listener also receives the name each time the row is
        // bound.
        R.layout.list_item_scene_name -> SceneNameViewHolder(parent.inflateView(viewType)).apply {
            val nameEditText = itemView.findViewById<EditText>(ViewIds.sceneNameEditText)
            nameEditText.addTextChangedListener(TextWatcherAdapter { listener.onSceneNameChanged(it.toString()) })
        }

        R.layout.list_item_scene_accessory -> SceneAccessoryViewHolder(parent.inflateView(viewType)).apply {
            // Listeners are set at creation time, so the handler reads the holder's position when
            // the click happens instead of capturing one.
            itemView.findViewById<ImageView>(ViewIds.accessoryButton).setOnClickListener { handleAccessoryClick(this, it) }
        }

        R.layout.list_item_routine_details_section -> SectionHeaderViewHolder(parent.inflateView(viewType)).apply {
            itemView.findViewById<TextView>(ViewIds.sectionTitleTextView).setText(R.string.sollarix_scene_accessories_title)
        }

        R.layout.list_item_add_accessories -> AddAccessoriesViewHolder(parent.inflateView(viewType)).apply {
            itemView.setOnClickListener { handleAddAccessoriesClick(it) }
        }

        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    private fun handleAccessoryClick(holder: SceneAccessoryViewHolder, v: View) {
        // NO_POSITION occurs while the row is being removed or a layout is pending. For a row that
        // is not an accessory, the as? cast yields null and nothing is reported.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        (getItem(holder.adapterPosition) as? SceneAccessoryItem)?.run {
            listener.onAccessoryRemove(accessory)
        }
    }

    private fun handleAddAccessoriesClick(v: View) {
        listener.onAddAccessoriesClicked()
    }

    /**
     * Updates this adapter with the given scene.
     */
    fun submitScene(sollarixScene: SollarixScene) {
        mutableListOf<ControlItem>().apply {
            add(SceneNameItem(sollarixScene.name))
            addAll(sollarixScene.accessories.map { SceneAccessoryItem(it) })
            // The section header row appears only when the scene has no accessories. A scene with
            // two accessories gives four rows: name, two accessory rows and the add row. A scene
            // with none gives name, header and add row.
            if (sollarixScene.accessories.isEmpty())
                add(EmptyControlItem)
            add(EmptyStateItem)
        }.also { submitList(it) }
    }

    private class SceneNameViewHolder(view: View) : BaseViewHolder(view) {
        fun bindSceneName(sceneNameItem: SceneNameItem) {
            itemView.findViewById<EditText>(ViewIds.sceneNameEditText).setText(sceneNameItem.name)
        }
    }

    private class SceneAccessoryViewHolder(view: View) : BaseViewHolder(view) {
        fun bindAccessory(accessoryItem: SceneAccessoryItem) {
            // The accessory name goes into a formatted string resource, while the device type is
            // shown as it is.
            itemView.findViewById<TextView>(ViewIds.accessoryNameTextView).text = getFormattedString(R.string.sollarix_scene_accessory_name, accessoryItem.accessory.name)
            itemView.findViewById<TextView>(ViewIds.deviceTypeTextView).text = accessoryItem.accessory.deviceType
        }
    }

    private class SectionHeaderViewHolder(view: View) : BaseViewHolder(view)
    private class AddAccessoriesViewHolder(view: View) : BaseViewHolder(view)
}
