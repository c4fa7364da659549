/*
 * Shows a routine's scenes as a header row followed by one checkable row per scene. Checking a row
 * reports that scene to the SceneActionListener, and unchecking it reports null. submitScenes
 * builds the list from SollarixScene values and the selected scene, then hands it to ListAdapter,
 * which diffs it with DiffCallback. View types are the layout ids themselves, so getItemViewType
 * and onCreateViewHolder must agree on them. Checkbox changes write the enabled flag back into the
 * current list's items.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.setCheckedSilently
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.src.R

class SollarixRoutineScenesAdapter(
    val listener: SceneActionListener,
) : ListAdapter<SwitchableSceneItem, BaseViewHolder>(DiffCallback()), SpacingItemDecoration.Selectable {

    /**
     * The header at position 0 and the last row are excluded. With four items, only positions 1
     * and 2 count as middle, and with two or fewer items none do.
     */
    override fun isMiddleItem(position: Int): Boolean {
        return position > 0 && position < itemCount - 1 // Exclude first and last items
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is EmptySceneItem -> R.layout.list_item_routine_details_section
        is SceneSwitchItem -> R.layout.list_item_routine_scenes
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // The header holder has no per-item data; its title is set once when it is created.
        when (holder) {
            is RoutineScenesSceneViewHolder -> holder.bindScene(getItem(position) as SceneSwitchItem)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A checkbox payload only rebinds the checkbox; anything else does a full bind
        if (PAYLOAD_CHECKBOX in payloads) {
            (holder as RoutineScenesSceneViewHolder).bindCheckbox(getItem(position) as SceneSwitchItem)
        } else {
            return onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder = when (viewType) {
        // The click listener is attached once per holder, not on every bind, and reads nothing
        // from the item itself.
        R.layout.list_item_routine_scenes -> RoutineScenesSceneViewHolder(parent.inflate2(viewType))
            .apply {
                itemView.setOnClickListener { toggleSceneCheckbox(it) }
            }

        // The title is fixed text, so it is set here rather than in onBindViewHolder.
        R.layout.list_item_routine_details_section -> DetailsSectionViewHolder(
            parent.inflate2(viewType),
        ).apply { itemView.findViewById<TextView>(ViewIds.sectionTitle).setText(R.string.sollarix_routine_choose_scene_to_play) }

        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    inner class RoutineScenesSceneViewHolder(view: View) : BaseViewHolder(view) {

        fun bindScene(sceneItem: SceneSwitchItem) {
            itemView.findViewById<TextView>(ViewIds.sceneName).text = sceneItem.scene.name
            bindCheckbox(sceneItem)
        }

        fun bindCheckbox(sceneItem: SceneSwitchItem) =
            itemView.findViewById<CheckBox>(ViewIds.sceneCheckbox).setCheckedSilently(sceneItem.enabled) { _, isChecked ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setCheckedSilently
                if (isChecked) {
                    // The item is mutated in place so that a later full rebind shows the same
                    // checked state the user chose.
                    val scene = getItem(adapterPosition) as SceneSwitchItem
                    scene.enabled = isChecked
                    listener.onSceneSelected(scene.scene)
                } else {
                    (getItem(adapterPosition) as SceneSwitchItem).enabled = false
                    listener.onSceneSelected(null)
                }
            }

    }

    fun submitScenes(scenes: List<SollarixScene>, selectedScene: SollarixScene?) {
        val mapped = arrayListOf<SwitchableSceneItem>()
        // The header comes first, so scene i of the input lands at adapter position i + 1.
        mapped.add(EmptySceneItem)
        mapped.addAll(scenes.map {
            // Only the scene whose id matches selectedScene starts checked. A null selectedScene
            // leaves all unchecked.
            SceneSwitchItem(it, enabled = selectedScene != null && it.id == selectedScene.id)
        })
        // For three scenes where the second one's id matches selectedScene, the submitted list is
        // [header, s1 unchecked, s2 checked, s3 unchecked], and itemCount is 4.
        submitList(mapped)
    }

    /**
     * A tap anywhere on the row flips the checkbox, the same as tapping the box itself.
     */
    private fun toggleSceneCheckbox(view: View) {
        view.findViewById<CheckBox>(ViewIds.sceneCheckbox).toggle()
    }

    private class DetailsSectionViewHolder(view: View) : BaseViewHolder(view)

    companion object {
        private const val PAYLOAD_CHECKBOX = "checkbox_payload"

    }
}
