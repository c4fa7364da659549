/*
 * Lists scenes with a title, a play button and a collapsible actions panel for edit and delete.
 * Rows are diffed as SceneItem2 values built by submitScenes, whose running flag disables the play
 * button. Which panels are open is kept by scene id in the adapter, so it survives rebinding.
 * Click handlers are attached once per holder and resolve the scene from the holder's current
 * position when tapped.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds.ACTIONS
import com.welravia.mainapp.ViewIds.CONTAINER
import com.welravia.mainapp.ViewIds.DELETE
import com.welravia.mainapp.ViewIds.EDIT
import com.welravia.mainapp.ViewIds.PLAY
import com.welravia.mainapp.ViewIds.TITLE
import com.welravia.mainapp.core.utils.collapse
import com.welravia.mainapp.core.utils.expand
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.src.R

class SollarixSceneAdapter(
    private val listener: SceneItemListener
) : ListAdapter<SceneItem2, SollarixSceneAdapter.SceneViewHolder>(SceneItemDiffCallback()) {

    /**
     * Holds the ids of scenes whose actions panel is open; bind reads it so a recycled row shows
     * the right state.
     */
    private val expandedIds = HashSet<Long>()

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, item.scene.id in expandedIds)
    }

    /**
     * A payload list holding the play payload refreshes only the play button; an empty list or any
     * other payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: SceneViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.any { it == "play_button_payload" } -> holder.updatePlayButton(getItem(position))
            else -> onBindViewHolder(holder, position)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val holder = SceneViewHolder(parent.inflate2(R.layout.list_item_sollarix_scene))

        holder.containerView.findViewById<ImageView>(PLAY).setOnClickListener {
            // A row that is being removed or not yet laid out has no position, so the tap is
            // ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val scene = getItem(holder.adapterPosition)
            // The item is changed in place and the button disabled at once, so the row stays
            // disabled until a later bind sees running as false.
            scene.running = true
            it.isEnabled = false
            listener.onSceneRun(scene.scene)
        }

        holder.containerView.findViewById<FrameLayout>(EDIT).setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val scene = getItem(holder.adapterPosition)
            listener.onSceneEdit(scene.scene)
        }

        holder.containerView.findViewById<FrameLayout>(DELETE).setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val scene = getItem(holder.adapterPosition)
            listener.onSceneRemove(scene.scene)
        }

        holder.containerView.findViewById<LinearLayout>(CONTAINER).setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val scene = getItem(holder.adapterPosition)

            // The panel is animated directly on this view and the id set is updated to match,
            // without notifying the adapter.
            holder.containerView.findViewById<ConstraintLayout>(ACTIONS).let { actionsView ->
                if (scene.scene.id in expandedIds) {
                    actionsView.collapse()
                    expandedIds.remove(scene.scene.id)
                } else {
                    actionsView.expand()
                    expandedIds.add(scene.scene.id)
                }
            }
        }

        return holder
    }

    /**
     * A scene is marked running when its id is in runningScenes; for example, the ids {3} mark
     * only scene 3.
     */
    fun submitScenes(scenes: List<SollarixScene>, runningScenes: Set<Long>) = submitList(scenes.map { SceneItem2(it, it.id in runningScenes) })

    class SceneViewHolder(
        view: View
    ) : BaseViewHolder(view) {

        fun bind(item: SceneItem2, isExpanded: Boolean) {
            containerView.findViewById<TextView>(TITLE).text = item.scene.name
            containerView.findViewById<ConstraintLayout>(ACTIONS).visibility = when {
                isExpanded -> View.VISIBLE
                else -> View.GONE
            }
            updatePlayButton(item)
        }

        fun updatePlayButton(item: SceneItem2) {
            containerView.findViewById<ImageView>(PLAY).isEnabled = !item.running
        }
    }
}
