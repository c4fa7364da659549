/*
 * Lists bulletin board categories under a single header row and reports taps on a category to the
 * listener. Assigning categories redraws the whole list. Position 0 is always the header, and each
 * later position maps to categories[position - 1]. Holders are created by view type, click
 * handling is attached once at creation, and binding fills either the header title or a category
 * name.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.src.R
import app.view.spinner.BaseViewHolder

class BulletinBoardCategoriesAdapter(private val listener: BulletinBoardCategoryListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.Selectable {

    /**
     * Each assignment calls notifyDataSetChanged, so every row rebinds and no per-item animation
     * runs; assigning three categories gives four rows.
     */
    var categories by observableDidSet(emptyList<BulletinBoardCategory>()) {
        notifyDataSetChanged()
    }

    /**
     * The extra row is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = categories.size + 1

    /**
     * Type 0 is the header and type 1 is a category; onCreateViewHolder switches on these same
     * values.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder ->  holder.bindCategory(getCategoryAt(position))
            is SectionViewHolder -> holder.findViewCached<TextView>(ViewIds.sectionTitle)!!.text = getStringResource(R.string.bulletin_board_choose_subcategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> SectionViewHolder(parent.inflate2(R.layout.list_item_section))
            else -> CategoryViewHolder(parent.inflate2(R.layout.list_item_bulletin_board_category))
        }

        if (holder is CategoryViewHolder) {
            // The listener is set once per holder and reads adapterPosition at tap time, so it
            // follows whatever row the holder is bound to.
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                // NO_POSITION means the holder has no current row; going on would index
                // categories[-2].
                if (position != RecyclerView.NO_POSITION) listener.onCategorySelected(getCategoryAt(position))
            }
        }

        return holder
    }

    // Position 0 is the section header, so categories are shifted by one
    private fun getCategoryAt(position: Int): BulletinBoardCategory = categories[position - 1]

    /**
     * With three categories, rows 1 and 2 return true, and rows 0 and 3 return false.
     */
    override fun isCategoryPosition(position: Int): Boolean
            = position != 0 && position != categories.size

    class SectionViewHolder(view: View) : BaseViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * The cache is checked first, and a successful findViewById is stored; a null lookup is
         * not stored and is retried next time.
         */
        fun <T : View> findViewCached(@IdRes id: Int): T? =
                viewCache[id] as? T ?: containerView?.findViewById<T>(id)?.also {
                    viewCache[id] = it as? View
                }
    }

    class CategoryViewHolder(view: View) : BaseViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        fun <T : View> findViewCached(@IdRes id: Int): T? =
                viewCache[id] as? T ?: containerView?.findViewById<T>(id)?.also {
                    viewCache[id] = it as? View
                }

        /**
         * A null category sets the text to null, which clears the name left by a reused holder.
         */
        fun bindCategory(category: BulletinBoardCategory?) {
            val nameTextView: TextView = findViewCached(ViewIds.categoryName)!!
            nameTextView.text = category?.name
        }
    }
}
