package com.welravia.mainapp.contacts.view

import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import contract.FragmentCallbacks
import moxy.MvpView

/** The contacts tab. */
interface BuildingContactsView : MvpView {
    fun updateTitle()
    fun showContacts(buildingInfo: BuildingContactInfo?, managementInfo: BuildingContactInfo?, buildingContacts: List<BuildingContact>?)
    fun startCallActivity(phoneNumber: String?)
    fun onContactIdSelected(contactId: String)
    fun showDirections(name: String?, address: String?)
}

/** The contacts tab's host (HomeActivity), which opens a contact's details. */
interface BuildingContactsPresenterBase : FragmentCallbacks {
    fun onContactIdSelected(contactId: String)
}

/** One building contact's details. */
interface BuildingContactDetailsView : MvpView {
    fun showBuildingContactInfo(contact: BuildingContact?)
    fun openDialer(phone: String?)
    fun openEmailSender(email: String?)
    fun openAddToContactsScreen(contact: BuildingContact?)
}

/** The directions dialog for an address. */
interface DirectionView : MvpView {
    fun startMapActivity(address: String?)
}
