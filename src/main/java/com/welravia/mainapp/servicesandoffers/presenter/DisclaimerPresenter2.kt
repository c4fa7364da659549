/*
 * Marks the disclaimer as accepted for the offers or businesses destination when the screen first
 * shows, fills the view with the title and a continue label built from it, and on continue only
 * asks the view to navigate.
 */
package com.welravia.mainapp.servicesandoffers.presenter

import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.servicesandoffers.view.DisclaimerDestination
import com.welravia.src.R
import lifestyle.DisclaimerView

class DisclaimerPresenter2(private val destination: DisclaimerDestination, private val title: String) : BasePresenter<DisclaimerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Acceptance is stored on first attach, before the user taps continue; any other
        // destination stores nothing.
        when(destination) {
            DisclaimerDestination.OFFERS -> ModelRegistry.INSTANCE.getOffersDisclaimerPref().setDisclaimerAccepted(true)
            DisclaimerDestination.BUSINESSES -> ModelRegistry.INSTANCE.getBusinessesDisclaimerStore().setDisclaimerAccepted(true)
            else -> {}
        }

        // The title is inserted into the continue text resource, so the button wording follows the
        // destination.
        val message = getFormattedString(R.string.lifestyle_disclaimer_continue, title)
        viewState.setTitleAndButtonText(title, message)
    }

    fun onContinueClicked() {
        viewState.navigateToDestination()
    }
}
