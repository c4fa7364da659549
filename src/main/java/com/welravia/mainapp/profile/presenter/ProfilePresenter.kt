/*
 * Loads the current occupant from UnitLookupRepository and lets the profile screen view and edit
 * its contact fields, typed phone numbers and photo. It also drives the push-notification toggle
 * and logout. Two copies are kept: savedOccupant is the last persisted baseline, and
 * currentOccupant is the working copy that setters and picker broadcasts change. Saving diffs the
 * two for analytics and then persists, while leaving edit mode recopies the baseline over the
 * working copy. Each state change ends in updateView, and Rx subscriptions are passed to
 * addDisposables.
 */
package com.welravia.mainapp.profile.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.betaflag.model.BetaFlagsReader
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.presenter.BroadcastReceiverPresenter
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getQuantityStringFormatted
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isPlayServicesAvailable
import com.welravia.mainapp.core.utils.isValidEmailOrEmails
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.fcm.BLPushNotifications
import com.welravia.mainapp.fcm.model.DeviceRegistrationRepository
import com.welravia.mainapp.profile.model.ProfilePickerType
import com.welravia.mainapp.profile.view.ProfileView
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.unitlookup.model.PhoneCountryCode
import com.welravia.mainapp.unitlookup.model.PhoneNumber
import com.welravia.mainapp.unitlookup.model.PhoneNumberType
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

/**
 * When isSettings is true no occupant is loaded and the screen shows the settings title instead.
 */
