/*
 * Lists service request forms as clickable rows showing the form name, an optional short
 * description and an optional provider logo. Setting forms redraws the whole list. Each bind fills
 * the row's views and reports a tap on the row to the listener with that row's form. Layout
 * changes are made on a ConstraintSet copied from the row container and applied in one step.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.src.R
import java.util.LinkedHashMap

class ServicesRecyclerViewAdapter(private val listener: OnFormClickListener?) :
    RecyclerView.Adapter<ServicesRecyclerViewAdapter.ViewHolder>() {
    /**
     * Every assignment calls notifyDataSetChanged with no per-item diff, so each visible row is
     * rebound.
     */
    var forms: List<ServiceRequestForm> by observableDidSet(emptyList()) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate2(R.layout.list_item_service, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = forms[position]
        holder.bind(item)
        // A new click listener is set on each bind, so a recycled row reports the form it now
        // shows.
        holder.itemView.setOnClickListener { onItemClicked(item) }
    }

    private fun onItemClicked(item: ServiceRequestForm) {
        // With a null listener, taps do nothing.
        listener?.onFormClick(item)
    }

    override fun getItemCount(): Int {
        return forms.size
    }

    interface OnFormClickListener {
        fun onFormClick(item: ServiceRequestForm)
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Views already found in this row, keyed by id; only non-null results are stored.
         */
        val viewCache: MutableMap<Int, View> = LinkedHashMap()

        // Finds a view of the item layout once and keeps it by id
        @Suppress("UNCHECKED_CAST")
        fun <T : View> getView(id: Int): T {
            var view = viewCache[id]
            if (view == null) {
                view = containerView?.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T
        }

        fun bind(item: ServiceRequestForm?) {
            getView<TextView>(ViewIds.serviceName).text = item?.name
            // Changes are collected here and handed to applyTo on the container once, at the end of
            // bind.
            val tOnConstraint = ConstraintSet().apply {
                // Starts from the container's current constraints, so anything not changed below
                // keeps its present state.
                clone(getView<ConstraintLayout>(ViewIds.serviceContainer))
            }

            // With a description, the description is shown and the name gets vertical bias 0,
            // which places it at the top; otherwise the description is gone and bias 0.5 centres
            // the name.
            item?.shortDescription.ifNotBlank {
                getView<TextView>(ViewIds.serviceDescription).text = it
                tOnConstraint.setVisibility(getView<TextView>(ViewIds.serviceDescription).id, View.VISIBLE)
                tOnConstraint.setVerticalBias(getView<TextView>(ViewIds.serviceName).id, 0f)
            } ?: run {
                tOnConstraint.setVisibility(
                    getView<TextView>(ViewIds.serviceDescription).id,
                    View.GONE
                )
                tOnConstraint.setVerticalBias(getView<TextView>(ViewIds.serviceName).id, 0.5f)
            }

            // When ifNotBlank runs its block, the image is shown and loaded from the logo; when it
            // yields null, the image is set to gone, which hides any logo left from an earlier
            // bind.
            item?.provider?.logo.ifNotBlank {
                tOnConstraint.setVisibility(getView<ImageView>(ViewIds.serviceImage).id, View.VISIBLE)

                getView<ImageView>(ViewIds.serviceImage).loadImage(it)
            } ?: run {
                tOnConstraint.setVisibility(
                    getView<ImageView>(ViewIds.serviceImage).id,
                    View.GONE
                )
            }

            tOnConstraint.applyTo(getView<ConstraintLayout>(ViewIds.serviceContainer))
        }
    }
}
