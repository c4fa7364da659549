/*
 * Shows the occupant profile, or the settings variant, as a single RecyclerView whose rows
 * ProfileAdapter builds. The presenter pushes state through the ProfileView methods, and the
 * fragment copies it into the adapter and asks it to rebuild. Row taps and text edits come back
 * through ProfileAdapterView and go straight to the presenter. The fragment keeps its own copy of
 * the mode, used only to decide which menu item is visible. Logout confirmation travels through a
 * dialog whose result returns to onActivityResult under a request code.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.utils.showPhotoPopup
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePermissionFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ConfirmationDialogFragment
import com.welravia.mainapp.profile.model.ProfilePickerType
import com.welravia.mainapp.profile.presenter.ProfileMode
import com.welravia.mainapp.profile.presenter.ProfilePresenter
import com.welravia.mainapp.profile.view.AccountMenuView
import com.welravia.mainapp.profile.view.ProfileView
import com.welravia.mainapp.profile.view.adapters.ProfileAdapter
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterView
import com.welravia.mainapp.profile.view.viewcontrollers.activities.ProfilePickerActivity
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.unitlookup.model.PhoneNumber
import com.welravia.src.R
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The profile tab (and, with isSettings, the settings screen without an occupant): one list of
 * rows built by ProfileAdapter. The menu toggles between edit and save; back leaves edit mode.
 */
class ProfileFragment : BasePermissionFragment<AccountMenuView>(), ProfileView, ProfileAdapterView, KoinComponent {

    /**
     * Used by every forwarding call below, so it must be assigned before the view and menu are
     * created.
     */
    lateinit var presenter: ProfilePresenter

    /**
     * Local mirror of the presenter's mode, read only by onPrepareOptionsMenu; it starts at VIEW.
     */
    private var mode: ProfileMode = ProfileMode.VIEW
    /**
     * Null until onCreateView runs, so adapter?. silently drops presenter updates that arrive
     * earlier.
     */
    private var adapter: ProfileAdapter? = null

    /**
     * The comparison with true gives false when the arguments or the key are missing, which
     * selects the profile tab.
     */
    fun createPresenter() = ProfilePresenter(arguments?.getBoolean(KEY_SETTINGS) == true, get<BetaFlagsStore>())

    override fun getCallbacksClass(): Class<AccountMenuView> = AccountMenuView::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // Also stored in the field, so that presenter callbacks reach the adapter of the view
            // that currently exists.
            adapter = ProfileAdapter(mvpDelegate, this@ProfileFragment).also { this@ProfileFragment.adapter = it }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The edit item uses the local id MENU_EDIT, so it cannot collide with resource ids such
        // as the save item's.
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Asks the presenter to restore its mode only once the menu has been built.
        presenter.restoreMode()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem?. tolerates the save item being absent from this menu.
        menu.findItem(R.id.menu_item_save)?.isVisible = mode == ProfileMode.EDIT
        // EDIT shows only Save, VIEW shows only Edit, and READ_ONLY shows neither.
        menu.findItem(MENU_EDIT)?.isVisible = mode == ProfileMode.VIEW
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        MENU_EDIT -> { presenter.startEditing(); true }
        R.id.menu_item_save -> { presenter.onSaveButtonClick(); true }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Back first tries to leave edit mode; the base pop runs only when the presenter returns
     * false.
     */
    override fun popChildFragment(): Boolean = presenter.exitEditMode() || super.popChildFragment()

    override fun onPhotoCaptured(filePath: String) = presenter.setResidentPhoto(filePath)

