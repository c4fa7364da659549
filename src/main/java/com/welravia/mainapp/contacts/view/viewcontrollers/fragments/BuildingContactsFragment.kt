/*
 * Shows a building's contacts in a RecyclerView and sends the user's actions from the list to a
 * presenter. The adapter reports contact, phone and directions taps to this fragment through
 * BuildingContactsListener, and the fragment passes them to the presenter. Results come back
 * through BuildingContactsView: showContacts fills the adapter, startCallActivity dials,
 * showDirections opens a dialog and updateTitle sets the activity title. The title travels in the
 * arguments bundle set by newInstance, and a selected contact id goes to the callbacks object
 * instead of the presenter.
 */
package com.welravia.mainapp.contacts.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.presenter.BuildingContactsPresenter
import com.welravia.mainapp.contacts.view.dialogs.DirectionDialogFragment
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.makeDialIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R
import org.koin.android.ext.android.get
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import com.welravia.mainapp.contacts.view.BuildingContactsPresenterBase
import com.welravia.mainapp.contacts.view.BuildingContactsView
import contacts.view.adapter.BuildingContactsAdapter
import contacts.view.adapter.BuildingContactsListener

class BuildingContactsFragment : BaseMvpFragment<BuildingContactsPresenterBase>(), BuildingContactsView, BuildingContactsListener {
    /**
     * The class returned here matches the type argument given to BaseMvpFragment, so
     * getCallbacks() in onContactIdSelected yields a BuildingContactsPresenterBase.
     */
    override fun getCallbacksClass(): Class<BuildingContactsPresenterBase> = BuildingContactsPresenterBase::class.java
    /**
     * The adapter is created with the fragment, not with its view, so it outlives onDestroyView
     * and is attached again to each new RecyclerView in onViewCreated.
     */
    private val adapter = BuildingContactsAdapter();

    companion object {
        private const val ARG_TITLE = "args_building_contacts_title"

        /**
         * A null title is allowed; updateTitle then falls back to the building_contacts_title
         * string.
         */
        fun newInstance(title: String?): BuildingContactsFragment {
            val fragment = BuildingContactsFragment();
            fragment.arguments = bundleOf(ARG_TITLE to title)
            return fragment
        }
    }

    /**
     * A null or blank number does nothing, and the dial intent is started only from the
     * onComponentFound callback of resolveActivity.
     */
    override fun startCallActivity(phoneNumber: String?) {
        phoneNumber?.ifNotBlank {
            makeDialIntent(it).resolveActivity(onComponentFound = { intent ->
                startActivity(intent);
            })
        }
    }

    override fun clearViewCache() { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain a RecyclerView with id ViewIds.recyclerView, because
        // onViewCreated looks it up and assigns the adapter.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    override fun onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    lateinit var presenter : BuildingContactsPresenter;

    fun createPresenter(): BuildingContactsPresenter {
        return BuildingContactsPresenter(get());
    }

    override fun updateTitle() {
        // For example, newInstance("Tower A") makes the activity title "Tower A", while
        // newInstance(null) shows the building_contacts_title resource.
        activity?.setTitle(arguments?.getString(ARG_TITLE) ?: getString(R.string.building_contacts_title));
    }

    override fun onContactClicked(buildingContact: BuildingContact) {
        // Only the contact's localId is passed on, not the whole BuildingContact.
        presenter.openContactDetails(buildingContact.localId);
    }
    override fun onContactIdSelected(contactId: String) {
        // Because of the safe call, the selection is dropped when getCallbacks() returns null.
        getCallbacks()?.onContactIdSelected(contactId);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set before the adapter is attached, so taps on the first bound rows
        // already reach this fragment.
        adapter.setListener(this);
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter;
    }

    override fun onPhoneClicked(phoneNumber: String) {
        presenter.callPhoneNumber(phoneNumber);
    }

    override fun showDirections(name: String?, address: String?) {
        val directionsDialog = DirectionDialogFragment.newInstance(name, address)
        // If fragmentManager is null, for example when the fragment is not attached, the dialog is
        // built but never shown.
        fragmentManager?.let { directionsDialog.show(it, "DirectionDialogFragment") }
    }

    override  fun showContacts(buildingInfo: BuildingContactInfo?, managementInfo: BuildingContactInfo?, buildingContacts: List<BuildingContact>?) {
        // A null list stays null, while a non-null one is copied into a new MutableList before it
        // is handed to the adapter.
        adapter.updateContacts(buildingContacts?.toMutableList(), buildingInfo, managementInfo);
    }

    override fun onDirectionsClicked(buildingContactInfo: BuildingContactInfo) {
        presenter.showDirections(buildingContactInfo);
    }
}
