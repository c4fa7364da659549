package contacts.view.adapter

import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.model.BuildingContactInfo

/** Row taps of the contacts list: a contact, a section's directions, a section's phone number. */
interface BuildingContactsListener {
    fun onContactClicked(buildingContact: BuildingContact)
    fun onDirectionsClicked(buildingContactInfo: BuildingContactInfo)
    fun onPhoneClicked(phoneNumber: String)
}