class ProfilePresenter(
    private val isSettings: Boolean,
    private val betaFlagInfo: BetaFlagsReader
) : BroadcastReceiverPresenter<ProfileView>() {

    /**
     * Starts as VIEW; onFirstViewAttach sets READ_ONLY when the occupant may not be edited, and
     * setMode switches between VIEW and EDIT afterwards.
     */
    private var mode: ProfileMode = ProfileMode.VIEW
    /**
     * Working copy that the setters and broadcasts write into; it is assigned from deepCopy, so it
     * never holds the same instance as savedOccupant.
     */
    private var currentOccupant: Occupant? = null
    /**
     * Baseline for change detection and for discarding edits; it is replaced after each successful
     * save or photo change.
     */
    private var savedOccupant: Occupant? = null

    /**
     * handleBroadcast switches on these same two action strings, so a new picker action must be
     * added in both places.
     */
    public override fun getFilter() = IntentFilter("com.welravia.src.profile_country_code_action").apply {
        addAction("com.welravia.src.profile_phone_type_action")
    }

    private fun logContactChange(
            oldValue: String?,
            newValue: String?,
            addEvent: String,
            editEvent: String
    ) {
        // Blank or null to non-blank logs addEvent, and a non-blank value that changes in any way
        // logs editEvent, including being cleared. Blank to blank logs nothing. For example, "" to
        // "555" logs the add event, and "555" to null logs the edit event.
        if (oldValue.isNullOrBlank()) {
            if (!newValue.isNullOrBlank()) {
                analytics.logAnalyticsEvent(addEvent)
            }
        } else {
            if (oldValue != newValue) {
                analytics.logAnalyticsEvent(editEvent)
            }
        }
    }

    private fun showLogoutConfirmationDialog() {
        // take(1) reads the unread count once, so the dialog reflects the count at click time and
        // later changes are ignored.
        val disposable = BuildingRepository
                .observeUnreadCount()
                .take(1)
                .subscribe { notificationsCount ->
                    val message = when (notificationsCount) {
                        0 -> {
                            getStringResource(R.string.home_menu_logout_message)
                        }
                        in Int.MIN_VALUE..0 -> {
                            null
                        }
                        else -> {
                            // For a count of 3, the plural resource is picked by 3 and also
                            // formatted with 3.
                            getQuantityStringFormatted(
                                    R.plurals.home_menu_logout_message,
                                    notificationsCount,
                                    notificationsCount
                            )
                        }
                    }
                    message?.ifNotBlank { notNullOrEmptyMessage ->
                        viewState.showLogoutConfirmationDialog(
                                getStringResource(R.string.home_menu_logout_title),
                                notNullOrEmptyMessage,
                                getStringResource(R.string.home_menu_logout_positive_button)
                        )
                    } ?: run {
                        logout()
                    }
                }
        addDisposables(disposable)
    }

    /**
     * The view gets the new mode first and then profile info carrying the same mode.
     */
    private fun setMode(newMode: ProfileMode) {
        mode = newMode
        viewState.updateMode(mode)
        updateView()
    }

    private fun updateView() {
        // The view is given the result of deepCopy rather than currentOccupant itself.
        viewState.updateProfileInfo(
            currentOccupant?.deepCopy(),
            mode,
            isBuildingPhoneEnabled(),
            isOccupantNotRestricted()
        )
    }

    /**
     * Returns an empty string when the form is valid. Only the email is checked, and a blank email
     * passes; onSaveButtonClick treats any non-empty result as the message to show.
     */
    private fun validateForm(): String {
        return buildString {
            currentOccupant?.emailAddress?.ifNotBlank {
                if (!it.isValidEmailOrEmails()) {
                    append(getStringResource(R.string.error_invalid_email))
                }
            }
        }
    }

    /**
     * Needs both flags to be true: a null occupant, as on the settings screen, or a missing
     * building yields false and so READ_ONLY.
     */
    private fun canEditOccupant() =
            currentOccupant?.isRestricted == false &&
                    BuildingRepository.getBuilding()?.isUpdatingContactInfoAllowed == true

    private fun isOccupantNotRestricted() = currentOccupant?.isRestricted == false

    private fun isBuildingPhoneEnabled() = BuildingRepository.getBuilding()?.useInternationalPhoneFormat == true

    private fun logChanges() {
        //phone number changes
        val oldPhones = savedOccupant?.phoneNumbers
        val newPhones = currentOccupant?.phoneNumbers

        // Counts one add event for each new phone whose id was not in the old list; if the old
        // list is null, every new phone counts as added.
        newPhones?.filter { newPhone ->
            oldPhones?.any { oldPhone -> oldPhone.id == newPhone.id } != true
        }?.forEach {
            analytics.logAnalyticsEvent("Added_Phone_Number_And_Saved")
        }

        // Counts one edit event for each old phone that was either changed (same id, different
        // fullNumber or type name) or removed, so a deletion is logged as an edit. If the new list
        // is null, neither check is true and nothing is logged. For example, old {a, b} and new {a
        // with a new number, c} give one add (c) and two edits (a, b).
        oldPhones?.filter { oldPhone ->
            newPhones?.any { newPhone ->
                newPhone.id == oldPhone.id
                        && (newPhone.fullNumber != oldPhone.fullNumber || newPhone.type?.name != oldPhone.type?.name)
            } == true || newPhones?.none { newPhone -> newPhone.id == oldPhone.id } == true
        }?.forEach {
            analytics.logAnalyticsEvent("Edited_Phone_Number_And_Saved")
        }

        //contact changes
        logContactChange(
                oldValue = savedOccupant?.homePhone,
                newValue = currentOccupant?.homePhone,
                addEvent = "Added_Phone_Number_And_Saved",
                editEvent = "Edited_Phone_Number_And_Saved"
        )
        logContactChange(
                oldValue = savedOccupant?.workPhone,
                newValue = currentOccupant?.workPhone,
                addEvent = "Added_Phone_Number_And_Saved",
                editEvent = "Edited_Phone_Number_And_Saved"
        )
        logContactChange(
                oldValue = savedOccupant?.cellPhone,
                newValue = currentOccupant?.cellPhone,
                addEvent = "Added_Phone_Number_And_Saved",
                editEvent = "Edited_Phone_Number_And_Saved"
        )
        logContactChange(
                oldValue = savedOccupant?.emailAddress,
                newValue = currentOccupant?.emailAddress,
                addEvent = "Added_Email_And_Saved",
                editEvent = "Edited_Email_And_Saved"
        )
        logContactChange(
                oldValue = savedOccupant?.emergencyContactInfo,
                newValue = currentOccupant?.emergencyContactInfo,
                addEvent = "Added_Contact_Info_And_Saved",
                editEvent = "Edited_Contact_Info_And_Saved"
        )
    }

    fun setOccupantHomePhone(text: String?) {
        currentOccupant?.homePhone = text
    }

    fun onLogoutClick() = showLogoutConfirmationDialog()

    fun restoreMode() = viewState.updateMode(mode)

    fun onNotificationPreferencesClick() = viewState.openNotificationPreferencesScreen()

    fun onTypeClick(phoneNumber: PhoneNumber) {
        viewState.openPicker(phoneNumber.id, ProfilePickerType.PHONE_NUMBER_TYPE)
    }

    fun setPhoneNumbers(phones: MutableList<PhoneNumber>) {
        currentOccupant?.phoneNumbers = phones
    }

    fun setPushNotificationsEnabled(isEnabled: Boolean) =
            BLPushNotifications.enableNotifications(isEnabled)

    fun onSaveButtonClick() {
        val formErrors = validateForm()
        if (formErrors.isEmpty()) {

            // Drop phone numbers left blank before saving
            if (isBuildingPhoneEnabled()) {
                currentOccupant?.let {
                    // Blanks are removed from a copy of the list, which is then assigned back; a
                    // null list stays null.
                    it.phoneNumbers = with(it.phoneNumbers?.toMutableList()) {
                        this?.removeAll { phone ->
                            phone.phoneNumber.isNullOrBlank()
                        }
                        this
                    }
                }
            }

            // Relies on Occupant equality, so an unchanged form skips both analytics and the
            // repository save but still returns to VIEW.
            if (savedOccupant != currentOccupant) {
                // logChanges diffs against savedOccupant, so it must run before the next line
                // replaces that baseline.
                logChanges()
                savedOccupant = currentOccupant?.deepCopy()
                UnitLookupRepository.saveOccupant(currentOccupant)
            }
            setMode(ProfileMode.VIEW)
        } else {
            viewState.showValidationMessage(formErrors)
        }
    }

    fun onSendUserFeedbackClick() = viewState.openSendUserFeedbackScreen()

    fun setOccupantWorkPhone(text: String?) {
        currentOccupant?.workPhone = text
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // For the settings screen both copies stay null, so every setter and broadcast update does
        // nothing.
        savedOccupant = if (isSettings) null else
            UnitLookupRepository.getCurrentOccupant()

        currentOccupant = savedOccupant?.deepCopy()

        // The mode is set directly rather than through setMode; the view receives it through the
        // updateView call that follows.
        if (!canEditOccupant()) {
            mode = ProfileMode.READ_ONLY
        }
        updateView()

        if (isSettings) {
            viewState.showTitle(getStringResource(R.string.tab_settings_text))
        }

        // combineLatest emits only after both sources have produced a value. A failing
        // registration token maps to false instead of ending the stream with an error.
        val disposable = Flowable.combineLatest(
                DeviceRegistrationRepository.observeIsPushNotificationsEnabled(),
                BLPushNotifications.registrationToken.map { it.isNotBlank() }.onErrorReturn { false }.toFlowable()
        ) { isEnabled, deviceIsRegistered ->
            Pair(isEnabled, deviceIsRegistered)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    val building = BuildingRepository.getBuilding()
                    val isEnabled = state.first
                    val deviceIsRegistered = state.second
                    // The toggle is shown as available only with a delivery module, Play Services
                    // and a non-blank token. The second argument carries the stored enabled state
                    // on its own.
                    viewState.updatePushNotificationsSettings(
                            building?.hasDeliveryModule() == true && isPlayServicesAvailable() && deviceIsRegistered,
                            isEnabled
                    )
                }
        addDisposables(disposable)
    }

    override fun handleBroadcast(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.welravia.src.profile_country_code_action" -> {
                // The id sent to openPicker comes back in this extra and selects the phone to
                // update. An unknown id changes nothing, and a missing country code extra sets
                // countryCode to null.
                val occupantPhoneId = intent.getStringExtra("key_updated_item_id")
                val updatedCountryCode = intent.getParcelableExtra<PhoneCountryCode>(
                        "key_country_code"
                )
                currentOccupant?.phoneNumbers?.firstOrNull { it.id == occupantPhoneId }?.apply {
                    this.countryCode = updatedCountryCode?.countryCode
                }
            }
            "com.welravia.src.profile_phone_type_action" -> {
                val occupantPhoneId = intent.getStringExtra("key_updated_item_id")
                val updatedPhoneType = intent.getParcelableExtra<PhoneNumberType>(
                        "key_phone_number_type"
                )
                currentOccupant?.phoneNumbers?.firstOrNull { it.id == occupantPhoneId }?.apply {
                    this.type = updatedPhoneType
                }
            }
        }
        // Runs for every broadcast, including ones that matched no phone.
        updateView()
    }

    fun setResidentPhoto(path: String) {
        currentOccupant?.photo = LocalPhoto(imageUrl = path)

        logContactChange(
                oldValue = savedOccupant?.photo?.imageUrl,
                newValue = currentOccupant?.photo?.imageUrl,
                addEvent = "Added_Resident_Photo",
                editEvent = "Edited_Resident_Photo"
        )
        updateView()

        savedOccupant = currentOccupant?.deepCopy()
        UnitLookupRepository.saveOccupantPhoto(currentOccupant)
    }

    fun removeResidentPhoto() {
        currentOccupant?.photo = null
        // Logged as an edit even when no photo was set before.
        analytics.logAnalyticsEvent("Edited_Resident_Photo")
        updateView()

        savedOccupant = currentOccupant?.deepCopy()
        UnitLookupRepository.saveOccupantPhoto(currentOccupant)
    }

    /**
     * The URI is resolved to a file path on the io scheduler and applied on the main thread; if
     * the conversion fails, the photo is left as it was.
     */
    fun getFilePath(uri: Uri) {
        val pathDisposable = ImageUtils.uriToFilePath(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { path -> setResidentPhoto(path) },
                        {}
                )
        addDisposables(pathDisposable)
    }

    fun logout() = BLApplication.logout()

    /**
     * Returns true only when EDIT mode was left: unsaved edits are dropped by recopying the
     * baseline, and the view is reset to VIEW. In any other mode it returns false and does
     * nothing.
     */
    fun exitEditMode(): Boolean {
        return if (mode == ProfileMode.EDIT) {
            currentOccupant = savedOccupant?.deepCopy()
            setMode(ProfileMode.VIEW)
            true
        } else {
            false
        }
    }

    fun setOccupantPhone(text: String?) {
        currentOccupant?.cellPhone = text
    }

    fun startEditing() = setMode(ProfileMode.EDIT)

    fun setOccupantEmailAddress(emailAddress: String?) {
        currentOccupant?.emailAddress = emailAddress
    }

    fun onCountryCodeClick(phoneNumber: PhoneNumber) = viewState.openPicker(phoneNumber.id, ProfilePickerType.COUNTRY_CODE)

    fun setOccupantContact(contact: String?) {
        currentOccupant?.emergencyContactInfo = contact
    }

}
