/*
 * Login screen fragment that serves as the view for a LoginPresenter. onViewCreated wires each
 * input, checkbox, link and button to a presenter call. The presenter answers through the
 * LoginView methods here, which update widgets, show dialogs or forward navigation to the host
 * callbacks. Widgets are looked up through requireView on every call, so any method that touches a
 * widget must run only while the fragment's view exists.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import app.auth.view.LoginNavigationView
import app.auth.view.LoginView
import app.view.spinner.SimpleTextWatcher
import app.view.spinner.ViewPagerUtils

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.login.presenter.LoginPresenter
import com.welravia.mainapp.login.view.adapters.LogoPagerAdapter
import com.welravia.src.R

class LoginFragment : BaseMvpFragment<LoginNavigationView>(), LoginView {
    override fun getCallbacksClass(): Class<LoginNavigationView> {
        return LoginNavigationView::class.java
    }

    companion object {
        fun create(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Must be assigned before any listener set in onViewCreated fires, because each listener
     * dereferences it and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginPresenter

    /**
     * Navigation requests go to the host callbacks, and when getCallbacks returns null the ?.
     * drops the request without any notice.
     */
    override fun openWebScreen(webUrl: String, title: String) {
        getCallbacks()?.openWebScreen(webUrl, title)
    }

    override fun openForgetPasswordScreen() {
        getCallbacks()?.openForgetPasswordScreen()
    }

    override fun enableLogin(enabled: Boolean) {
        requireView().findViewById<View>(ViewIds.loginButton)
            .setEnabled(enabled)
    }

    override fun showCopyright(text: String) {
        requireView().findViewById<TextView>(ViewIds.copyrightText)
            .text = text
    }

    override fun openHomeScreen() {
        getCallbacks()?.openHomeScreen()
    }

    override fun openDevSettings() {
        getCallbacks()?.openDevSettings()
    }

    override fun openBuildingsScreen() {
        getCallbacks()?.openBuildingsScreen()
    }

    /**
     * Keeps at most one progress dialog by looking it up under a fixed tag. Showing twice adds
     * nothing, and hiding when no dialog exists does nothing. The dialog is made non-cancelable,
     * so back press or an outside tap cannot dismiss it.
     */
    override fun showProgressIndicator(show: Boolean) {
        val tag = "ProgressDialogFragment"
        val fragment = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        if (show) {
            if (fragment != null) {
                return
            }
            val newFragment =
                ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message, R.string.login_progress_dialog_title)
            newFragment.isCancelable = false
            newFragment.show(childFragmentManager, tag)
        } else {
            if (fragment == null) {
                return
            }
            fragment.dismiss()
        }
    }

    /**
     * No lookup by tag happens here, so each call shows another message dialog even if one is
     * already open.
     */
    override fun showErrorMessage(message: String) {
        MessageDialogFragment.newInstance(message)
            .show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun showVersion(text: String) {
        requireView().findViewById<TextView>(ViewIds.versionText)!!
            .text = text
    }

    /**
     * Advances the logo pager by one page with smooth scrolling, for example from item 2 to 3.
     * ViewPager clamps an index past the last page to the last page.
     */
    override fun moveToNextImage() {
        val currentSlidePager = requireView().findViewById<ViewPager>(ViewIds.logoViewPager)
        currentSlidePager.setCurrentItem(currentSlidePager.currentItem + 1, true)
    }

    /**
     * When animateLogo is false, the pager keeps whatever adapter it already has and nothing is
     * set.
     */
    override fun configureLogo(animateLogo: Boolean, resIdArray: IntArray) {
        if (animateLogo) {
            val logoViewPager = requireView().findViewById<ViewPager>(ViewIds.logoViewPager)
            ViewPagerUtils.setAdapter(logoViewPager, LogoPagerAdapter(resIdArray))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each edit pushes the whole current text to the presenter, and a null Editable is passed
        // on as null.
        requireView().findViewById<EditText>(ViewIds.usernameEditText)
            .addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    presenter.setUsername(s?.toString())
                }
            })

        requireView().findViewById<EditText>(ViewIds.passwordEditText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter.setPassword(s?.toString())
            }
        })

        // The keyboard Done action triggers the same login as the button. Returning true consumes
        // that action, while other actions return false so default handling continues.
        requireView().findViewById<EditText>(ViewIds.passwordEditText).setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onLoginClicked()
                true
            } else {
                false
            }
        }

        // Toggling the box here also fires its checked-change listener below.
        requireView().findViewById<TextView>(ViewIds.rememberLabel).setOnClickListener {
            requireView().findViewById<CheckBox>(ViewIds.rememberCheckBox).toggle()
        }

        // The box is checked before the listener is attached, so this initial true never reaches
        // the presenter. Only later changes call setAutoLoginEnabled.
        requireView().findViewById<CheckBox>(ViewIds.rememberCheckBox).setChecked(true)
        requireView().findViewById<CheckBox>(ViewIds.rememberCheckBox).setOnCheckedChangeListener { buttonView, isChecked -> presenter.setAutoLoginEnabled(isChecked) }

        requireView().findViewById<AppCompatButton>(ViewIds.loginButton).setOnClickListener{
            presenter.onLoginClicked()
        }

        // Links map to presenter calls by these IDs as they stand: forgotUsernameText goes to
        // forgot password, signUpText to the privacy policy and forgotPasswordText to the terms.
        requireView().findViewById<TextView>(ViewIds.forgotUsernameText)
            .setOnClickListener { presenter.onForgotPasswordClicked() }

        requireView().findViewById<TextView>(ViewIds.signUpText).setOnClickListener { presenter.openPrivacyPolicy() }

        requireView().findViewById<TextView>(ViewIds.forgotPasswordText).setOnClickListener { presenter.openTermsAndConditions() }

        // Returning true marks the long press as handled, so no ordinary click follows it.
        requireView().findViewById<TextView>(ViewIds.versionText).setOnLongClickListener{ presenter.openDevSettings(); true }
    }
}
