/*
 * Lists routines with a name, description, label, on/off switch, and an expandable detail box.
 * Expansion state is kept in the adapter as a set of routine ids rather than in view holders, so
 * it survives recycling. Click and toggle listeners are attached once per holder when it is
 * created. Each one looks up the routine at the holder's current position when it fires, then
 * passes it to the DeviceActionListener for toggle, remove, or edit.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.collapse
import com.welravia.mainapp.core.utils.expand
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.src.R

class SollarixRoutinesAdapter(
    val listener: DeviceActionListener,
) : ListAdapter<SollarixRoutine, SollarixRoutinesAdapter.RoutineViewHolder>(SceneDiffCallback()) {

    /**
     * These are the ids of routines whose detail box is open. Binding reads this set, and
     * onExpandToggled updates it.
     */
    private val expandedIds = HashSet<Long>()

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        val routine = getItem(position)
        // A recycled holder gets its visibility from the set, so a row scrolled back into view
        // keeps its open or closed state.
        holder.bindRoutine(routine, expandedIds.contains(routine.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RoutineViewHolder(parent.inflate2(R.layout.list_item_sollarix_routine)).apply {
            itemView.findViewById<SwitchView>(ViewIds.routineSwitch).setOnToggledListener { toggled ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnToggledListener
                getItem(adapterPosition).run {
                    // The routine object is updated before the listener call, so the listener and
                    // any later rebind see the new switch value.
                    isChecked = toggled
                    listener.onRoutineToggled(this)
                }
            }
            itemView.findViewById<FrameLayout>(ViewIds.routineAction).setOnClickListener { onRemoveClicked(this) }
            itemView.findViewById<FrameLayout>(ViewIds.editAction).setOnClickListener { onEditClicked(this) }
            itemView.findViewById<ConstraintLayout>(ViewIds.headerLayout).setOnClickListener { onExpandToggled(this) }
        }

    class RoutineViewHolder(view: View) : BaseViewHolder(view) {

        fun bindRoutine(routine: SollarixRoutine, isExpanded: Boolean) {
            itemView.findViewById<TextView>(ViewIds.routineName).text = routine.name
            itemView.findViewById<TextView>(ViewIds.routineDescription).text = routine.description
            // If the routine has no labeled value, the label text is set to null.
            itemView.findViewById<TextView>(ViewIds.labelText).text = routine.labeled?.label
            itemView.findViewById<SwitchView>(ViewIds.routineSwitch).isChecked = routine.isChecked
            // Binding sets visibility directly without animation; animation only happens in
            // onExpandToggled.
            itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).isVisible = isExpanded
        }

    }

    /**
     * Tapping the routine action hands the routine to onRoutineRemove.
     */
    private fun onRemoveClicked(holder: RoutineViewHolder) {
        // Without a position, the holder no longer maps to an item, so the tap is ignored.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val routine = getItem(holder.adapterPosition)
        listener.onRoutineRemove(routine)
    }

    private fun onEditClicked(holder: RoutineViewHolder) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val routine = getItem(holder.adapterPosition)
        listener.onRoutineEdit(routine)
    }


    private fun onExpandToggled(holder: RoutineViewHolder) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val id = getItem(holder.adapterPosition).id
        // The open box is animated on the tapped holder, and the set is updated so the next bind
        // of this routine matches.
        if (expandedIds.contains(id)) {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).collapse()
            expandedIds.remove(id)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).expand()
            expandedIds.add(id)
        }
    }
}
