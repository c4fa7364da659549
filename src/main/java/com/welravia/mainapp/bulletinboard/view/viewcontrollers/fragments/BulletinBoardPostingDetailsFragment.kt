/*
 * Shows one bulletin-board posting for adding or editing and acts as a passive view for
 * BulletinBoardPostingDetailsPresenter. The presenter pushes state in through the show* methods,
 * and user edits flow back through text watchers, focus listeners and checkbox listeners into
 * presenter setters. The presenter must be assigned before onViewCreated, because that method
 * binds references to it. The arguments written by newInstance are read again when choosing the
 * screen title, building the presenter and saving. Photo add and remove taps arrive from the photo
 * adapter, and captured or picked images arrive from the permission base class; all of them are
 * forwarded to the presenter.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bulletinboard.view.BackToListView
import app.bulletinboard.view.PostingDetailsView
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingDetailsPresenter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardPhotosAdapter
import com.welravia.mainapp.bulletinboard.view.adapters.PhotoUploadListener
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.showPhotoPopup
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePermissionFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_posting_details.*

class BulletinBoardPostingDetailsFragment : BasePermissionFragment<BackToListView>(), PostingDetailsView, PhotoUploadListener {

    companion object {
        /**
         * A non-null postingString later switches the title to edit mode; with null, the screen is
         * titled as a new posting.
         */
        fun newInstance(postingString: String?, categoryId: String?, isFromQuickAddScreen: Boolean): BulletinBoardPostingDetailsFragment {
            val fragment = BulletinBoardPostingDetailsFragment()
            fragment.arguments = bundleOf(Pair("key_posting", postingString),
                    Pair("key_category_id", categoryId),
                    Pair("is_from_quick_add_screen_extra", isFromQuickAddScreen))
            return fragment
        }
    }

    // Bound references such as presenter::setSubject read this property when onViewCreated runs,
    // so it must already be set by then or an UninitializedPropertyAccessException is thrown.
    lateinit var presenter: BulletinBoardPostingDetailsPresenter

    // Kept as one field so showPostedBy can remove and re-add this same watcher instance.
    private val postedByWatcher = TextWatcherAdapter {
        presenter.setPosterName(it.toString())
    }

    override fun getCallbacksClass(): Class<BackToListView> = BackToListView::class.java

    // When showSection is false, the adapter is left untouched and keeps its previous photos while
    // hidden. If the adapter is not a BulletinBoardPhotosAdapter, the cast yields null and both
    // assignments are skipped.
    override fun showPhotos(showSection: Boolean, photos: List<LocalPhoto>, removeAvailable: Boolean) {
        photosGroup.isVisible = showSection
        if (showSection) {
            with(photoList.adapter as? BulletinBoardPhotosAdapter) {
                this?.editable = removeAvailable
                this?.photos = photos
            }
        }
    }

    // Nothing in this class hides the staff message again once it is shown.
    override fun showStaffMessage(message: String) {
        with(staffMessage) {
            text = message
            visibility = View.VISIBLE
        }
    }

    // Hides or shows this fragment's options menu as a whole.
    override fun showSaveButton(show: Boolean) {
        setMenuVisibility(show)
    }

    // Exactly one of the two is visible: with null or blank details the wrapper is hidden and the
    // divider shown, and with non-blank details it is the reverse.
    override fun showPostingInstructions(header: String, details: String?) {
        postingInstructionsHeader.text = header
        postingInstructionsDetails.text = details
        postingInstructionsWrapper.isVisible = !details.isNullOrBlank()
        categoryDivider.isVisible = details.isNullOrBlank()
    }

    override fun showPrice(showSection: Boolean, price: String) {
        priceGroup.isVisible = showSection
        // The price text is written even when the section is hidden.
        postingSubjectPrice.setText(price)
    }

    // The unit divider follows the notify-me visibility. Changing isChecked fires the listener
    // attached in onViewCreated, which sends the value back to
    // presenter.setSubscribedToNotifications.
    override fun showNotifyMe(showSection: Boolean, notify: Boolean) {
        notifyMeCheckbox.isVisible = showSection
        showUnitDivider.isVisible = showSection
        notifyMeCheckbox.isChecked = notify
    }

    // The date fills the unfocused format; the focus listener on postDuration swaps in the other
    // format.
    override fun showExpireDate(date: String) {
        postDuration.setText(getString(R.string.marketplace_post_duration_text, date))
    }

    override fun showExpireDateTitle(date: String) {
        postDurationHeader.text = getString(R.string.marketplace_post_duration_title, date)
    }

    override fun showRelatedLink(name: String) {
        postingRelatedLink.setText(name)
    }

    override fun showPostedBy(name: String) {
        with(postedBy) {
            // Detach the watcher so setting the text does not notify the presenter.
            removeTextChangedListener(postedByWatcher)
            setText(name)
            addTextChangedListener(postedByWatcher)
        }
    }

    override fun checkShowUnitNumber(show: Boolean) {
        // A change in checked state fires onPostingCheckChanged and so calls
        // presenter.updateVisibility.
        showUnitCheckbox.isChecked = show
    }

    override fun showPostingCategory(category: String) {
        this.category.text = category
    }

    override fun showDescription(text: String) {
        // Unlike showPostedBy, this setText keeps its watcher attached, so the value is echoed to
        // presenter.setDescription. The other setText-based show methods behave the same way.
        postingSubjectDescription.setText(text)
    }

    override fun showSubject(subject: String) {
        postingTitle.setText(subject)
    }

    override fun showReplyEmail(email: String) {
        postingReplyEmail.setText(email)
    }

    override fun backToList() {
        // When no listener is attached, nothing happens.
        getListener()?.backToList()
    }

    // Non-clickable labels stop showKeyboardOnClick from focusing their fields. postedBy and both
    // checkboxes are left editable.
    override fun disableEditing() {
        with(postingTitleHeader) {
            isClickable = false
        }
        with(postingTitle) {
            isFocusable = false
        }
        with(postingSubjectPriceHeader) {
            isClickable = false
        }
        with(postingSubjectPrice) {
            isFocusable = false
        }
        with(postingSubjectDescriptionHeader) {
            isClickable = false
        }
        with(postingSubjectDescription) {
            isFocusable = false
        }
        with(postingRelatedLinkHeader) {
            isClickable = false
        }
        with(postingRelatedLink) {
            isFocusable = false
        }
        with(postingReplyEmailHeader) {
            isClickable = false
        }
        with(postingReplyEmail) {
            isFocusable = false
        }
        with(postDurationHeader) {
            isClickable = false
        }
        with(postDuration) {
            isFocusable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_posting_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen counts as editing only when a posting string was passed to newInstance.
        if (arguments?.getString("key_posting") != null) {
            activity?.setTitle(getString(R.string.marketplace_edit_posting))
        } else {
            activity?.setTitle(getString(R.string.marketplace_add_posting))
        }

        // The photos scroll in a single horizontal row.
        photoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The fragment is the adapter's listener, which routes add and remove taps to
        // onAddNewPhoto and onPhotoRemove.
        photoList.adapter = BulletinBoardPhotosAdapter(this)

        with(postingTitleHeader) {
            text = getString(R.string.marketplace_item_title_prompt)
        }
        configureFields(postingTitle, postingTitleHeader,
                onTextChange = presenter::setSubject)
        configureFields(postingSubjectPrice, postingSubjectPriceHeader,
                onTextChange = presenter::setPrice)
        configureFields(postingSubjectDescription, postingSubjectDescriptionHeader,
                onTextChange = presenter::setDescription)
        configureFields(postingRelatedLink, postingRelatedLinkHeader,
                onTextChange = presenter::setRelatedWebLink)
        configureFields(postingReplyEmail, postingReplyEmailHeader,
                onTextChange = presenter::setReplyEmail)
        // The focus swap reads presenter.postingDuration at the moment focus changes.
        configureFields(postDuration, postDurationHeader,
                onTextChange = presenter::setPostingDuration,
                onFocusChange = { hasFocus ->
                    with(postDuration) {
                        // Because postDuration already has the text watcher from configureFields,
                        // this swap between the focused and unfocused formats also reaches
                        // presenter.setPostingDuration.
                        setText(getString(if (hasFocus) R.string.marketplace_post_duration else R.string.marketplace_post_duration_text, presenter.postingDuration))
                    }
                }

        )
        // postedBy skips configureFields so it can use the shared watcher field that showPostedBy
        // detaches. Its focus changes go to presenter.refreshSubtitle.
        with(postedBy) {
            addTextChangedListener(postedByWatcher)
        }
        configureFocus(postedBy, postedByHeader, presenter::refreshSubtitle)
        with(showUnitCheckbox) {
            // Listeners are attached after the fields are set up, so isChecked writes from the
            // presenter call back into it from then on.
            setOnCheckedChangeListener { button, isChecked -> onPostingCheckChanged(button, isChecked) }
        }
        with(notifyMeCheckbox) {
            setOnCheckedChangeListener { button, isChecked -> onNotifyMeChanged(button, isChecked) }
        }
    }

    override fun onDelayedStart() {
        // The keyboard is hidden before saving; when the quick-add extra is missing, false is
        // passed.
        view?.hideKeyboard()
        presenter.savePost(arguments?.getBoolean("is_from_quick_add_screen_extra") ?: false)
    }

    override fun onPhotoCaptured(filePath: String) {
        presenter.addPhoto(filePath)
    }

    override fun onGalleryImagePicked(uri: Uri) {
        presenter.addPhotoFromUri(uri)
    }

    // Each call adds a new watcher, so configuring the same field twice would notify the presenter
    // twice per edit.
    private fun configureFields(text: EditText, view: TextView,
                                onTextChange: (String) -> Unit,
                                onFocusChange: ((Boolean) -> Unit)? = null) {
        text.addTextChangedListener(TextWatcherAdapter { onTextChange(it.toString()) })
        configureFocus(text, view, onFocusChange)
    }

    // Highlights the label while its field has focus and lets a tap on the label focus the field.
    private fun configureFocus(text: EditText, label: TextView, onFocusChange: ((Boolean) -> Unit)?) {
        // The label colour changes first, and only then the optional extra callback runs.
        text.setOnFocusChangeListener { _, hasFocus ->
            label.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
            onFocusChange?.invoke(hasFocus)
        }
        label.showKeyboardOnClick(text)
    }

    private fun onPostingCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The presenter also receives whether postedBy currently has focus.
        presenter.updateVisibility(isChecked, postedBy.isFocused)
    }

    private fun onNotifyMeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setSubscribedToNotifications(isChecked)
    }

    override fun onAddNewPhoto(view: View) {
        // The popup offers the library and the camera; their results come back through
        // onGalleryImagePicked and onPhotoCaptured.
        view.showPhotoPopup(this::openPhotoLibrary, this::openCamera)
    }

    fun createPresenter(): BulletinBoardPostingDetailsPresenter {
        // These keys match the ones newInstance writes; either value can be null.
        val categoryId = arguments?.getString("key_category_id")
        val postingString = arguments?.getString("key_posting")
        return BulletinBoardPostingDetailsPresenter(postingString, categoryId)
    }

    override fun showValidationMessage(message: String) {
        // If the fragment has no fragment manager, the message is dropped without a dialog.
        fragmentManager?.let { fm -> MessageDialogFragment.newInstance(message).show(fm, MessageDialogFragment.tag()) }
    }

    override fun onPhotoRemove(photo: LocalPhoto) {
        // Reached through the adapter's remove control, which is shown only when showPhotos passed
        // removeAvailable.
        presenter.removePhoto(photo)
    }
}
