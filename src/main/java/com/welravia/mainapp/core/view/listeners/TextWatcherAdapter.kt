package com.welravia.mainapp.core.view.listeners

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the text (as a String) to one function after each change.
 */
class TextWatcherAdapter(private val afterChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = afterChanged(s.toString())
}
