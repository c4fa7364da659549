/*
 * Joins the stream of building contacts with the stream of property location sections and pushes
 * each combined pair to the view once it first attaches. combineLatest emits nothing until both
 * streams have emitted at least once, then emits again whenever either changes, pairing the newest
 * value of each. The other methods pass taps from the view straight back to it: calling a number,
 * selecting a contact and asking for directions.
 */
package com.welravia.mainapp.contacts.presenter

import android.util.Log
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.buildingdirectory.model.BuildingContactGroup
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.core.presenter.BasePresenter
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import com.welravia.mainapp.contacts.view.BuildingContactsView

class BuildingContactsPresenter(private val buildingDirectoryRepository: BuildingDirectoryRepository) : BasePresenter<BuildingContactsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        val buildingContactsStream = buildingDirectoryRepository.observeBuildingContacts()
        val propertyLocationStream = buildingDirectoryRepository.observePropertyLocation()

        // Each emission is destructured in subscribe, resets the title and redraws the building
        // and management sections together with the contact list. An error is only logged, and it
        // ends the subscription, so later changes in either stream are no longer shown.
        val disposable = Flowable.combineLatest(buildingContactsStream, propertyLocationStream,
                BiFunction<List<BuildingContact>, BuildingContactGroup, Pair<List<BuildingContact>, BuildingContactGroup>> { contacts: List<BuildingContact>, propertyLocation: BuildingContactGroup ->
                    contacts to propertyLocation
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (contacts, locations) ->
                    viewState.updateTitle()
                    viewState.showContacts(locations.buildingSection, locations.managementSection, contacts)
                }, { error -> Log.e(BuildingContactsPresenter::class.simpleName, "Error loading contacts screen", error) })
        addDisposables(disposable)
    }

    /**
     * The view does the dialling; the number is forwarded as is, including null.
     */
    fun callPhoneNumber(phoneNumber: String?) {
        viewState.startCallActivity(phoneNumber)
    }

    fun openContactDetails(contactId: String) = viewState.onContactIdSelected(contactId)

    fun showDirections(buildingContactsInfo: BuildingContactInfo) {
        // The dialog header is the title with the address on the next line, so title "Main Lobby"
        // and address "1 Park Rd" give "Main Lobby\n1 Park Rd". The address is also passed on its
        // own as the second argument.
        val building = "${buildingContactsInfo.title}\n${buildingContactsInfo.address}"
        viewState.showDirections(building, buildingContactsInfo.address)
    }
}
