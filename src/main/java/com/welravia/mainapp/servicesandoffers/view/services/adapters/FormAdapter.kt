/*
 * Builds a scrolling service-request form inside a RecyclerView and turns the user's answers into
 * a ServiceRequest. setData flattens an optional provider, a form and an optional occupant into an
 * ordered list of BaseFormListItem entries. getItemViewType maps each entry to a layout id, and
 * onCreateViewHolder and onBindViewHolder use that same id to pick and fill the matching holder.
 * Input holders write edits straight back into the entry at their adapter position, so the items
 * list is the shared state that serviceRequest reads when the submit button is tapped. A
 * restricted occupant sets staffAccess, and every input holder is then bound with its control
 * disabled.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TimePicker

import androidx.recyclerview.widget.RecyclerView

import app.view.spinner.BaseViewHolder
import app.view.spinner.SpinnerAdapter

import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.utils.collapse
import com.welravia.mainapp.core.utils.expand
import com.welravia.mainapp.core.utils.formatDateRangeCompact
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.setOnSpinnerItemSelected
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.servicesandoffers.model.PromptType
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormData
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormProduct
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormPrompt
import com.welravia.mainapp.servicesandoffers.view.services.adapters.FormAdapter.BaseFormListItem.*
import com.welravia.mainapp.servicesandoffers.view.services.adapters.FormAdapter.BaseFormListItem.PromptItem.*
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R

import kotlinx.android.synthetic.main.form_about.*
import kotlinx.android.synthetic.main.form_about.view.*
import kotlinx.android.synthetic.main.form_field_checkbox.*
import kotlinx.android.synthetic.main.form_field_date.*
import kotlinx.android.synthetic.main.form_field_dropdown.*
import kotlinx.android.synthetic.main.form_field_email.*
import kotlinx.android.synthetic.main.form_field_name.*
import kotlinx.android.synthetic.main.form_field_numeric.*
import kotlinx.android.synthetic.main.form_field_phone.*
import kotlinx.android.synthetic.main.form_field_product.*
import kotlinx.android.synthetic.main.form_field_product_section.*
import kotlinx.android.synthetic.main.form_field_radio.*
import kotlinx.android.synthetic.main.form_field_text.*
import kotlinx.android.synthetic.main.form_field_time.*
import kotlinx.android.synthetic.main.form_field_valet_ticket.*
import kotlinx.android.synthetic.main.form_staff_message.*
import kotlinx.android.synthetic.main.form_submission.*
import kotlinx.android.synthetic.main.provider_hours_of_operation.*

import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date

/**
 * The submit row hands the assembled request to submissionListener.onServiceSelected. Nothing is
 * shown until setData fills items.
 */
