/*
 * Implements all three TextWatcher callbacks as no-ops. A subclass overrides only the callbacks it
 * needs.
 */
package app.view.spinner

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Also a no-op, so a subclass that does not override it gets no change notifications at all.
     */
    override fun afterTextChanged(s: Editable?) = Unit
}
