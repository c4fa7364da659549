/*
 * Hosts the services flow and routes navigation requests from its fragments and presenter. On
 * first creation the tabs fragment becomes the root screen. List clicks go to the presenter
 * through handleFormClick. The presenter and fragments then drive the activity through the open*
 * methods, which push the disclaimer, form or request details onto the back stack. Accepting the
 * disclaimer resumes the pending form in the presenter. backToList pops one screen and confirms
 * with a snackbar. The presenter must be assigned before any of these callbacks run.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.showSnackbar
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesPresenter
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.DisclaimerFragment
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.RequestDetailsPagerFragment
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServicesContainerFragment
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments.ServicesTabsFragment
import com.welravia.src.R
import kotlinx.android.synthetic.main.activity_fragment.*
import app.servicerequest.view.DisclaimerView
import app.servicerequest.view.FormOpenView
import app.servicerequest.view.FormView
import app.servicerequest.view.ServiceListView

class ServicesActivity : BaseMvpActivity(), FormView, FormOpenView, ServiceListView, DisclaimerView {

    companion object {
        private const val ARG_SERVICES_TITLE = "arg_services_title"

        /**
         * customTitle may be null; the extra is then stored as null, and getStringExtra in
         * onCreate returns null to the tabs fragment.
         */
        fun createIntent(context: Context, customTitle: String?): Intent =
            Intent(context, ServicesActivity::class.java)
                .putExtra(ARG_SERVICES_TITLE, customTitle)
    }

    /**
     * Being lateinit, this must be assigned before any callback uses it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ServicesPresenter

    /**
     * The disclaimer fragment forwards its onDisclaimerAccepted call here through its listener. In this
     * activity that call resumes the pending form in the presenter instead of opening a screen.
     */
    override fun onDisclaimerAccepted() {
        presenter.resumePendingForm()
    }

    /**
     * openFormDetails and openRequestDetails push onto the back stack, so back returns to the list. They
     * differ only in which fragment hosts the form.
     */
    override fun openFormDetails(formId: String?, providerId: String?) {
        changeFragment(
            ServicesContainerFragment.newInstance(formId, providerId),
            addToBackStack = true,
            animate = true,
            tag = ServicesContainerFragment.TAG
        )
    }

    override fun openRequestDetails(requestId: String?, providerId: String?) {
        changeFragment(
            RequestDetailsPagerFragment.newInstance(requestId, providerId),
            addToBackStack = true,
            animate = true,
            tag = RequestDetailsPagerFragment.TAG
        )
    }

    /**
     * The click does not open a screen itself; the presenter decides what to show next.
     */
    override fun handleFormClick(formId: String?, providerId: String?) {
        presenter.openServiceForm(formId, providerId)
    }

    /**
     * The pop happens first so the snackbar appears over the screen that is returned to. It is
     * anchored to the container view from activity_fragment, which outlives the popped fragment.
     */
    override fun backToList() {
        onBackPressed()
        fragment.showSnackbar(R.string.confirmation_message_service)
    }

    /**
     * Pushed with addToBackStack, so back from the disclaimer returns to the previous screen
     * without accepting.
     */
    override fun openDisclaimer() {
        changeFragment(
            DisclaimerFragment.newInstance(),
            addToBackStack = true,
            animate = true,
            tag = DisclaimerFragment.tag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // This root fragment is not added to the back stack, so back from it leaves the activity.
        savedInstanceState ?: changeFragment(
            ServicesTabsFragment.newInstance(intent?.getStringExtra(ARG_SERVICES_TITLE)),
            tag = ServicesTabsFragment.TAG
        )
    }
}
