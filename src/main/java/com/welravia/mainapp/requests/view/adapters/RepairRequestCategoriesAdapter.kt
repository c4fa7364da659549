/*
 * Lists request categories below a header row, so adapter positions are shifted by one against the
 * categories list. Setting either observable property rebinds every row. Category rows show a
 * check when their id matches selectedCategoryId and an arrow when they have subcategories. A tap
 * looks the category up again from the row's current position and reports it to the listener.
 * subcategoryMode changes the header text and colours the first category.
 */
package com.welravia.mainapp.requests.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.requests.model.RequestCategory2
import com.welravia.src.R
import app.view.spinner.BaseViewHolder

class RepairRequestCategoriesAdapter(
    private val listener: RequestCategoryListener,
    var subcategoryMode: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.Selectable {

    /**
     * Any reassignment, even to an equal list, calls notifyDataSetChanged, so the header and all
     * rows are rebound.
     */
    var categories by observableDidSet(listOf<RequestCategory2>()) { notifyDataSetChanged() }

    /**
     * Compared against each category's id while binding, so changing it moves the check mark on
     * the next full rebind.
     */
    var selectedCategoryId: String? by observableDidSet(null) { notifyDataSetChanged() }

    /**
     * The header at 0 and the last row (index categories.size, because the count is size + 1) are
     * excluded. With 3 categories, positions 0 to 3 exist and only 1 and 2 are selectable. With a
     * single category, no position is selectable.
     */
    override fun isSelectablePosition(position: Int): Boolean {
        val isFirst = position == 0
        val isLast = position == categories.size
        return !(isFirst || isLast)
    }

    // One extra row for the section header at position 0
    override fun getItemCount(): Int = categories.size + 1

    /**
     * Type 0 is the header and type 1 is a category row; onCreateViewHolder and onBindViewHolder
     * depend on this split.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> CategoriesSectionViewHolder(
                parent.inflate2(R.layout.list_item_section)
            )
            else -> CategoryViewHolder(
                parent.inflate2(R.layout.list_item_category_picker)
            ).apply {
                // The listener is attached once per holder. It resolves the category at click
                // time, so a recycled holder never reports the item it showed earlier.
                itemView.findViewById<CardView>(ViewIds.itemCard).setOnClickListener { onCategoryClick(this, it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CategoriesSectionViewHolder -> holder.bind(subcategoryMode)
            is CategoryViewHolder -> holder.bind(getCategoryAt(position))
        }
    }

    /**
     * Subtracts the header offset: position 1 maps to categories[0]. Calling it with position 0
     * would index -1 and throw.
     */
    private fun getCategoryAt(position: Int) : RequestCategory2 {
        return categories[position - 1]
    }

    private fun onCategoryClick(holder: CategoryViewHolder, view: View) {
        val position = holder.adapterPosition
        // A holder that is being removed or is waiting for layout has no position, and using it
        // would compute index -2.
        if (position == RecyclerView.NO_POSITION) return
        val category = getCategoryAt(position)
        listener.onCategorySelected(category)
    }

    inner class CategoriesSectionViewHolder(
        view: View
    ) : BaseViewHolder(view) {
        fun bind(subcategoryMode: Boolean) {
            val textRes = if (subcategoryMode) {
                R.string.maint_request_choose_subcategory
            } else R.string.maint_request_choose_category
            itemView.findViewById<TextView>(ViewIds.sectionTitle).text = getStringResource(textRes)
        }
    }

    inner class CategoryViewHolder(
        view: View
    ) : BaseViewHolder(view) {

        fun bind(category: RequestCategory2) {

            with (itemView) {
                findViewById<ImageView>(ViewIds.checkIcon).run {
                    isVisible = category.id == selectedCategoryId
                }

                findViewById<ImageView>(ViewIds.subcategoryIcon).run {
                    isVisible = category.hasSubcategories()
                }

                findViewById<TextView>(ViewIds.categoryName).run {
                    text = category.name
                    // In subcategory mode the first category row (position 1) is deep orange.
                    // Every other row is set back to black explicitly, so recycled views don't
                    // keep the orange colour.
                    val colorRes = if ( subcategoryMode && adapterPosition == 1) {
                        R.color.deep_orange
                    } else R.color.black
                    setTextColor(getColor(colorRes))
                }
            }

        }
    }
}
