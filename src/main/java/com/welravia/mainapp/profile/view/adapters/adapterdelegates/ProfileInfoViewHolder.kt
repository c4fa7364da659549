/*
 * Binds one ProfileInfoItem to a titled text field. For an editable item it attaches a text
 * watcher that writes typed text back into item.value and reports it with the item's type. It also
 * sets a length limit and input type chosen by type, and recolours the title while the field has
 * focus; otherwise the field is read-only. The watcher is stored in a field so that the next bind
 * can detach it first.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoType.*
import com.welravia.src.R
import kotlinx.android.synthetic.main.list_item_profile_info.*
import app.view.spinner.BaseViewHolder

class ProfileInfoViewHolder(
    view: View
) : BaseViewHolder(view) {

    fun bind(
        item: ProfileInfoItem,
        textChangeListener: (ProfileInfoType, String) -> Unit
    ): Unit = with(itemView) {
        title.text = item.title

        infoDivider.isVisible = item.type != EMERGENCY

        // The old watcher is detached before any setText, or a recycled holder would write this
        // item's text into the previous item and report it under that item's type.
        textWatcher?.let(value::removeTextChangedListener)

        if (item.editable) {
            textWatcher = TextWatcherAdapter {
                item.value = it.toString()
                textChangeListener(item.type, it.toString())
            }.also { watcher ->
                value.also {
                    // Phone and email types are limited to 500 characters and EMERGENCY to 800.
                    it.filters = arrayOf(InputFilter.LengthFilter((when(item.type) {
                        CELL_PHONE,
                        HOME_PHONE,
                        WORK_PHONE,
                        EMAIL -> INFO_TEXT_INPUT_MAX_CHAR_LIMIT
                        EMERGENCY -> ALL_INFO_TEXT_INPUT_MAX_CHAR_LIMIT
                        OTHER -> 0
                    })))
                    // Text is set before the new watcher is attached, so filling the field does
                    // not trigger a change report.
                    it.setText(item.value)
                    it.addTextChangedListener(watcher)
                    it.inputType = when (item.type) {
                        OTHER,
                        CELL_PHONE,
                        HOME_PHONE,
                        WORK_PHONE -> InputType.TYPE_CLASS_PHONE
                        EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        EMERGENCY -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    }
                    it.isFocusableInTouchMode = true
                    it.setOnFocusChangeListener { _, hasFocus ->
                        title.apply {
                            setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
                        }
                    }
                }
            }
        } else {
            // A read-only field shows the value but cannot take focus by touch, and no watcher is
            // attached.
            value.also {
                it.setText(item.value)
                it.isFocusableInTouchMode = false
            }
        }
    }

    /**
     * Watcher attached during the last editable bind, null before that; it is detached from the
     * field at the start of the next bind.
     */
    private var textWatcher: TextWatcherAdapter? = null

    companion object {
        private const val INFO_TEXT_INPUT_MAX_CHAR_LIMIT = 500
        private const val ALL_INFO_TEXT_INPUT_MAX_CHAR_LIMIT = 800
    }
}
