/*
 * Shows a guest's first name, last name, email and phone in editable fields and sends every edit
 * back to a GuestPresenter. The presenter drives the screen through the GuestView callbacks, which
 * toggle the info container, progress bar, error text, save menu and activity title. Views are
 * looked up through an id-keyed cache that is filled lazily and emptied when the view hierarchy is
 * destroyed. The guest id comes from the fragment arguments, where an absent key or -1 both mean
 * "no id". Navigation to access details is passed on to the listener supplied by the base
 * fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.Guest
import com.welravia.mainapp.sollarix.presenter.GuestPresenter
import com.welravia.mainapp.sollarix.view.GuestView
import com.welravia.mainapp.sollarix.view.TimeRangeView
import com.welravia.src.R

class SollarixGuestFragment : BaseMvpFragment<TimeRangeView>(), GuestView {

    override fun getCallbacksClass(): Class<TimeRangeView> {
        return TimeRangeView::class.java
    }

    private val viewCache = HashMap<Int, View>()
    /**
     * Memoizes each view by id for the current hierarchy; returns null while no view exists or the
     * id is missing, and null results are not cached, so a later call retries the lookup.
     */
    private fun findViewCached(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = this.view?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so cached references to the destroyed hierarchy are dropped; otherwise
        // a recreated view would be served detached views.
        clearViewCache()
    }

    override fun showGuest(guest: Guest) {
        // The cast throws on null, so the presenter may call this only while the view exists,
        // between onViewCreated and onDestroyView.
        val scrollView = findViewCached(ViewIds.guestInfoContainer) as ScrollView
        scrollView.visibility = View.VISIBLE

        val firstName = findViewCached(ViewIds.firstName) as EditText
        // setText fires the TextWatchers added in onViewCreated, so the presenter's change
        // handlers also receive these loaded values.
        firstName.setText(guest.firstName)

        val lastName = findViewCached(ViewIds.lastName) as EditText
        lastName.setText(guest.lastName)

        val email = findViewCached(ViewIds.email) as EditText
        email.setText(guest.email)

        val phone = findViewCached(ViewIds.phone) as EditText
        phone.setText(guest.phone)
    }

    override fun hideGuest() {
        val scrollView = findViewCached(ViewIds.guestInfoContainer) as ScrollView
        scrollView.visibility = View.GONE
    }

    override fun openAccessDetailsScreen(guestId: Long, accessId: Long) {
        listener?.openAccessDetailsScreen(guestId, accessId)
    }

    override fun showTitle(title: String) {
        // When the fragment is detached, activity is null and the title is silently dropped.
        activity?.setTitle(title)
    }

    override fun showProgress(showProgress: Boolean) {
        val progressBar = findViewCached(ViewIds.progress) as ProgressBar
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun showError(isError: Boolean, errorMessage: String) {
        val errorView = findViewCached(ViewIds.error) as TextView
        errorView.visibility = if (isError) View.VISIBLE else View.GONE

        val messageTextView = findViewCached(ViewIds.error) as TextView
        messageTextView.text = errorMessage
    }

    override fun showNext(next: Boolean) {
        // Overrides the true set in onCreate, so the save item only appears while the presenter
        // allows moving on.
        setHasOptionsMenu(next)
    }

    lateinit var presenter: GuestPresenter
    fun createPresenter(): GuestPresenter {
        // getLong falls back to -1 when arguments or the key are missing, and takeIf turns -1 into
        // null; for example 42 gives 42, while an absent argument gives null, so -1 can never be
        // passed as a real id.
        val guestId = arguments?.getLong(GUEST_ID_ARG, -1)?.takeIf { it != -1L }
        return GuestPresenter(guestId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must already be assigned here, or the lateinit access throws.
        configureFields(
            findViewCached(ViewIds.firstName) as EditText,
            findViewCached(ViewIds.firstNameTitle) as TextView,
            presenter::guestNameChanged
        )

        configureFields(
            findViewCached(ViewIds.lastName) as EditText,
            findViewCached(ViewIds.lastNameTitle) as TextView,
            presenter::guestLastNameChanged
        )

        configureFields(
            findViewCached(ViewIds.email) as EditText,
            findViewCached(ViewIds.emailTitle) as TextView,
            presenter::guestEmailChanged
        )

        configureFields(
            findViewCached(ViewIds.phone) as EditText,
            findViewCached(ViewIds.phoneTitle) as TextView,
            presenter::guestPhoneChanged
        )
    }

    /**
     * Each keystroke passes the field's whole current text as a String to the given presenter
     * handler, and focus changes recolor the matching label.
     */
    private fun configureFields(
        editText: EditText,
        title: TextView,
        listener: (String) -> Unit
    ) {
        editText.addTextChangedListener(TextWatcherAdapter {
            listener(it.toString())
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            updateLabelColor(title, hasFocus)
        }
        title.showKeyboardOnClick(editText)
    }

    private fun updateLabelColor(title: TextView, hasFocus: Boolean) {
        title.setTextColor(
            getColor(
                if (hasFocus)
                R.color.selector_view_color
                else
                R.color.form_title_color
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The save menu is on by default until showNext changes it.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is handled here; every other item goes to the default handling.
        return if (item.itemId == R.id.menu_item_save) {
            presenter.onSaveClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_guest, container, false)
    }

    companion object {
        private const val GUEST_ID_ARG = "arg_guest_id"
        fun newInstance(guestId: Long?): SollarixGuestFragment {
            return SollarixGuestFragment().apply {
                // A null id leaves arguments unset, which createPresenter reads as no guest id.
                if (guestId != null) {
                    arguments = bundleOf(GUEST_ID_ARG to guestId)
                }
            }
        }
    }

}
