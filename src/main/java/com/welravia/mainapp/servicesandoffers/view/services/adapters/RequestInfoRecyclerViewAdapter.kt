/*
 * Turns one ServiceRequest into a flat list of row items and shows each row with its own view
 * holder. Assigning serviceRequest rebuilds the list: a header item, three contact prompts, the
 * non-product form answers, and, if product answers exist, a products header, one row per product
 * and a computed total. getItemViewType maps each item class to a layout id, onCreateViewHolder
 * maps that id back to a holder class, and onBindViewHolder casts the item at that position to
 * fill the holder. isConsecutivePrompt answers the spacing decoration about adjacent prompt rows.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.setClickableSpans
import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_request_info_header.*
import kotlinx.android.synthetic.main.fragment_request_info_product_item.*
import kotlinx.android.synthetic.main.fragment_request_info_product_total.*
import kotlinx.android.synthetic.main.fragment_request_info_prompt_item.*
import app.view.spinner.BaseViewHolder

class RequestInfoRecyclerViewAdapter(private var listener: ServicesAdapterIdCallback)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>()
  , SpacingItemDecoration.Selectable {

  private var items: MutableList<ServiceAction> = ArrayList()
  /**
   * Each assignment clears items and rebuilds them from the new value. Null leaves the list empty,
   * and notifyDataSetChanged redraws every row in both cases.
   */
  var serviceRequest: ServiceRequest? by observableDidSet(null) {
    items.clear()
    serviceRequest?.let { request ->
      items.add(ServiceAdapterLoadingItem())

      // The three contact rows are added for any non-null request, even when their text is null.
      items.add(PromptItem(ServiceRequestFormData(question = getStringResource(R.string.lifestyle_request_contact_name), text = serviceRequest?.contactName)))
      items.add(PromptItem(ServiceRequestFormData(question = getStringResource(R.string.lifestyle_request_contact_phone), text = serviceRequest?.contactPhone)))
      items.add(PromptItem(ServiceRequestFormData(question = getStringResource(R.string.lifestyle_request_contact_email), text = serviceRequest?.contactEmail)))

      // Entries are split by prompt type. Non-product entries keep their order as prompt rows, and
      // an entry with a null prompt has a null typeId, so it counts as non-product.
      request.formData.ifNotEmpty { formData ->
        items.addAll(formData.filter {
          it.prompt?.typeId != PromptType.PRODUCT.id
        }.map { PromptItem(it) })

        formData.filter {
          it.prompt?.typeId == PromptType.PRODUCT.id
        }.ifNotEmpty { formData ->
          items.add(ServiceAdapterEmptyItem())
          items.addAll(formData.map { ProductItem(it) })
          // The total adds quantity text times charge amount for each product. Text that does not
          // parse, or a missing charge, adds 0. For example, texts "2" and "x" with charges 5.0
          // and 3.0 give 2*5 + 0 = 10.0.
          items.add(ProductTotalItem(formData.sumByDouble { formDataItem ->
            (formDataItem.text?.toDoubleOrNull() ?: 0.0) * (formDataItem.chargeAmount ?: 0.0)
          }))
        }
      }
    }

    notifyDataSetChanged()
  }

  /**
   * Returns true only when this row and the next are both prompt rows. The last row returns false
   * because getOrNull gives null. A position outside the list throws.
   */
  override fun isConsecutivePrompt(position: Int): Boolean {
    val current = items[position]
    val next = items.getOrNull(position + 1)

    return current is PromptItem && next != null && next is PromptItem
  }

  override fun getItemCount(): Int = items.size

  /**
   * Layout ids double as view types, so onCreateViewHolder can inflate the type directly. An item
   * of any other class throws here.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is ServiceAdapterLoadingItem -> R.layout.fragment_request_info_header
      is PromptItem -> R.layout.fragment_request_info_prompt_item
      is ServiceAdapterEmptyItem -> R.layout.fragment_request_info_products_header
      is ProductItem -> R.layout.fragment_request_info_product_item
      is ProductTotalItem -> R.layout.fragment_request_info_product_total
      else -> throw IllegalArgumentException("no layout for " + items[position])
    }
  }

  /**
   * The header holder reads the adapter's serviceRequest rather than an item.
   * ProductsHeaderViewHolder matches no branch, so nothing is bound to it.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is RequestHeaderViewHolder -> holder.bind(serviceRequest, listener)
      is PromptViewHolder -> {
        val item = items[position] as PromptItem
        holder.bind(item.formData)
      }
      is ProductItemViewHolder -> {
        val item = items[position] as ProductItem
        holder.bind(item.formData)
      }
      is ProductTotalViewHolder -> {
        val item = (items[position] as ProductTotalItem)
        holder.bind(item.value)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.fragment_request_info_header -> RequestHeaderViewHolder(parent.inflate2(viewType))
      R.layout.fragment_request_info_prompt_item -> PromptViewHolder(parent.inflate2(viewType))
      R.layout.fragment_request_info_products_header -> ProductsHeaderViewHolder(parent.inflate2(viewType))
      R.layout.fragment_request_info_product_item -> ProductItemViewHolder(parent.inflate2(viewType))
      R.layout.fragment_request_info_product_total -> ProductTotalViewHolder(parent.inflate2(viewType))
      else -> {
        throw IllegalArgumentException("Unknown viewType: $viewType")
      }
    }
  }

  class RequestHeaderViewHolder(view: View): BaseViewHolder(view) {
    /**
     * The provider block is shown only when the request's form has a provider, and the image is
     * hidden when there is no logo. A non-blank website becomes a clickable span, and tapping it
     * passes the website string to listener.onServiceIdChanged.
     */
    fun bind(serviceRequest: ServiceRequest?, listener: ServicesAdapterIdCallback) {
      serviceRequest?.form?.provider
        ?.also { provider ->
          providerInfoContainer.visibility = View.VISIBLE
          provider.logo?.run {
            serviceProviderImage.visibility = View.VISIBLE
            serviceProviderImage.loadImage(this)
          } ?: serviceProviderImage.hide()
          servicesAndOffersProviderName.text = provider.name
          provider.website.ifNotBlank { website -> serviceProviderWebsite.setClickableSpans(website, arrayOf(website)) { _, _ -> listener.onServiceIdChanged(website) } }
        } ?: providerInfoContainer.hide()

      // The title formats providerCounter into the string resource, using an empty string when it
      // is null. It then appends " - " and the form name only when ifNotBlank yields a value.
      val requestNameText = "${getFormattedString(R.string.lifestyle_request_number_and_name, serviceRequest?.providerCounter ?: "")}${serviceRequest?.form?.name.ifNotBlank { sId -> " - $sId" } ?: ""}"

      servicesAndOffersRequestNumberAndName.text = requestNameText
    }
  }

  class ProductsHeaderViewHolder(view: View): BaseViewHolder(view)
  class PromptViewHolder(view: View): BaseViewHolder(view) {
    fun bind(formData: ServiceRequestFormData) {
      promptItemPrompt.text = formData.question
      promptItemValue.text = formData.text
    }
  }
  class ProductItemViewHolder(view: View): BaseViewHolder(view) {
    fun bind(formData: ServiceRequestFormData) {
      formItemProductName.text = formData.question
      formItemProductValue.text = formData.text
      // The price line is cleared, then set only when a charge amount is present.
      formItemProductQuantity.text = null
      formData.chargeAmount?.toDouble()?.let {
        formItemProductQuantity.text = String.format(getStringResource(R.string.request_info_product_price), it)
      }
    }
  }
  class ProductTotalViewHolder(view: View): BaseViewHolder(view) {
    fun bind(total: Double) {
      // Uses the same price format as the product rows, so the total matches their display.
      productListTotalValue.text = String.format(getStringResource(R.string.request_info_product_price), total)
    }
  }
}
