/*
 * Supplies a shared confirmation screen: it inflates a confirmation layout, sets the activity
 * title, and shows text and snackbars when the ConfirmationView methods are called. Both the
 * confirm button and popChildFragment call presenter.refresh(), and onConfirmed forwards to the
 * ConfirmationListener callbacks when one is attached.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.presenter.RefreshablePresenter
import com.welravia.mainapp.core.utils.showSuccessMessage as snackbar
import com.welravia.src.R
import mvp.ConfirmationListener
import mvp.ConfirmationView

/**
 * Fragment that provides a basic confirmation UI as defined
 * in @see(R.layout.fragment_confirmation)
 */
abstract class BasePresenterFragment : BaseMvpFragment<ConfirmationListener>(),
  ConfirmationView {

  /**
   * Read by popChildFragment and the confirm button; reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: RefreshablePresenter

  override fun getCallbacksClass(): Class<ConfirmationListener> = ConfirmationListener::class.java

  /**
   * Creates the presenter used by this fragment.
   */
  abstract fun createPresenter(): RefreshablePresenter

  /**
   * Refreshes the presenter instead of popping anything, and always reports true.
   */
  override fun popChildFragment(): Boolean {
    presenter.refresh()
    return true
  }

  override fun showSnackbar(messageRes: Int) {
    requireView().findViewById<CoordinatorLayout>(ViewIds.root).snackbar(messageRes)
  }

  override fun showConfirmation(confirmation: String) {
    requireView().findViewById<TextView>(ViewIds.confirmationText).text = confirmation
  }

  override fun onConfirmed() {
    // Does nothing when no listener is attached.
    listener?.onConfirmed()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      R.layout.fragment_confirmation,
      container,
      false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    activity?.setTitle(R.string.confirmation_title)

    requireView().findViewById<AppCompatButton>(ViewIds.confirmationButton).setOnClickListener {
      presenter.refresh()
    }
  }
}
