/*
 * Shows the details of one building contact and turns taps on its add-to-directory, phone and
 * email rows into presenter calls; the presenter answers through the view methods below. The
 * contact id travels as an intent extra: createIntent writes it and createPresenter reads it back,
 * building the presenter with a repository taken from Koin. The presenter field is lateinit, so it
 * must hold a presenter before any click handler runs. Callbacks either fill the layout's views or
 * start a dial, email or contact-insert intent, and they start it only when resolveActivity finds
 * a component for it.
 */
package com.welravia.mainapp.contacts.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.presenter.BuildingContactDetailsPresenter
import com.welravia.mainapp.core.utils.getIntegerResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.makeDialIntent
import com.welravia.mainapp.core.utils.makeEmailIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.networkold.glide.GlideHelper
import com.welravia.src.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import kotlinx.android.synthetic.main.activity_building_contact_details.*

import com.welravia.mainapp.contacts.view.BuildingContactDetailsView

import org.koin.android.ext.android.get

/**
 * Extra key shared by createIntent and createPresenter, so both must use this same constant.
 */
private const val KEY_CONTACT_ID = "key_contact_id"

class BuildingContactDetailsActivity : BaseMvpActivity(), BuildingContactDetailsView {

    companion object ContactDetailsLauncher {

        /**
         * A null contactId is accepted here, but createPresenter throws for it, so launchers
         * should pass a real id.
         */
        fun createIntent(context: Context, contactId: String?): Intent {
            return Intent(context, BuildingContactDetailsActivity::class.java).apply {
                putExtra(KEY_CONTACT_ID, contactId)
            }
        }
    }

    fun createPresenter(): BuildingContactDetailsPresenter {
        // Throws when the extra is missing or was stored as null.
        val contactId = intent.getStringExtra(KEY_CONTACT_ID) ?: throw IllegalArgumentException("Contact Id is null")
        return BuildingContactDetailsPresenter(contactId, get<BuildingDirectoryRepository>())
    }

    lateinit var presenter: BuildingContactDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_building_contact_details)
        setTitle(getString(R.string.building_contact_detail_title))

        // The work phone row calls callSecondary and the cell phone row calls callPrimary.
        detail_add_to_directory_text.setOnClickListener(::onAddToDirectoryClick)
        workPhone.setOnClickListener(::onWorkPhoneClick)
        cellPhone.setOnClickListener(::onCellPhoneClick)
        email.setOnClickListener(::onEmailClick)
    }

    private fun onAddToDirectoryClick(view: View) {
        presenter.addToAddressBook()
    }

    private fun onWorkPhoneClick(view: View) {
        presenter.callSecondary()
    }

    private fun onCellPhoneClick(view: View) {
        presenter.callPrimary()
    }

    private fun onEmailClick(view: View) {
        presenter.emailContact()
    }

    override fun openDialer(phone: String?) {
        // A null number does nothing, and ifNotBlank guards the dial; if no activity resolves the
        // intent, nothing starts.
        if(phone != null) {
            phone.ifNotBlank { makeDialIntent(it).resolveActivity(onComponentFound = { startActivity(it) }) }
        }
    }

    override fun openEmailSender(email: String?) {
        if (email != null) {
            email.ifNotBlank { makeEmailIntent(it).resolveActivity(onComponentFound = { startActivity(it) }) }
        }
    }

    /**
     * Fills a raw-contact insert intent with whichever fields ifNotBlank lets through, so empty
     * fields add no extras.
     */
    override fun openAddToContactsScreen(contact: BuildingContact?) {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
        }
        contact?.fullName?.ifNotBlank { intent.putExtra(ContactsContract.Intents.Insert.NAME, it) }
        contact?.title?.ifNotBlank { intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, it) }
        contact?.emailAddress?.ifNotBlank { intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it) }

        // Free phone slots of the insert screen; each number that is set takes the first one left.
        val pendingPhones = ArrayList<Pair<String, String>>(3).apply {
            add(Pair(ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.PHONE_TYPE))
            add(Pair(ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE))
            add(Pair(ContactsContract.Intents.Insert.TERTIARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE))
        }

        // The cell number takes the first free slot but gets no type extra. Example: with cell and
        // home set and work blank, cell goes to PHONE, and home goes to SECONDARY_PHONE with
        // TYPE_HOME.
        contact?.cellPhone?.ifNotBlank {
            intent.putExtra(pendingPhones.removeAt(0).first, it)
        }

        // Each number removes its slot from the front of the list, so later numbers move to the
        // next slot.
        contact?.workPhone?.ifNotBlank {
            val curr = pendingPhones.removeAt(0)
            intent.putExtra(curr.first, it)
            intent.putExtra(curr.second, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
        }
        contact?.homePhone?.ifNotBlank {
            val curr = pendingPhones.removeAt(0)
            intent.putExtra(curr.first, it)
            intent.putExtra(curr.second, ContactsContract.CommonDataKinds.Phone.TYPE_HOME)
        }

        // The fax uses only a slot that is still free: with cell, work and home all set, the list
        // is empty and the fax is left out. It reads the slot without removing it.
        if (pendingPhones.isNotEmpty()) {
            contact?.fax?.ifNotBlank {
                intent.putExtra(pendingPhones[0].first, it)
                intent.putExtra(pendingPhones[0].second, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK)
            }
        }
        // The contacts insert screen opens only if some app resolves this intent.
        intent.resolveActivity(onComponentFound = { startActivity(it) })
    }

    override fun showBuildingContactInfo(contact: BuildingContact?) {
        // A null contact leaves the views as they were.
        contact?.let {

            // Glide loads the photo URL with a center crop and rounded corners; the person icon is
            // the placeholder.
            GlideHelper.with(this)
                    .load(it.photo?.imageUrl)
                    .transform(CenterCrop(), RoundedCorners(getIntegerResource(R.integer.image_corner_radius)))
                    .placeholder(R.drawable.ic_person_24dp)
                    .into(detail_image_view)

            detail_name_text.text = it.fullName

            detail_role_text.text = it.title

            // The assignment inside the block leaves a non-null result, so the row is hidden only
            // when ifNotBlank returns null.
            it.workPhone.ifNotBlank {
                detail_work_phone_text.text = it
            } ?: workPhone.hide()

            it.cellPhone.ifNotBlank {
                detail_cell_phone_text.text = it
            } ?: cellPhone.hide()

            it.emailAddress.ifNotBlank {
                detail_email_text.text = it
            } ?: email.hide()

            // The fax row has no click listener, unlike the phone and email rows.
            it.fax.ifNotBlank {
                detail_fax_text.text = it
            } ?: fax.hide()
        }
    }
}
