/*
 * Builds a feedback form with two text fields and two hint lines, each hint holding one tappable
 * phrase. Every edit and tap goes to SendUserFeedbackPresenter. The presenter answers through the
 * SettingsView methods to show progress, errors, the email and the save action, or to navigate
 * through the host callbacks. onDelayedStart starts the send. rateOnGooglePlay tries the Play
 * in-app review flow and falls back to the store page. The lateinit presenter must be set before
 * onViewCreated, because the text listeners and spans use it.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.makeMarketIntent
import com.welravia.mainapp.core.utils.makePlayStoreIntent
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseDetailsFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.profile.presenter.SendUserFeedbackPresenter
import com.welravia.mainapp.profile.view.ProfileNavigationView
import com.welravia.mainapp.profile.view.SettingsView
import com.welravia.src.R
import com.google.android.play.core.review.ReviewManagerFactory

class SendUserFeedbackFragment : BaseDetailsFragment<ProfileNavigationView>(), SettingsView {

	companion object {

		fun newInstance(): SendUserFeedbackFragment {
			return SendUserFeedbackFragment()
		}

		private val TAG = SendUserFeedbackFragment::class.java.simpleName

		fun tagName(): String {
			return TAG
		}
	}

	/**
	 * Each text change passes the whole current text to onTextChange, and focus switches the label
	 * between the two colors. The label is also linked to the field through showKeyboardOnClick.
	 */
	private fun configureFields(text: EditText, label: TextView, onTextChange: (String) -> Unit) {
		text.addTextChangedListener(TextWatcherAdapter {
			onTextChange(it.toString())
		})
		text.setOnFocusChangeListener { _, hasFocus ->
			label.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
		}
		label.showKeyboardOnClick(text)

	}

	override fun getCallbacksClass() = ProfileNavigationView::class.java

	lateinit var presenter: SendUserFeedbackPresenter

	/**
	 * The send request goes straight to the presenter.
	 */
	override fun onDelayedStart() {
		presenter.onSendUserFeedbackClick()
	}

	override fun navigateToContacts() {
		getCallbacks()?.navigateToContacts()
	}

	override fun onUserFeedbackSent() {
		getCallbacks()?.onUserFeedbackSent()
	}

	/**
	 * The dialog is found by its tag, so calling show(true) again adds no second dialog. Calling
	 * show(false) when no dialog exists does nothing.
	 */
	override fun showProgressIndicator(show: Boolean) {
		val progressDialog = childFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment

		if (show) {
			if (progressDialog == null) {
				ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message).apply {
					// Not cancelable, so the user cannot dismiss it while sending; only
					// show(false) closes it.
					isCancelable = false
					show(this@SendUserFeedbackFragment.childFragmentManager, "ProgressDialogFragment")
				}
			}
		} else {
			progressDialog?.dismiss()
		}
	}


	override fun showSaveButton(show: Boolean) {
		// Shows or hides this fragment's options menu items, which hold the save action.
		setMenuVisibility(show)
	}

	override fun showError(message: String) {
		// Each call adds a new dialog, with no check for one already showing.
		MessageDialogFragment.newInstance(message)
				.show(childFragmentManager, MessageDialogFragment.tag())
	}

	override fun showEmail(email: String) {
		requireView().findViewById<EditText>(ViewIds.contactEmail).setText(email)
	}

	override fun hideKeyboard() {
		requireView().findViewById<ConstraintLayout>(ViewIds.feedbackContainer).hideKeyboard()
	}

	override fun rateOnGooglePlay() {
		val manager = ReviewManagerFactory.create(requireContext())
		val requestFlow = manager.requestReviewFlow()

		// Both calls are asynchronous. A failed request or a failed launch opens the store page,
		// but a successful request with a null result stops without any fallback.
		requestFlow.addOnCompleteListener { requestTask ->
			if (requestTask.isSuccessful) {
				// We got the ReviewInfo object
				val reviewInfo = requestTask.result ?: return@addOnCompleteListener
				val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
				flow.addOnCompleteListener { task ->
					// Fall back to the store page when the review flow could not be completed
					if (!task.isSuccessful) {
						openPlayStore(this)
					}
				}

			} else {
				openPlayStore(this)
			}
		}
	}

	private fun openPlayStore(fragment: SendUserFeedbackFragment) {
		// Reads the package info of this app's own package, so the name it returns is this app's
		// package name.
		val appPackageName = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).packageName
		// Try the second intent only when the first one could not be started
		makeMarketIntent(appPackageName).resolveActivity(null) { fragment.startActivity(it) } ?:
		makePlayStoreIntent(appPackageName).resolveActivity(onComponentFound = { fragment.startActivity(it) })
	}

	override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return layoutInflater.inflate(R.layout.fragment_send_user_feedback, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		activity?.setTitle(getString(R.string.send_user_feedback_title))

		(activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val contactClickableSpan: ClickableSpan = object : ClickableSpan() {
			// Tapping the contacts phrase calls the presenter's onContactsClick.
			override fun onClick(p0: View) {
				presenter.onContactsClick()
			}
		}
		val contactsTextFullString: String = (getString(R.string.send_user_feedback_hint_contacts))
		val contactsSpannableString = SpannableString(contactsTextFullString)
		val contactsTextToClick: String = getString(R.string.send_user_feedback_hint_contacts_clickable_span)
		// indexOf finds the first occurrence only. For example, full text "Write to contacts" with
		// phrase "contacts" gives index 9 and a span from 9 to 17.
		val contactsIndex: Int = contactsTextFullString.indexOf(contactsTextToClick)

		// A result of -1 means the phrase is not in the full string, as when the two strings
		// disagree, and the hint is then shown without a link.
		if (contactsIndex != -1) {
			contactsSpannableString.setSpan(
					contactClickableSpan,
					contactsIndex,
					contactsIndex + contactsTextToClick.length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		requireView().findViewById<TextView>(ViewIds.contactsHint).apply {
			text = contactsSpannableString
			// Without LinkMovementMethod the ClickableSpan would get no taps, and the transparent
			// highlight avoids a colored box on touch.
			movementMethod = LinkMovementMethod.getInstance()
			highlightColor = Color.TRANSPARENT

		}

		// Same pattern as the contacts hint, but the tap goes to onPlayStoreClick, which may lead
		// back to rateOnGooglePlay.
		val playStoreClickableSpan: ClickableSpan = object : ClickableSpan() {
			override fun onClick(p0: View) {
				presenter.onPlayStoreClick()
			}
		}
		val textFullString: String = (getString(R.string.send_user_feedback_hint_play_store))
		val spannableString = SpannableString(textFullString)
		val textToClick: String = getString(R.string.send_user_feedback_hint_play_store_clickable_span)
		val playStoreIndex: Int = textFullString.indexOf(textToClick)

		if (playStoreIndex != -1) {
			spannableString.setSpan(
					playStoreClickableSpan,
					playStoreIndex,
					playStoreIndex + textToClick.length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		requireView().findViewById<TextView>(ViewIds.playStoreHint).apply {
			text = spannableString
			movementMethod = LinkMovementMethod.getInstance()
			highlightColor = Color.TRANSPARENT
		}

		// The feedback text goes to setMessage and the contact email text goes to setEmail, both
		// updated on every keystroke.
		configureFields(
				requireView().findViewById<EditText>(ViewIds.feedback),
				requireView().findViewById<TextView>(ViewIds.feedbackTitle),
				presenter::setMessage)

		configureFields(
				requireView().findViewById<EditText>(ViewIds.contactEmail),
				requireView().findViewById<TextView>(ViewIds.contactEmailTitle),
				presenter::setEmail)
	}

}
