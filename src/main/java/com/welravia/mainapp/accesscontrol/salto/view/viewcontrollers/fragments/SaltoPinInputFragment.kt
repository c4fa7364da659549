/*
 * Shows a four-field PIN entry screen for activating a Salto IQ and passes the entered code to
 * SaltoPinInputPresenter. Each digit field gets a focus listener and a key listener: typing a
 * digit moves focus forward, delete moves it back, and focusing a field redirects to the first
 * empty one so digits fill left to right. The flags deleteRequested and digitAutoFilled are shared
 * by all four fields; a key listener sets them to record why focus is moving, and the next field's
 * focus listener reads and resets them. The presenter reports back through the IqActivationView
 * methods, which show progress, errors, a retry prompt or success, and success sends a local
 * broadcast and leaves the screen.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import app.ui.access.IqActivationView
import contract.AmenityModuleContract
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoPinInputPresenter
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.utils.showKeyboard
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import org.koin.android.ext.android.get

/**
 * Create it through newInstance so that providePresenter finds the IQ id and secret in the
 * arguments. Every helper reads views through requireView, so the listeners can only be installed
 * once the view exists, in onViewCreated.
 */
class SaltoPinInputFragment : BaseMvpFragment<AmenityModuleContract>(),
    IqActivationView {

    /**
     * Nothing in this class assigns it, although providePresenter builds one. Every key listener
     * and click handler below dereferences it, so it must be set before the first key event or
     * click.
     */
    lateinit var presenter: SaltoPinInputPresenter

    // Set when a digit was removed with the delete key, so the previous field is cleared on focus
    private var deleteRequested: Boolean = false
    // Set when focus moved because a digit was typed, so the focused field keeps its text
    private var digitAutoFilled: Boolean = false

    /**
     * Focusing the first field right after a delete from the second field clears it. If the first
     * field already holds a digit, focus skips ahead to the first empty later field; with digits
     * one and two set, for example, tapping the first box lands on the third.
     */
    private fun setupFirstDigit() = with(requireView().findViewById<EditText>(ViewIds.firstDigit)) {
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
                if (!digitAutoFilled && deleteRequested) {
                    requireView().findViewById<EditText>(ViewIds.firstDigit)
                        .run { setText("") }
                }
                deleteRequested = false
                digitAutoFilled = false
                if (requireView().findViewById<EditText>(ViewIds.firstDigit).text.isNotEmpty()) {
                    when {
                        requireView().findViewById<EditText>(ViewIds.secondDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                            ViewIds.secondDigit
                        ).requestFocus()
                        requireView().findViewById<EditText>(ViewIds.thirdDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                            ViewIds.thirdDigit
                        ).requestFocus()
                        else -> requireView().findViewById<EditText>(
                            ViewIds.fourthDigit
                        ).requestFocus()
                    }
                }
            }
        }
        // Only key releases are handled here, and any other event returns false and falls through
        // to the EditText's default handling. The first field has no earlier field to go back to,
        // so delete only resets deleteRequested and consumes the release.
        setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener when {
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL -> {
                    deleteRequested = false
                    true
                }
                event.action == KeyEvent.ACTION_UP && presenter.isDigitKeyCode(keyCode) -> {
                    // Marking the move as typed stops the second field's focus listener from
                    // clearing its text.
                    digitAutoFilled = true
                    requireView().findViewById<EditText>(ViewIds.secondDigit).requestFocus()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * If the first field is empty, focus is sent back to it. An empty second field keeps focus,
     * and otherwise focus moves on to whichever of the third or fourth field is empty first.
     */
    private fun setupSecondDigit() = with(requireView().findViewById<EditText>(ViewIds.secondDigit)) {
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
                if (!digitAutoFilled && deleteRequested) {
                    requireView().findViewById<EditText>(ViewIds.secondDigit)
                        .run { setText("") }
                }

                deleteRequested = false
                digitAutoFilled = false
                when {
                    requireView().findViewById<EditText>(ViewIds.firstDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.firstDigit
                    ).requestFocus()
                    requireView().findViewById<EditText>(ViewIds.secondDigit).text.isEmpty() -> { }
                    requireView().findViewById<EditText>(ViewIds.thirdDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.thirdDigit
                    ).requestFocus()
                    else -> requireView().findViewById<EditText>(
                        ViewIds.fourthDigit
                    ).requestFocus()
                }
            }
        }
        // Delete goes back to the first field with deleteRequested set, so the first field's focus
        // listener erases that digit; a digit goes forward to the third field. Both cases share
        // the single requestFocus call on the chosen id.
        setOnKeyListener { _, keyCode, event ->
            val nextDigit = when {
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL -> {
                    deleteRequested = true
                    ViewIds.firstDigit
                }
                event.action == KeyEvent.ACTION_UP && presenter.isDigitKeyCode(keyCode) -> {
                    digitAutoFilled = true
                    ViewIds.thirdDigit
                }
                else -> return@setOnKeyListener false
            }
            requireView().findViewById<EditText>(nextDigit).requestFocus()
            return@setOnKeyListener true
        }
    }

    /**
     * Same redirect rule as the second field: focus goes to the earliest empty field, stays if
     * this one is empty, and otherwise passes to the fourth.
     */
    private fun setupThirdDigit() = with(requireView().findViewById<EditText>(ViewIds.thirdDigit)) {
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
                if (!digitAutoFilled && deleteRequested) {
                    requireView().findViewById<EditText>(ViewIds.thirdDigit)
                        .run { setText("") }
                }
                deleteRequested = false
                digitAutoFilled = false
                when {
                    requireView().findViewById<EditText>(ViewIds.firstDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.firstDigit
                    ).requestFocus()
                    requireView().findViewById<EditText>(ViewIds.secondDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.secondDigit
                    ).requestFocus()
                    requireView().findViewById<EditText>(ViewIds.thirdDigit).text.isEmpty() -> { }
                    else -> requireView().findViewById<EditText>(
                        ViewIds.fourthDigit
                    ).requestFocus()
                }
            }
        }
        // Example: a delete released in an empty third field sets deleteRequested and focuses the
        // second field, whose focus listener then erases the second digit because digitAutoFilled
        // is false.
        setOnKeyListener { _, keyCode, event ->
            val nextDigit = when {
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL -> {
                    deleteRequested = true
                    ViewIds.secondDigit
                }
                event.action == KeyEvent.ACTION_UP && presenter.isDigitKeyCode(keyCode) -> {
                    digitAutoFilled = true
                    ViewIds.fourthDigit
                }
                else -> return@setOnKeyListener false
            }
            requireView().findViewById<EditText>(nextDigit).requestFocus()
            return@setOnKeyListener true
        }
    }

    /**
     * Unlike the other fields, this focus listener leaves deleteRequested alone and never clears
     * text. When the first three fields are filled and the fourth holds a digit, it sets
     * digitAutoFilled so that a following delete wipes this field before moving back.
     */
    private fun setupFourthDigit() = with(requireView().findViewById<EditText>(ViewIds.fourthDigit)) {
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
                digitAutoFilled = false
                when {
                    requireView().findViewById<EditText>(ViewIds.firstDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.firstDigit
                    ).requestFocus()
                    requireView().findViewById<EditText>(ViewIds.secondDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.secondDigit
                    ).requestFocus()
                    requireView().findViewById<EditText>(ViewIds.thirdDigit).text.isEmpty() -> requireView().findViewById<EditText>(
                        ViewIds.thirdDigit
                    ).requestFocus()
                    else -> {
                        if (requireView().findViewById<EditText>(ViewIds.fourthDigit).text.isNotEmpty()) {
                            digitAutoFilled = true
                        }
                    }
                }
            }
        }
        setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener when {
                // Because digitAutoFilled is still true when the third field takes focus, its
                // focus listener skips clearing. So digits 1 2 3 4 become 1 2 3 with focus on the
                // third field, while if the fourth field was empty and the flag false, the third
                // digit is erased instead.
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL -> {
                    deleteRequested = true
                    if (digitAutoFilled) {
                        requireView().findViewById<EditText>(ViewIds.fourthDigit)
                            .run { setText("") }
                    }
                    requireView().findViewById<EditText>(ViewIds.thirdDigit).requestFocus()
                    true
                }
                // A digit key in the last field submits the code: the keyboard is hidden and the
                // texts of all four fields, read at key release, go to activateIq. Fields left
                // empty are passed as they are.
                event.action == KeyEvent.ACTION_UP && presenter.isDigitKeyCode(keyCode) -> {
                    digitAutoFilled = true
                    v.hideKeyboard()
                    presenter.activateIq(
                        requireView().findViewById<EditText>(ViewIds.firstDigit).text.toString(),
                        requireView().findViewById<EditText>(ViewIds.secondDigit).text.toString(),
                        requireView().findViewById<EditText>(ViewIds.thirdDigit).text.toString(),
                        requireView().findViewById<EditText>(ViewIds.fourthDigit).text.toString()
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Used after an error or a retry prompt so that the whole code is entered again. It neither
     * moves focus nor resets the two flags.
     */
    private fun clearDigits() {
        requireView().findViewById<EditText>(ViewIds.firstDigit).setText("")
        requireView().findViewById<EditText>(ViewIds.secondDigit).setText("")
        requireView().findViewById<EditText>(ViewIds.thirdDigit).setText("")
        requireView().findViewById<EditText>(ViewIds.fourthDigit).setText("")
    }

    /**
     * Toggled around the resend-email request so the code cannot be edited while that request
     * runs.
     */
    private fun setDigitsEnabled(isEnabled: Boolean) {
        requireView().findViewById<EditText>(ViewIds.firstDigit).isEnabled = isEnabled
        requireView().findViewById<EditText>(ViewIds.secondDigit).isEnabled = isEnabled
        requireView().findViewById<EditText>(ViewIds.thirdDigit).isEnabled = isEnabled
        requireView().findViewById<EditText>(ViewIds.fourthDigit).isEnabled = isEnabled
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    /**
     * Announces success with a local broadcast under the action string below, then leaves this
     * screen through the activity's back handling. Only receivers registered with
     * LocalBroadcastManager get the intent.
     */
    override fun onIqActivated() {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent(
                "salto_iq_activated_action"
            )
        )
        activity?.onBackPressed()
    }

    /**
     * The Group changes the visibility of every view it references in the layout at once.
     */
    override fun showProgress() {
        requireView().findViewById<Group>(ViewIds.progressGroup).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<Group>(ViewIds.progressGroup).visibility = View.GONE
    }

    /**
     * Undoes showReSendEmailProgress: it re-enables the digits and the button and swaps the
     * spinner back for the title.
     */
    override fun hideReSendEmailProgress() {
        setDigitsEnabled(true)
        requireView().findViewById<CardView>(ViewIds.reSendEmailButton).isEnabled = true
        requireView().findViewById<TextView>(ViewIds.reSendEmailTitle).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.reSendEmailProgress).visibility = View.GONE
    }

    /**
     * Locks input while an email is resent and replaces the button's title with a spinner.
     */
    override fun showReSendEmailProgress() {
        setDigitsEnabled(false)
        requireView().findViewById<CardView>(ViewIds.reSendEmailButton).isEnabled = false
        requireView().findViewById<TextView>(ViewIds.reSendEmailTitle).visibility = View.GONE
        requireView().findViewById<ProgressBar>(ViewIds.reSendEmailProgress).visibility = View.VISIBLE
    }

    /**
     * The digits are cleared before the dialog appears. The dialog is shown in the child fragment
     * manager, so it belongs to this fragment.
     */
    override fun showErrorMessage(errorMessage: String) {
        clearDigits()
        MessageDialogFragment.newInstance(errorMessage).show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Swaps the normal prompt for the retry label, which onViewCreated makes clickable to resubmit
     * whatever is in the fields.
     */
    override fun showPinInputRetry() {
        clearDigits()
        requireView().findViewById<TextView>(ViewIds.enterCode).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.retryEnterCode).visibility = View.VISIBLE
    }

    /**
     * Reads the id and secret under the keys written by newInstance, and either one is null if the
     * fragment was created without those arguments. The repository comes from Koin.
     */
    fun providePresenter(): SaltoPinInputPresenter =
        SaltoPinInputPresenter(
            iqId = arguments?.getString("iq_id_arg"),
            iqSecret = arguments?.getString("iq_secret_arg"),
            saltoRepository = get<SaltoRepository>()
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_salto_pin_input, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after inflation, so requireView succeeds in the setup helpers. The description is
     * formatted with the email read from ModelRegistry's saltoUserEmailStore.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.salto_enter_code_title))
        requireView().findViewById<TextView>(ViewIds.enterCodeDescription).text =
            getString(R.string.salto_entry_code_sent_description, ModelRegistry.INSTANCE.saltoUserEmailStore.get())
        setupFirstDigit()
        setupSecondDigit()
        setupThirdDigit()
        setupFourthDigit()
        // Retry submits the current field contents through the same presenter call that a digit
        // key in the fourth field makes.
        requireView().findViewById<TextView>(ViewIds.retryEnterCode).setOnClickListener {
            presenter.activateIq(
                requireView().findViewById<EditText>(ViewIds.firstDigit).text.toString(),
                requireView().findViewById<EditText>(ViewIds.secondDigit).text.toString(),
                requireView().findViewById<EditText>(ViewIds.thirdDigit).text.toString(),
                requireView().findViewById<EditText>(ViewIds.fourthDigit).text.toString()
            )
        }
        requireView().findViewById<CardView>(ViewIds.reSendEmailButton).setOnClickListener {
            presenter.reSendEmail()
        }
    }

    companion object {

        /**
         * Stores the IQ id and secret under the keys that providePresenter reads back, so those
         * key strings must match in both places.
         */
        fun newInstance(iqId: String, iqSecret: String) = SaltoPinInputFragment().apply {
            arguments = bundleOf(
                "iq_id_arg" to iqId,
                "iq_secret_arg" to iqSecret
            )
        }
    }
}
