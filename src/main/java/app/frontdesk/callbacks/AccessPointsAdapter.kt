/*
 * Shows AccessPoint rows in a RecyclerView through ListAdapter. submitList() diffs each new list
 * on a background thread using the callback below, and onBindViewHolder draws each row and wires
 * its taps to TextCallback. A row whose opening is in progress is dimmed and its row tap ignored,
 * while its star still responds.
 */
package app.frontdesk.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welravia.src.R

/**
 * Access-point rows: a tap on the row goes to onAccessPointClick(id), a tap on the star to onFavouriteClick(id).
 */
class AccessPointsAdapter(private val callback: TextCallback) :
    ListAdapter<AccessPoint, AccessPointsAdapter.Holder>(object : DiffUtil.ItemCallback<AccessPoint>() {
        /**
         * A matching id marks the same row, so a rename or star change updates the row in place
         * rather than removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: AccessPoint, newItem: AccessPoint) = oldItem.id == newItem.id
        /**
         * Data-class equality compares all four fields, so a change in isOpening alone is enough
         * to rebind the row.
         */
        override fun areContentsTheSame(oldItem: AccessPoint, newItem: AccessPoint) = oldItem == newItem
    }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when a holder is created if the inflated layout lacks this id.
         */
        val name: TextView = view.findViewById(R.id.accessPointName)!!
        val favourite: CheckBox = view.findViewById(R.id.accessPointFavourite)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_access_point, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.favourite.isChecked = item.isFavourite
        // The row is both disabled and drawn at half alpha; the click listener below also checks
        // isOpening.
        holder.itemView.isEnabled = !item.isOpening
        holder.itemView.alpha = if (item.isOpening) 0.5f else 1f
        holder.itemView.setOnClickListener { if (!item.isOpening) callback.onAccessPointClick(item.id) }
        // Taps on the favourite star are not blocked during an opening. The CheckBox toggles its
        // own checked state before the callback runs, so the row shows that state until a new list
        // is submitted.
        holder.favourite.setOnClickListener { callback.onFavouriteClick(item.id) }
    }
}
