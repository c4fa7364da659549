/*
 * Shows a vertical list of editable phone-number rows followed by one "add" row, and keeps its own
 * Moxy delegate as a child of the delegate it is given. Data goes in two directions. The presenter
 * drives what is shown through updateViews, addNumberView and removeNumberView. Row clicks and
 * text edits are sent back to the presenter by phone-number id. The presenter's callbacks
 * (onTypeClick, onCountryCodeClick, onNumbersUpdated) are passed on to the optional listener. The
 * delegate is created during construction, attached when the view is attached to a window, and
 * detached and destroyed on every detach.
 */
package com.welravia.mainapp.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.profile.presenter.PhoneNumbersPresenter
import com.welravia.mainapp.unitlookup.model.PhoneNumber
import com.welravia.src.R
import moxy.MvpDelegate

class PhoneNumbersView(
    private val parentDelegate: MvpDelegate<*>?,
    private val listener: PhoneNumberListener?,
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), PhoneNumbersView2 {

    /**
     * This must be assigned before any row listener fires or updateNumbers is called, because
     * every user action and every outside update reads it directly.
     */
    lateinit var presenter: PhoneNumbersPresenter

    // Child delegate attached to the parent's delegate, keyed by this view's id
    private val mvpDelegate: MvpDelegate<PhoneNumbersView> by lazy {
        MvpDelegate(this).apply {
            // The key is read when the lazy block first runs, which happens in init. A later
            // change to the view's id does not change the key, and two such views with the same id
            // under one parent get the same key.
            setParentDelegate(parentDelegate, this@PhoneNumbersView.id.toString())
        }
    }

    init {
        orientation = VERTICAL
        // The delegate is created here, during construction, so that it already exists when
        // onAttachedToWindow calls onAttach.
        mvpDelegate.onCreate()
    }

    /**
     * Every listener captures the phoneNumber it was built with and sends only its id to the
     * presenter. A row keeps acting for that id until it is removed or rebuilt.
     */
    private fun initializeInputFields(item: View, phoneNumber: PhoneNumber) {
        with(item) {
            findViewById<TextView>(ViewIds.phoneType).apply {
                text = phoneNumber.type?.name
                setOnClickListener {
                    this@PhoneNumbersView.onTypeFieldClick(phoneNumber, it)
                }
            }

            findViewById<EditText>(ViewIds.countryCode).apply {
                // A null country code leaves the field empty. Otherwise a plus sign is added in
                // front, so a code of 44 is shown as "+44".
                setText(phoneNumber.countryCode?.let { "+$it" })
                setOnClickListener {
                    this@PhoneNumbersView.onCountryCodeFieldClick(phoneNumber, it)
                }
            }

            findViewById<ImageView>(ViewIds.removeNumber).apply {
                setOnClickListener {
                    this@PhoneNumbersView.onDeleteClick(phoneNumber, it)
                }
            }

            findViewById<EditText>(ViewIds.areaCode).apply {
                setText(phoneNumber.areaCode)
                // setText runs before the watcher is added, so filling the field at bind time does
                // not call the presenter. Only later typing does.
                addTextChangedListener(TextWatcherAdapter { text ->
                    presenter.updateAreaCode(phoneNumber.id, text.toString())
                })
            }

            findViewById<EditText>(ViewIds.phoneNumber).apply {
                setText(phoneNumber.phoneNumber)
                addTextChangedListener(TextWatcherAdapter { text ->
                    presenter.updatePhoneNumber(phoneNumber.id, text.toString())
                })
            }

            findViewById<EditText>(ViewIds.extension).apply {
                setText(phoneNumber.extension)
                addTextChangedListener(TextWatcherAdapter { text ->
                    presenter.updateExtension(phoneNumber.id, text.toString())
                })
            }
        }
    }

    /**
     * The index is a child position. After updateViews the add row is the last child, so indices
     * line up with number rows only while that row stays last.
     */
    override fun removeNumberView(index: Int) {
        removeViewAt(index)
    }

    override fun addNumberView(index: Int, phoneNumber: PhoneNumber) {
        val itemView = inflate2(R.layout.list_item_international_number)

        initializeInputFields(itemView, phoneNumber)

        addView(itemView, index)
    }

    override fun updateViews(numbers: List<PhoneNumber>) {
        // All children are cleared, including the old add row. Then one row is added per number,
        // in list order, and a fresh add row goes last. An empty list leaves just the add row.
        removeAllViews()

        numbers.forEach { phoneNumber ->
            val itemView = inflate2(R.layout.list_item_international_number)

            initializeInputFields(itemView, phoneNumber)

            addView(itemView)
        }

        val addView = inflate2(R.layout.list_item_add_number).apply {
            setOnClickListener {
                this@PhoneNumbersView.onAddClick(it)
            }
        }

        addView(addView)
    }

    override fun onCountryCodeClick(phoneNumber: PhoneNumber) {
        listener?.onCountryCodeClick(phoneNumber)
    }

    /**
     * Passes the presenter's current list to the listener, if one is set, so the host can read the
     * edited numbers.
     */
    override fun onNumbersUpdated(numbers: List<PhoneNumber>) {
        listener?.setPhoneNumbers(numbers)
    }

    /**
     * Outside data goes through the presenter rather than straight into the views. The presenter
     * then decides which view updates to send back.
     */
    fun updateNumbers(numbers: List<PhoneNumber>) {
        presenter.setNumbers(numbers)
    }

    private fun onTypeFieldClick(phoneNumber: PhoneNumber, view: View) {
        presenter.onTypeClick(phoneNumber.id)
    }

    private fun onCountryCodeFieldClick(phoneNumber: PhoneNumber, view: View) {
        presenter.onCountryCodeClick(phoneNumber.id)
    }

    private fun onDeleteClick(phoneNumber: PhoneNumber, view: View) {
        presenter.removeNumber(phoneNumber.id)
    }

    private fun onAddClick(view: View) {
        presenter.addNumber()
    }

    override fun onTypeClick(number: PhoneNumber) {
        listener?.onTypeClick(number)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate.onAttach()
    }

    /**
     * On each detach the delegate is detached and then its view is destroyed, in that order.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }
}
