/*
 * Shows a bottom sheet with an optional title and a list of strings, and reports the tapped row
 * back to the fragment set as its target. newInstance packs the title and items into arguments.
 * onViewCreated reads them back, hides the title when it is blank, and fills a private
 * RecyclerView adapter that builds plain text rows in code. A tap is delivered as an activity
 * result with RESULT_OK, carrying the row index and its text under the keys the companion exposes.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getDimensionPixelSize
import com.welravia.mainapp.core.utils.hide
import com.welravia.src.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_sheet_list.*

internal class ListBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picked item goes back to the target fragment as an activity result.
        val itemAdapter = ItemAdapter { position, item ->
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(getItemIndexExtraKey(), position)
                    putExtra(getItemExtraKey(), item)
                }
            )
        }

        // Saved state is checked before the arguments, so a title stored there takes precedence.
        val title = savedInstanceState?.getString(TITLE_ARG_KEY)
            ?: arguments?.getString(TITLE_ARG_KEY)
        // A null, empty or whitespace-only title hides the title view instead of showing blank
        // text.
        if (title.isNullOrBlank()) {
            dialogTitle.hide()
        } else {
            dialogTitle.text = title
        }

        itemAdapter.updateItems(
            savedInstanceState?.getStringArrayList(ITEMS_ARG_KEY)
                ?: arguments?.getStringArrayList(ITEMS_ARG_KEY) ?: emptyList()
        )
        with(recyclerView) {
            addItemDecoration(SpacingItemDecoration())
            adapter = itemAdapter
        }
    }

    private class ItemAdapter(
        private val listener: (Int, String) -> Unit
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        /**
         * The adapter owns this copy of the rows, and updateItems replaces all of it at once.
         */
        private val items = mutableListOf<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            TextView(parent.context, null, R.style.TitleTextStyle).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val padding = getDimensionPixelSize(R.dimen.padding_x2)
                setPadding(padding, padding, padding, padding)
                setBackgroundResource(R.drawable.ripple_bg)
                setTextColor(ContextCompat.getColor(parent.context, R.color.black))
            }.let {
                ItemViewHolder(it).apply {
                    it.setOnClickListener { view ->
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return@setOnClickListener
                        }
                        listener(adapterPosition, items[adapterPosition])
                    }
                }
            }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            with(holder) {
                bind(items[position])
            }
        }

        override fun getItemCount(): Int = items.size

        fun updateItems(items: List<String>) {
            this.items.clear()
            this.items.addAll(items)
            // Every row is redrawn, because the old and new lists are not compared.
            notifyDataSetChanged()
        }

        class ItemViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

            fun bind(text: String) {
                textView.text = text
            }
        }
    }

    companion object {

        fun getLogTag(): String = LOG_TAG

        fun getItemExtraKey(): String = ITEM_EXTRA_KEY

        fun getItemIndexExtraKey(): String = ITEM_INDEX_EXTRA_KEY

        /**
         * title defaults to null, which makes the sheet show no title.
         */
        fun newInstance(title: String? = null, items: ArrayList<String>) =
            ListBottomSheetDialog().apply {
                arguments = Bundle(1).apply {
                    putString(TITLE_ARG_KEY, title)
                    putStringArrayList(ITEMS_ARG_KEY, items)
                }
            }

        private val LOG_TAG = ListBottomSheetDialog::class.java.simpleName

        /**
         * These argument keys are shared by newInstance and onViewCreated, so both must use the
         * same values.
         */
        private val TITLE_ARG_KEY = "args_title"
        private val ITEMS_ARG_KEY = "args_string_items"

        private val ITEM_EXTRA_KEY = "item_extra"
        private val ITEM_INDEX_EXTRA_KEY = "item_index_extra"
    }
}
