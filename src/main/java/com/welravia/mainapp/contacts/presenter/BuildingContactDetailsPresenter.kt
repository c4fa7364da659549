/*
 * Loads one building contact by id when the view first attaches, keeps it in a field, and turns
 * user actions on it into analytics events plus view requests to add it to the address book, dial
 * or email. The fetch runs on an io thread and delivers on the main thread. The action methods
 * read the stored contact, so until a load succeeds they pass null to the view.
 */
package com.welravia.mainapp.contacts.presenter

import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welravia.mainapp.contacts.view.BuildingContactDetailsView

class BuildingContactDetailsPresenter(
    private val contactId: String,
    private val buildingDirectoryRepository: BuildingDirectoryRepository
) : BasePresenter<BuildingContactDetailsView>() {

    /**
     * Written on the main thread by the success callback below and read by every action method,
     * which is why each of them uses a safe call on it.
     */
    private var contact: BuildingContact? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = buildingDirectoryRepository.getBuildingContact(contactId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                contact = it
                viewState.showBuildingContactInfo(it)
            }, { error ->
                // The contact stays unset when it cannot be loaded.
                error.printStackTrace()
            })
        // Handed to the base presenter's disposable collection rather than kept here, so this
        // class holds no reference to the subscription.
        addDisposables(disposable)
    }

    fun addToAddressBook() {
        analytics.logAnalyticsEvent("Added_To_Address_Book")
        viewState.openAddToContactsScreen(contact)
    }

    fun callPrimary() {
        dial(contact?.cellPhone)
    }

    fun callSecondary() {
        dial(contact?.workPhone)
    }

    private fun dial(phone: String?) {
        analytics.logAnalyticsEvent("Dialed_Building_Contact")
        viewState.openDialer(phone)
    }

    fun emailContact() {
        analytics.logAnalyticsEvent("Emailed_Building_Contact")
        viewState.openEmailSender(contact?.emailAddress)
    }
}
