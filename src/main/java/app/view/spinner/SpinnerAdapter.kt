/*
 * Backs a spinner with an ArrayAdapter whose drop-down rows show a separator and a selection icon.
 * Items added through addAll go both into a private list and into the superclass, and getItem and
 * row binding read the private list. Drop-down rows are reused through a holder stored in the view
 * tag. The caller sets selectedPosition; the adapter never changes it itself.
 */
package app.view.spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.invisible
import com.welravia.mainapp.core.utils.show
import com.welravia.src.R

class SpinnerAdapter<T>(context: Context, resource: Int, textViewResourceId: Int) :
        ArrayAdapter<T>(context, resource, textViewResourceId) {

    /**
     * Read by getItem and ItemHolder.bind; filled and emptied only through addAll and clear.
     */
    private val items = mutableListOf<T>()
    // A property for Kotlin callers and the two functions for the rest (JvmName keeps them apart).
    var selectedPosition: Int? = null
        @JvmName("selectedPositionValue") get
        @JvmName("selectedPositionValue") set
    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(position: Int?) { selectedPosition = position }

    override fun getItem(position: Int): T = items[position]

    override fun addAll(collection: MutableCollection<out T>) {
        items.addAll(collection)
        // The superclass gets the same items, so the counts of both stores stay equal.
        super.addAll(collection)
    }

    override fun clear() {
        items.clear()
        super.clear()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemHolder
        val view: View
        if (convertView == null) {
            view = parent.inflate2(R.layout.spinner_dropdown_item)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled row already carries the holder created when it was first inflated.
            holder = view.tag as SpinnerAdapter<T>.ItemHolder
        }
        holder.bind(position)
        return view
    }

    private inner class ItemHolder(private val itemView: View) {
        fun bind(position: Int) {
            // With three items, only position 2 hides its separator.
            if (position == items.size - 1) {
                itemView.findViewById<View?>(ViewIds.separator)?.hide()    // Hide last divider.
            } else {
                itemView.findViewById<View?>(ViewIds.separator)?.show()
            }
            itemView.findViewById<ImageView?>(ViewIds.selectedItem)?.apply {
                // A null selectedPosition matches no row, so no icon shows.
                if (position == selectedPosition) {
                    show()
                } else {
                    invisible()
                }
            }
            // Row text comes from the item's toString.
            itemView.findViewById<TextView?>(ViewIds.itemText)?.text = items[position].toString()
        }
    }
}
