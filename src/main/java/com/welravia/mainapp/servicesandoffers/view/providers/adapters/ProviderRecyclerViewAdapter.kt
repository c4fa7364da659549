/*
 * Shows providers grouped by category as one flat list of section headers and provider rows.
 * Assigning mProviders rebuilds items, and each item's class picks a layout id that doubles as the
 * view type. onCreateViewHolder inflates that layout into the matching holder, and
 * onBindViewHolder fills it and reports provider taps to mListener.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.view.spinner.AgendaItem
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ProviderCategory
import com.welravia.src.R

import kotlinx.android.synthetic.main.list_item_provider.*
import kotlinx.android.synthetic.main.list_item_section.*

internal class ProviderRecyclerViewAdapter(private val mListener: ProvidersAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Rows in display order, each either a category header or a provider.
    private var items: MutableList<AgendaItem<*>> = mutableListOf()

    // Rebuilds the flat list: each category header followed by the providers of that category.
    var mProviders: List<Provider> by observableDidSet(listOf()) {
        // Only this setter rebuilds items, so categories must be assigned first or the list keeps
        // the old headers. Example: categories [A, B] and providers p1(A), p2(B), p3(A) give [A,
        // p1, p3, B, p2]. A provider whose category name matches no category gets no row.
        items.clear()
        categories.forEach {
            val category = it
            items.add(ServiceProviderCategoryNameListItem(category.name))
            val providers = mProviders.filter { it.category?.name == category.name }
            providers.forEach {
                items.add(ServiceProviderListItem(it))
            }
        }
        notifyDataSetChanged()
    }

    // Only refreshes the view and leaves items as they are; reassign mProviders afterwards to
    // regroup.
    var categories: List<ProviderCategory> by observableDidSet(listOf()) {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id serves as the view type, so onCreateViewHolder can inflate it
        // directly.
        val item = items[position]
        return when (item) {
            is ServiceProviderCategoryNameListItem -> R.layout.list_item_section
            is ServiceProviderListItem -> R.layout.list_item_provider
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                val item = items[position] as ServiceProviderCategoryNameListItem
                holder.setCategoryName(item.categoryName)
            }
            is ProviderViewHolder -> {
                val item = items[position] as ServiceProviderListItem
                // The listener is set again on every bind, so a recycled row reports the provider
                // it now shows.
                holder.itemView.setOnClickListener { mListener.onProviderSelected(item.provider) }
                holder.bind(item.provider)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_section -> SectionViewHolder(parent.inflate2(viewType))
        R.layout.list_item_provider -> ProviderViewHolder(parent.inflate2(viewType))
        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    private class ServiceProviderListItem(val provider: Provider) : AgendaItem<Provider> {
        override val item: Provider
            get() = provider
    }

    private class ServiceProviderCategoryNameListItem(val categoryName: String?) : AgendaItem<String?> {
        override val item: String?
            get() = categoryName
    }

    inner class ProviderViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(provider: Provider) {
            // Recycled rows may still show an earlier image, so each bind either shows and loads
            // the logo or hides the image when the call yields null.
            provider.logo.ifNotBlank {
                providerImage.show()
                providerImage.loadImage(provider.logo)
            } ?: providerImage.hide()

            providerName.text = provider.name
        }
    }

    inner class SectionViewHolder(view: View) : BaseViewHolder(view) {
        fun setCategoryName(categoryName: String?) {
            sectionTitle.text = categoryName
        }
    }
}