class FormAdapter(
    val submissionListener: ServicesAdapterServiceCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordered rows of the form. setData rebuilds it and the holders' listeners change entries in
     * place. Holders index it by adapterPosition, so the list must stay in step with what the
     * adapter has been notified of.
     */
    val items = mutableListOf<BaseFormListItem>()
    /**
     * True when the bound occupant is restricted. Input holders receive its negation as
     * itemViewEnabled, so true means read-only fields and a disabled submit button.
     */
    private var staffAccess = false

    /**
     * Rebuilds every row in a fixed order: staff message (restricted occupant only), provider
     * info, about text, name, phone, email, prompts by sortOrder, the product header and products
     * by sortOrder, then submit. Example: a restricted occupant, a provider, a null long
     * description, two text prompts and no products give staff message, provider, name, phone,
     * email, two text rows and submit, which is eight rows. Earlier answers are dropped because
     * every entry is created fresh.
     */
    fun setData(provider: Provider?, form: ServiceRequestForm, occupant2: Occupant?) {
        items.clear()
        // Reset before the occupant check, so a later call with a null or unrestricted occupant
        // re-enables fields that an earlier call disabled.
        staffAccess = false
        if (occupant2 != null) {
            staffAccess = occupant2.isRestricted
            if (staffAccess) {
                addStaffMessageItem(occupant2)
            }
        }
        if (provider != null) {
            addProviderItem(provider)
        }
        // A null long description skips the about row through the safe call, and ifNotBlank
        // decides the rest.
        form.longDescription?.ifNotBlank { addAboutItem(it) }
        // Contact rows are added even when there is no occupant, so serviceRequest always finds a
        // name, phone and email entry.
        addOccupantItems(occupant2)
        addPromptItems(form.prompts)
        addProductItems(form.products)
        addSubmitItem()
        // A full refresh, because the list is replaced wholesale and row types can change between
        // calls.
        notifyDataSetChanged()
    }

    /**
     * Appended last by setData, so the submit button sits below every field.
     */
    private fun addSubmitItem() {
        this.items += SubmissionListItem()
    }

    private fun addStaffMessageItem(occupant2: Occupant) {
        this.items += StaffMessageListItem(occupant2)
    }

    private fun addOccupantItems(occupant2: Occupant?) {
        // prefill contact fields from the occupant when available
        this.items += NameListItem(occupant2?.fullName ?: "")
        // A missing occupant or value falls back to an empty string. serviceRequest copies that
        // into the request unchanged.
        this.items += PhoneListItem(occupant2?.phonesAutoFill ?: "")
        this.items += EmailListItem(occupant2?.emailAddress ?: "")
    }

    /**
     * A null list adds nothing. An empty list adds no header either, because the section title is
     * added only when at least one product exists. sortedBy is stable, so products with equal
     * sortOrder keep their incoming order.
     */
    private fun addProductItems(products: List<ServiceRequestFormProduct>?) {
        if (products != null) {
            if (products.isNotEmpty()) {
                this.items += SectionListItem(getStringResource(R.string.lifestyle_request_product_section_title))
            }
            for (product in products.sortedBy { it.sortOrder }) {
                this.items += ProductListItem(product)
            }
        }
    }

    /**
     * Each prompt becomes one row, with the class chosen by PromptType.fromId on its typeId, in
     * ascending sortOrder with ties kept in incoming order. PRODUCT prompts produce no row here;
     * product rows come from form.products in addProductItems.
     */
    private fun addPromptItems(prompts: List<ServiceRequestFormPrompt>?) {
        if (prompts != null) for (promptItem in prompts.sortedBy { it.sortOrder }) {
            when (PromptType.fromId(promptItem.typeId)) {
                PromptType.TEXT -> {
                    this.items += TextListItem(promptItem)
                }
                PromptType.DATE -> {
                    this.items += DateListItem(promptItem)
                }
                PromptType.DROPDOWN -> {
                    this.items += DropdownListItem(promptItem)
                }
                PromptType.RADIO -> {
                    this.items += RadioListItem(promptItem)
                }
                PromptType.CHECKBOX -> {
                    this.items += CheckboxListItem(promptItem)
                }
                PromptType.TIME -> {
                    this.items += TimeListItem(promptItem)
                }
                PromptType.NUMERIC -> {
                    this.items += NumericListItem(promptItem)
                }
                PromptType.VALET_TICKET -> {
                    this.items += ValetTicketListItem(promptItem)
                }
                PromptType.PRODUCT -> {
                    // ignore, added separately
                }
            }
        }
    }

    private fun addAboutItem(text: String) {
        this.items += AboutFormListItem(text)
    }

    private fun addProviderItem(provider: Provider) {
        this.items += ProviderInfoListItem(provider)
    }

    override fun getItemCount() = items.size

    /**
     * Returns the layout resource id itself as the view type, so onCreateViewHolder can inflate it
     * directly; the two methods must agree on every id. BaseFormListItem and PromptItem are sealed
     * and this when is an expression, so adding a row class fails to compile here until it is
     * given a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is StaffMessageListItem -> R.layout.form_staff_message
            is AboutFormListItem -> R.layout.form_about
            is ProviderInfoListItem -> R.layout.provider_hours_of_operation
            is NameListItem -> R.layout.form_field_name
            is PhoneListItem -> R.layout.form_field_phone
            is EmailListItem -> R.layout.form_field_email
            is TextListItem -> R.layout.form_field_text
            is DateListItem -> R.layout.form_field_date
            is DropdownListItem -> R.layout.form_field_dropdown
            is RadioListItem -> R.layout.form_field_radio
            is CheckboxListItem -> R.layout.form_field_checkbox
            is TimeListItem -> R.layout.form_field_time
            is NumericListItem -> R.layout.form_field_numeric
            is ValetTicketListItem -> R.layout.form_field_valet_ticket
            is SectionListItem -> R.layout.form_field_product_section
            is ProductListItem -> R.layout.form_field_product
            is SubmissionListItem -> R.layout.form_submission
        }
    }

    /**
     * Dispatches on the holder class created for this position's view type and casts the entry to
     * the matching row class. The cast holds only while getItemViewType and onCreateViewHolder
     * stay paired. Input holders receive !staffAccess, so a restricted occupant sees the values
     * but cannot change them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StaffMessageViewHolder -> holder.bind(items[position] as StaffMessageListItem)
            is ProviderInfoViewHolder -> holder.bind(items[position] as ProviderInfoListItem)
            is AboutViewHolder -> holder.bind(items[position] as AboutFormListItem)
            is NameViewHolder -> holder.bind(items[position] as NameListItem, !staffAccess)
            is PhoneViewHolder -> holder.bind(items[position] as PhoneListItem, !staffAccess)
            is EmailViewHolder -> holder.bind(items[position] as EmailListItem, !staffAccess)
            is TextViewHolder -> holder.bind(items[position] as TextListItem, !staffAccess)
            is DateViewHolder -> holder.bind(items[position] as DateListItem, !staffAccess)
            is DropdownViewHolder -> holder.bind(items[position] as DropdownListItem, !staffAccess)
            is RadioViewHolder -> holder.bind(items[position] as RadioListItem, !staffAccess)
            is CheckboxViewHolder -> holder.bind(items[position] as CheckboxListItem, !staffAccess)
            is TimeViewHolder -> holder.bind(items[position] as TimeListItem, !staffAccess)
            is NumericViewHolder -> holder.bind(items[position] as NumericListItem, !staffAccess)
            is ValetTicketViewHolder -> holder.bind(
                items[position] as ValetTicketListItem,
                !staffAccess
            )
            is SectionViewHolder -> holder.bind(items[position] as SectionListItem)
            is ProductViewHolder -> holder.bind(items[position] as ProductListItem, !staffAccess)
            is SubmitViewHolder -> holder.bind(!staffAccess)
        }
    }

    /**
     * viewType is the layout id from getItemViewType. It is inflated with inflate2 and wrapped in
     * that layout's holder, and any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.form_staff_message -> StaffMessageViewHolder(parent.inflate2(viewType))
            R.layout.provider_hours_of_operation -> ProviderInfoViewHolder(parent.inflate2(viewType))
            R.layout.form_about -> AboutViewHolder(parent.inflate2(viewType))
            R.layout.form_field_name -> NameViewHolder(parent.inflate2(viewType))
            R.layout.form_field_phone -> PhoneViewHolder(parent.inflate2(viewType))
            R.layout.form_field_email -> EmailViewHolder(parent.inflate2(viewType))
            R.layout.form_field_text -> TextViewHolder(parent.inflate2(viewType))
            R.layout.form_field_date -> DateViewHolder(parent.inflate2(viewType))
            R.layout.form_field_dropdown -> DropdownViewHolder(parent.inflate2(viewType))
            R.layout.form_field_radio -> RadioViewHolder(parent.inflate2(viewType))
            R.layout.form_field_checkbox -> CheckboxViewHolder(parent.inflate2(viewType))
            R.layout.form_field_time -> TimeViewHolder(parent.inflate2(viewType))
            R.layout.form_field_numeric -> NumericViewHolder(parent.inflate2(viewType))
            R.layout.form_field_valet_ticket -> ValetTicketViewHolder(parent.inflate2(viewType))
            R.layout.form_field_product_section -> SectionViewHolder(parent.inflate2(viewType))
            R.layout.form_field_product -> ProductViewHolder(parent.inflate2(viewType))
            R.layout.form_submission -> SubmitViewHolder(parent.inflate2(viewType))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Walks items in display order and copies the answers into a fresh ServiceRequest. Contact
     * rows set the contact fields unconditionally. Each answered prompt row adds one
     * ServiceRequestFormData with its promptId, question text and answer, and each product row
     * adds one entry. Entries carry a new ServiceRequestFormPrompt that holds only the typeId.
     * Example: the answer "Blue" to text prompt 7 plus a product at quantity 2 give two entries
     * with texts "Blue" and "2", in that order.
     */
    private fun serviceRequest(): ServiceRequest {
        val request = ServiceRequest()
        val fullFormData = mutableListOf<ServiceRequestFormData>()

        for (item in items) {
            when (item) {
                is NameListItem -> request.contactName = item.name
                is PhoneListItem -> request.contactPhone = item.phone
                is EmailListItem -> request.contactEmail = item.email
                is TextListItem -> item.value.ifNotBlank {
                    // Added only from inside the ifNotBlank block on the stored answer. The date,
                    // dropdown, radio, time, numeric and valet branches below follow the same
                    // pattern with their own typeId.
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.TEXT.id
                        )
                    )
                }
                is DateListItem -> item.value.ifNotBlank {
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.DATE.id
                        )
                    )
                }
                is DropdownListItem -> item.value.ifNotBlank {
                    // A spinner left on its first entry stores the empty option from getOptions,
                    // and this ifNotBlank is where that value is filtered.
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.DROPDOWN.id
                        )
                    )
                }
                is RadioListItem -> item.value.ifNotBlank {
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.RADIO.id
                        )
                    )
                }
                is CheckboxListItem -> if (item.selectedValues.isNotEmpty()) {
                    // Checked options are joined with ", ", the same separator promptOptions is
                    // split on, in the set's insertion order. Ticking "Towels" and then "Soap"
                    // sends "Towels, Soap". chargeAmount is left to the constructor's default
                    // here.
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = item.selectedValues.joinToString(", "),
                        question = item.prompt.text,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.CHECKBOX.id
                        )
                    )
                }
                is TimeListItem -> item.value.ifNotBlank {
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.TIME.id
                        )
                    )
                }
                is NumericListItem -> item.value.ifNotBlank {
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.NUMERIC.id
                        )
                    )
                }
                is ValetTicketListItem -> item.value.ifNotBlank {
                    fullFormData += ServiceRequestFormData(
                        promptId = item.prompt.promptId,
                        text = it,
                        question = item.prompt.text,
                        chargeAmount = null,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.VALET_TICKET.id
                        )
                    )
                }
                is ProductListItem -> {
                    // Every product row is sent, including quantity 0. The productId goes in
                    // promptId, the quantity becomes the text, and the product's chargeAmount is
                    // passed along.
                    fullFormData += ServiceRequestFormData(
                        promptId = item.product.productId,
                        text = item.quantity.toString(),
                        question = item.product.text,
                        chargeAmount = item.product.chargeAmount,
                        prompt = ServiceRequestFormPrompt(
                            typeId = PromptType.PRODUCT.id
                        )
                    )
                }
                else -> {}
            }
        }

        // Assigned once after the loop, so formData holds every collected entry in row order.
        request.formData = fullFormData

        return request
    }

    /**
     * Row models. The answer-holding ones are mutable because holders write input into them while
     * the row is on screen, and serviceRequest reads them later.
     */
    sealed class BaseFormListItem {

        class AboutFormListItem(
            var aboutText: String?
        ) : BaseFormListItem()

        class NameListItem(var name: String) : BaseFormListItem()

        class PhoneListItem(var phone: String) : BaseFormListItem()

        class EmailListItem(var email: String) : BaseFormListItem()

        class StaffMessageListItem(var occupant: Occupant) : BaseFormListItem()

        /**
         * Base for prompt-driven rows. It keeps the prompt that supplies the title, required flag,
         * options and line count, and it is sealed so the whens over row classes stay exhaustive.
         */
        sealed class PromptItem(val prompt: ServiceRequestFormPrompt) : BaseFormListItem() {

            class TextListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                /**
                 * Null until the user types or picks something, so a fresh row binds with an empty
                 * field.
                 */
                var value: String? = null
            }

            class DateListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null
            }

            class DropdownListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null

                /**
                 * Builds the spinner entries with an empty string first, then promptOptions split
                 * on exactly ", ". "Small, Large" gives ["", "Small", "Large"], "Small,Large"
                 * without a space gives ["", "Small,Large"], and null gives [""].
                 */
                fun getOptions(): List<String> {
                    val list = mutableListOf("")
                    list.addAll(this.prompt.promptOptions?.split(", ") ?: listOf())
                    return list
                }
            }

            class RadioListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null
            }

            class ValetTicketListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null
            }

            class CheckboxListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                /**
                 * Holds the option labels themselves. Being a set, the same label ticked twice is
                 * kept once.
                 */
                val selectedValues = mutableSetOf<String>()
            }

            class TimeListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null
            }

            class NumericListItem(
                prompt: ServiceRequestFormPrompt
            ) : PromptItem(prompt) {
                var value: String? = null
            }
        }

        class ProductListItem(
            val product: ServiceRequestFormProduct
        ) : BaseFormListItem() {
            /**
             * Starts at 0 and is changed only by the number picker listener in ProductViewHolder.
             */
            var quantity: Int = 0
        }

        class SectionListItem(val sectionName: String) : BaseFormListItem()

        class SubmissionListItem : BaseFormListItem()

        class ProviderInfoListItem(var provider: Provider?) : BaseFormListItem()
    }

    /**
     * Inner so the picker listener can reach the adapter's items.
     */
    inner class ProductViewHolder(itemView: View) :
        BaseViewHolder(itemView) {

        /**
         * Registered once per holder rather than per bind. It writes into whichever product row
         * the holder currently shows, found by adapterPosition, and ignores callbacks while the
         * holder has no position.
         */
        init {
            stepNumberPicker.setOnNumberChangeListener { quantity ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    (items[adapterPosition] as ProductListItem).quantity = quantity
                }
            }
        }

        /**
         * Shows the product name and current quantity. The price is formatted in the building's
         * currency only when BuildingRepository.building has a currency code that
         * Currency.getInstance accepts.
         */
        fun bind(item: ProductListItem, itemViewEnabled: Boolean) {
            itemNameView.text = item.product.text
            stepNumberPicker.selectedNumber = item.quantity
            val currencyCodeSetting = BuildingRepository.building?.currencyCode
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 code. That case is caught and treated like a missing code.
            val symbol = try {
                if (currencyCodeSetting != null) {
                    Currency.getInstance(currencyCodeSetting)
                } else {
                    null
                }
            } catch (exception: IllegalArgumentException) {
                null
            }
            if (symbol != null) {
                val price = item.product.chargeAmount
                val formattedChargeAmount = if (price != null) {
                    val doubleValue = price.toDouble()
                    // Uses the default locale's currency format with the building's currency
                    // swapped in and at most two decimals. A chargeAmount of 12.5 with "USD" in a
                    // US locale gives "$12.50".
                    val localizedFormat = NumberFormat.getCurrencyInstance()
                    localizedFormat.maximumFractionDigits = 2
                    localizedFormat.currency = symbol
                    localizedFormat.format(doubleValue)
                } else {
                    null
                }
                chargeAmountView.text = formattedChargeAmount ?: ""
            }
            // Only the picker follows itemViewEnabled; the name and price are shown either way.
            stepNumberPicker.isClickable = itemViewEnabled
        }
    }

    private inner class SubmitViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            // Builds the request from items at click time, so every edit made before the tap is
            // included. Disabling the button in bind keeps a restricted occupant's tap from
            // reaching this listener.
            submitRequestButton.setOnClickListener { submitButton ->
                submissionListener.onServiceSelected(serviceRequest())
            }
        }

        fun bind(itemViewEnabled: Boolean) {
            submitRequestButton.isEnabled = itemViewEnabled
        }
    }

    private class SectionViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bind(item: SectionListItem) {
            sectionNameView.text = item.sectionName
        }
    }

    private class AboutViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The title and toggle are set once per holder. Tapping the header collapses the body if
         * it is visible and expands it otherwise, and the arrow is swapped to match: down after
         * collapsing, up after expanding.
         */
        init {
            titleView.text = getStringResource(R.string.lifestyle_about_form)
            aboutFormHeader.setOnClickListener { aboutButton ->
                val isExpanded = aboutFormView.visibility == View.VISIBLE
                aboutFormView.apply {
                    if (isExpanded) collapse() else expand()
                }
                aboutFormHeader.titleView.apply {
                    if (isExpanded) setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_drop_down_24dp,
                        0
                    ) else setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_drop_up_24dp,
                        0
                    )
                }
            }
        }

        /**
         * LinkMovementMethod makes links in the text produced by toSpannedFromHtml clickable.
         */
        fun bind(item: AboutFormListItem?) {
            aboutFormView.movementMethod = LinkMovementMethod.getInstance()
            aboutFormView.text = item?.aboutText.toSpannedFromHtml()
        }
    }

    private class ProviderInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Logo, name and hours are each shown when their ifNotBlank expression yields a value, and
         * hidden through the elvis branch otherwise. Each section's visibility is therefore set on
         * every bind, and a recycled holder does not keep an earlier provider's state.
         */
        fun bind(item: ProviderInfoListItem?) {
            val provider = item?.provider
            provider?.logo.ifNotBlank { url ->
                serviceProviderImage.show()
                serviceProviderImage.loadImage(url)
            } ?: run {
                serviceProviderImage.hide()
            }
            provider?.name.ifNotBlank { name ->
                serviceProviderName.show()
                serviceProviderName.text = name
            } ?: run {
                serviceProviderName.hide()
            }
            provider?.hours.ifNotBlank { hours ->
                hoursOfOperationGroup.show()
                serviceProviderHours.text = hours
            } ?: run {
                hoursOfOperationGroup.hide()
            }
        }
    }

    private class StaffMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Shows the read-only message for a resident occupant and the staff message otherwise.
         * This row exists only when the occupant is restricted.
         */
        fun bind(item: StaffMessageListItem) {
            staffMessageView.text = getStringResource(
                if (item.occupant.isResident) R.string.error_message_read_only_access
                else R.string.error_message_staff_access
            )
        }
    }

    private class CheckboxViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Rebuilds one CheckBox per option on every bind after clearing the container, so a
         * recycled holder never shows an earlier prompt's boxes. The listener is attached before
         * isChecked is assigned, so restoring a checked box re-adds its label to selectedValues,
         * which the set absorbs.
         */
        fun bind(item: CheckboxListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                checkboxRequiredIndicator.show()
            } else {
                checkboxRequiredIndicator.hide()
            }
            checkboxTitleView.text = item.prompt.text
            checkboxContainer.removeAllViews()
            item.prompt.promptOptions?.split(", ")?.forEach { option ->
                checkboxContainer.addView(
                    CheckBox(itemView.context).apply {
                        setOnCheckedChangeListener {
                                buttonView, isChecked -> onCheckboxChanged(
                            item,
                            buttonView,
                            isChecked
                        )
                        }
                        text = option
                        isChecked = item.selectedValues.contains(option)
                        isClickable = itemViewEnabled
                    }
                )
            }
        }

        /**
         * Uses the box's own label as the stored value. The label must equal the option string
         * exactly for contains in bind to restore the check.
         */
        private fun onCheckboxChanged(
            item: CheckboxListItem,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            val option = buttonView.text.toString()
            with(item.selectedValues) {
                if (isChecked) add(option)
                else remove(option)
            }
        }
    }

    private class RadioViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Rebuilds the buttons on every bind. The listener is removed first so that clearing and
         * re-checking do not write into item, and it is reattached only after the saved answer is
         * restored.
         */
        fun bind(item: RadioListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                radioRequiredIndicator.show()
            } else {
                radioRequiredIndicator.hide()
            }
            radioTitleView.text = item.prompt.text
            radioGroupView.run {
                setOnCheckedChangeListener(null)
                removeAllViews()
                val options = item.prompt.promptOptions
                options?.split(", ")?.forEach { option ->
                    val button = RadioButton(itemView.context).apply { text = option }
                    // The button is added before check because RadioGroup gives an id-less child a
                    // generated id when it is added, and check(button.id) needs that id.
                    radioGroupView.addView(button)

                    if (item.value == option) {
                        radioGroupView.check(button.id)
                    }
                    button.isClickable = itemViewEnabled
                }
                setOnCheckedChangeListener { group, checkedId ->
                    onRadioChecked(
                        item,
                        group,
                        checkedId
                    )
                }
            }
        }

        /**
         * Stores the text of the checked button as the answer.
         */
        private fun onRadioChecked(item: RadioListItem, group: RadioGroup, checkedId: Int) {
            // ignore check changes while the holder has no adapter position
            if (adapterPosition != RecyclerView.NO_POSITION) {
                item.value = group.findViewById<RadioButton>(checkedId).text.toString()
            }
        }
    }

    inner class ValetTicketViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {

        /**
         * The watcher and focus listener are attached once per holder, and the watcher stores text
         * into whichever valet row the holder currently shows. IME_ACTION_NONE asks the keyboard
         * for no special action on this field.
         */
        init {
            valetTextEditView.imeOptions = EditorInfo.IME_ACTION_NONE
            valetTextEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as ValetTicketListItem).value = text
                    }
                }
            )
            valetTextEditView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onValetFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(valetTextEditView)
        }

        /**
         * Highlights the title while the field has focus and restores the normal title color when
         * focus leaves.
         */
        private fun onValetFocusChanged(
            view: View,
            hasFocus: Boolean
        ) {
            with(valetTicketTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        /**
         * setText also fires the watcher, which writes the same value back into the item. minLines
         * comes from numberOfTextboxLines and defaults to 1. With itemViewEnabled false the field
         * cannot take focus from touch, so a restricted occupant cannot type in it.
         */
        fun bind(item: ValetTicketListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                valetTicketRequiredIndicator.show()
            } else {
                valetTicketRequiredIndicator.hide()
            }
            valetTicketTitleView.text = item.prompt.text
            valetTextEditView.minLines = item.prompt.numberOfTextboxLines ?: 1
            valetTextEditView.setText(item.value)
            valetTextEditView.isFocusableInTouchMode = itemViewEnabled
        }
    }

    inner class NumericViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Same wiring as the valet row: a watcher that writes into the row at this holder's
         * position, a focus color change on the title, and a tap on the row that raises the
         * keyboard for the field.
         */
        init {
            numericView.imeOptions = EditorInfo.IME_ACTION_NONE
            numericView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as NumericListItem).value = text
                    }
                }
            )
            numericView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onNumericFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(numericView)
        }

        private fun onNumericFocusChanged(view: View, hasFocus: Boolean) {
            with(numericTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        /**
         * minLines sets the box to at least numberOfTextboxLines (1 when null), and it may grow
         * past that as text is entered.
         */
        fun bind(item: NumericListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                numericRequiredIndicator.show()
            } else {
                numericRequiredIndicator.hide()
            }
            numericTitleView.text = item.prompt.text
            numericView.minLines = item.prompt.numberOfTextboxLines ?: 1
            numericView.setText(item.value)
            numericView.isFocusableInTouchMode = itemViewEnabled
        }
    }

    inner class TextViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The watcher stores text into whichever TextListItem the holder currently shows, skipping
         * callbacks while the holder has no position.
         */
        init {
            textEditView.imeOptions = EditorInfo.IME_ACTION_NONE
            textEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as TextListItem).value = text
                    }
                }
            )
            textEditView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onTextFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(textEditView)
        }

        private fun onTextFocusChanged(view: View, hasFocus: Boolean) {
            with(textTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        fun bind(item: TextListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                textRequiredIndicator.show()
            } else {
                textRequiredIndicator.hide()
            }
            textTitleView.text = item.prompt.text
            // setLines fixes the height at exactly numberOfTextboxLines (1 when null), whereas the
            // valet and numeric rows only set a minimum.
            textEditView.setLines(item.prompt.numberOfTextboxLines ?: 1)
            textEditView.setText(item.value)
            textEditView.isFocusableInTouchMode = itemViewEnabled
        }
    }

    inner class DateViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The picker writes the field's text, and this watcher copies it into the DateListItem.
         * That is how a picked date reaches serviceRequest.
         */
        init {
            dateEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as DateListItem).value = text
                    }
                }
            )
            itemView.setOnClickListener { showDatePicker(itemView) }
        }

        /**
         * Opens a DatePickerDialog preset to today's date.
         */
        private fun showDatePicker(view: View) {
            val date = Calendar.getInstance()
            date.time = Date()
            DatePickerDialog(
                view.context,
                { dateView: DatePicker, year: Int, month: Int, day: Int ->
                    setPickedDate(dateView, year, month, day)
                },
                date[Calendar.YEAR],
                date[Calendar.MONTH],
                date[Calendar.DAY_OF_MONTH]
            ).show()
        }

        /**
         * DatePicker and Calendar both count months from zero, so month passes through unchanged.
         * Only the date part of the current moment is replaced, and formatDateRangeCompact
         * produces the text that the watcher then stores.
         */
        private fun setPickedDate(dateView: DatePicker, year: Int, month: Int, day: Int) {
            val date = Calendar.getInstance()
            date[year, month] = day
            dateEditView.text = date.time.formatDateRangeCompact()
        }

        /**
         * Row clickability gates the picker, so when itemViewEnabled is false the stored date is
         * shown but the row does not respond to taps.
         */
        fun bind(item: DateListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                dateRequiredIndicator.show()
            } else {
                dateRequiredIndicator.hide()
            }
            dateTitleView.text = item.prompt.text
            dateEditView.text = item.value
            itemView.isClickable = itemViewEnabled
        }
    }

    inner class TimeViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            timeEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as TimeListItem).value = text
                    }
                }
            )
            itemView.setOnClickListener { showTimePicker(itemView) }
        }

        /**
         * Opens a TimePickerDialog starting at 00:00, with a 12- or 24-hour clock following the
         * device setting.
         */
        private fun showTimePicker(view: View) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()

            TimePickerDialog(
                view.context,
                { timeView: TimePicker, hour: Int, minute: Int ->
                    setPickedTime(timeView, hour, minute)
                },
                0,
                0,
                DateFormat.is24HourFormat(view.context)
            ).show()
        }

        /**
         * Puts the picked hour and minute into a Calendar and formats it with formatTimeOnly. The
         * resulting text reaches the TimeListItem through the watcher registered in init.
         */
        private fun setPickedTime(timeView: TimePicker, hour: Int, minute: Int) {
            val calendar = Calendar.getInstance()
            calendar[0, 0, 0, hour] = minute
            timeEditView.text = calendar.time.formatTimeOnly()
        }

        /**
         * As with the date row, itemView clickability decides whether tapping opens the picker.
         */
        fun bind(item: TimeListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                timeRequiredIndicator.show()
            } else {
                timeRequiredIndicator.hide()
            }
            timeTitleView.text = item.prompt.text
            timeEditView.text = item.value
            itemView.isClickable = itemViewEnabled
        }
    }

    inner class DropdownViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The adapter from the latest bind. The selection listener reads this field when it fires,
         * so positions resolve against the current option list.
         */
        var spinnerAdapter: SpinnerAdapter<String>? = null
            private set

        init {
            // Registered once per holder. It stores the option at the selected position into the
            // row at this holder's position, skipping callbacks while the holder has no position.
            dropdownView.setOnSpinnerItemSelected({ position ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    (items[adapterPosition] as DropdownListItem).value = spinnerAdapter?.getItem(position)
                }
            })
        }

        /**
         * Creates a new spinner adapter from getOptions on each bind and restores the stored
         * answer. indexOf gives -1 for a null or unknown value, and both that and 0 select the
         * blank first entry. For ["", "Small", "Large"] with the value "Large", the index is 2.
         */
        fun bind(item: DropdownListItem, itemViewEnabled: Boolean) {
            if (item.prompt.isRequired) {
                dropdownRequiredIndicator.show()
            } else {
                dropdownRequiredIndicator.hide()
            }
            dropdownTitleView.text = item.prompt.text
            val options = item.getOptions()
            spinnerAdapter =
                SpinnerAdapter(
                    itemView.context,
                    R.layout.rounded_spinner_item,
                    R.id.sortingTypeName
                )
            spinnerAdapter?.clear()
            spinnerAdapter?.addAll(options.toMutableList())
            dropdownView.adapter = spinnerAdapter
            val setIndex = options.indexOf(item.value)
            if (setIndex > 0) dropdownView.setSelection(setIndex)
            else dropdownView.setSelection(0)
            // Disabling the spinner blocks changes for a restricted occupant while the stored
            // answer stays visible.
            dropdownView.isEnabled = itemViewEnabled
        }
    }

    inner class EmailViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            // DONE on the email field, with NEXT on the name and phone fields, lets the keyboard
            // step through name and phone and finish on email.
            emailEditView.imeOptions = EditorInfo.IME_ACTION_DONE
            emailEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as EmailListItem).email = text
                    }
                }
            )
            emailEditView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(emailEditView)
        }

        private fun onEmailFocusChanged(
            view: View,
            hasFocus: Boolean
        ) {
            with(emailTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        /**
         * The watcher from init also fires for this setText and writes the same email back into
         * the item.
         */
        fun bind(item: EmailListItem, itemViewEnabled: Boolean) {
            emailEditView.setText(item.email)
            emailEditView.isFocusableInTouchMode = itemViewEnabled
        }
    }

    inner class PhoneViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            // NEXT moves keyboard focus onward from the phone field, so the user can continue to
            // the next field without tapping.
            phoneEditView.imeOptions = EditorInfo.IME_ACTION_NEXT
            phoneEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as PhoneListItem).phone = text
                    }
                }
            )
            phoneEditView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onPhoneFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(phoneEditView)
        }

        private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
            with(phoneTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        /**
         * Restores the stored phone, which starts as the occupant's phonesAutoFill or an empty
         * string. Focus from touch is allowed only when itemViewEnabled is true.
         */
        fun bind(item: PhoneListItem, itemViewEnabled: Boolean) {
            phoneEditView.setText(item.phone)
            phoneEditView.isFocusableInTouchMode = itemViewEnabled
        }
    }

    inner class NameViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            // The watcher writes every edit into the NameListItem at this position, and
            // serviceRequest copies it unconditionally as contactName.
            nameEditView.imeOptions = EditorInfo.IME_ACTION_NEXT
            nameEditView.addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (items[adapterPosition] as NameListItem).name = text
                    }
                }
            )
            nameEditView.onFocusChangeListener =
                OnFocusChangeListener { view, hasFocus -> onNameFocusChanged(view, hasFocus) }
            itemView.showKeyboardOnClick(nameEditView)
        }

        private fun onNameFocusChanged(
            view: View,
            hasFocus: Boolean
        ) {
            with(nameTitleView) { setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color)) }
        }

        /**
         * Restores the stored name, which starts as the occupant's fullName or an empty string.
         * Focus from touch is allowed only when itemViewEnabled is true.
         */
        fun bind(item: NameListItem, itemViewEnabled: Boolean) {
            nameEditView.setText(item.name)
            nameEditView.isFocusableInTouchMode = itemViewEnabled
        }
    }
}