    /**
     * A gallery Uri is resolved to a path by the presenter, while a camera capture already has a
     * path and goes straight to setResidentPhoto.
     */
    override fun onGalleryImagePicked(uri: Uri) = presenter.getFilePath(uri)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the logout dialog logs out; cancelling does nothing, and other
        // request codes go to the base class.
        if (requestCode == REQUEST_LOGOUT) {
            if (resultCode == Activity.RESULT_OK) presenter.logout()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    // ProfileView
    override fun showLogoutConfirmationDialog(title: String, message: String, confirmText: String) {
        ConfirmationDialogFragment.newInstance(message, title, confirmText).also {
            // Makes the dialog report its result to this fragment under REQUEST_LOGOUT.
            it.setTargetFragment(this, REQUEST_LOGOUT)
        }.show(parentFragmentManager, ConfirmationDialogFragment.tag())
    }

    /**
     * All four values are set before the single buildItems call, so the rows are rebuilt once and
     * reflect the new state together.
     */
    override fun updateProfileInfo(occupant: Occupant?, mode: ProfileMode, showAllPhones: Boolean, showPhoto: Boolean) {
        adapter?.run {
            setOccupant(occupant)
            setProfileMode(mode)
            setShowAllPhones(showAllPhones)
            setShowPhoto(showPhoto)
            buildItems()
        }
    }

    override fun updateMode(mode: ProfileMode) {
        // Skips the menu invalidation when the mode has not changed.
        if (this.mode == mode) return
        this.mode = mode
        activity?.invalidateOptionsMenu()
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun openPicker(updatedItemId: String, pickerType: ProfilePickerType) {
        startActivity(ProfilePickerActivity.createIntent(requireContext(), updatedItemId, pickerType))
    }

    /**
     * Same pattern as updateProfileInfo: set both flags, then rebuild once.
     */
    override fun updatePushNotificationsSettings(showNotificationToggle: Boolean, notificationsEnabled: Boolean) {
        adapter?.run {
            setShowNotificationToggle(showNotificationToggle)
            setNotificationsEnabled(notificationsEnabled)
            buildItems()
        }
    }

    override fun showValidationMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun openNotificationPreferencesScreen() {
        // Does nothing when the host provides no callbacks.
        getCallbacks()?.openNotificationPreferencesScreen()
    }

    override fun openSendUserFeedbackScreen() {
        getCallbacks()?.openSendUserFeedbackScreen()
    }

    // ProfileAdapterView: the header's photo tap, the rows' clicks and the text fields' edits
    override fun onPhotoClick(photoView: View, hasPhoto: Boolean) = photoView.showPhotoPopup(
        onLibraryClick = ::startPhotoLibraryOrRequest,
        onCameraClick = ::startCameraOrRequest,
        showDeletePhoto = hasPhoto,
        onDeletePhoto = presenter::removeResidentPhoto
    )

    /**
     * Only starts the flow; the confirmation dialog arrives later through
     * showLogoutConfirmationDialog.
     */
    override fun onLogoutClick() = presenter.onLogoutClick()

    override fun onSendUserFeedbackClick() {
        presenter.onSendUserFeedbackClick()
    }

    override fun onNotificationPreferencesClick() {
        presenter.onNotificationPreferencesClick()
    }

    override fun setPushNotificationsEnabled(isEnabled: Boolean) {
        presenter.setPushNotificationsEnabled(isEnabled)
    }

    override fun setCellPhone(cellPhone: String) = presenter.setOccupantPhone(cellPhone)

    override fun setHomePhone(homePhone: String) = presenter.setOccupantHomePhone(homePhone)

    override fun setWorkPhone(workPhone: String) = presenter.setOccupantWorkPhone(workPhone)

    override fun setEmailAddress(emailAddress: String) = presenter.setOccupantEmailAddress(emailAddress)

    override fun setEmergencyContactInfo(emergencyContactInfo: String) = presenter.setOccupantContact(emergencyContactInfo)

    /**
     * Passes the presenter its own mutable copy, not the adapter's list.
     */
    override fun setPhoneNumbers(phoneNumbers: List<PhoneNumber>) = presenter.setPhoneNumbers(phoneNumbers.toMutableList())

    override fun onTypeClick(phoneNumber: PhoneNumber) = presenter.onTypeClick(phoneNumber)

    override fun onCountryCodeClick(phoneNumber: PhoneNumber) = presenter.onCountryCodeClick(phoneNumber)

    companion object {
        private const val KEY_SETTINGS = "key_is_settings"
        // Request code that ties the logout dialog's result to this fragment.
        private const val REQUEST_LOGOUT = 52
        private const val MENU_EDIT = 1

        // The default of false gives the profile tab; true gives the settings screen.
        fun newInstance(isSettings: Boolean = false) = ProfileFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_SETTINGS, isSettings) }
        }
    }
}
