/*
 * Runs a Bluetooth door-unlock attempt. openDoor loads phone keys, from the network (property
 * settings, then an auth token, then door keys) or from stored keys when offline, and raises
 * keysLoadedFlow. Each scanned device passed to onDeviceScanned is filtered and matched against
 * those keys, and a match is published on matchedKeyFlow with the occupant's email. onDoorOpened
 * then sends the open record using the token saved during the online fetch, or passes the selected
 * key to deleteKey when offline. Every failure, scan timeout and BLE error ends in resetWithError,
 * which clears scan state and marks the presenter idle.
 */
package com.welravia.mainapp.accesscontrol.tlj.presenter

import android.provider.Settings
import accesspoints.DigitalKeyPresenter
import app.syrivan.TljRepository
import com.welravia.mainapp.accesscontrol.tlj.model.TljDoorType
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.isNetworkConnected
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import com.davy.ndk_sc.LV_KeyOpenRecord
import com.davy.ndk_sc.LV_PhoneKey
import com.davy.ndk_sc.ble.LV_BLEError
import com.davy.ndk_sc.base.LV_BluetoothLeDevice
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TljDigitalKeyPresenter(
    private val tljRepository: TljRepository
) : DigitalKeyPresenter() {

    /**
     * Assigned only during the online key fetch, so after an offline load it keeps its previous
     * value, empty on a new presenter.
     */
    private var token: String = ""
    private var mobileKeys: List<LV_PhoneKey> = emptyList()
    private var scannedDevices: List<LV_BluetoothLeDevice> = emptyList()
    /**
     * Set by the last match in onDeviceScanned and read by onDoorOpened only on the offline path.
     */
    private var selectedKey: LV_PhoneKey? = null

    private val _keysLoadedFlow = MutableStateFlow(false)
    val keysLoadedFlow: StateFlow<Boolean> = _keysLoadedFlow

    private val _idleStateFlow = MutableStateFlow(false)
    val idleStateFlow: StateFlow<Boolean> = _idleStateFlow

    private val _matchedKeyFlow = MutableStateFlow<Triple<LV_BluetoothLeDevice, LV_PhoneKey, String>?>(null)
    val matchedKeyFlow: StateFlow<Triple<LV_BluetoothLeDevice, LV_PhoneKey, String>?> = _matchedKeyFlow

    override fun openDoor() {
        // Cleared at the start of each attempt, so idleStateFlow turns true again only when
        // resetWithError ends this attempt.
        _idleStateFlow.value = false

        // Any nonzero airplane_mode_on value stops the attempt before keys are requested.
        if (Settings.Global.getInt(applicationContext.contentResolver, "airplane_mode_on", 0) != 0) {
            resetWithError(getStringResource(R.string.tlj_error_airplane_mode))
            return
        }

        val sub = getMobileKeysSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doOnError { viewState.hideProgress() }
            .subscribe({ keys ->
                if (keys.isNotEmpty()) {
                    // An empty key list counts as a failure and resets with the generic message
                    // instead of raising keysLoadedFlow.
                    mobileKeys = keys
                    _keysLoadedFlow.value = true
                } else {
                    resetWithError()
                }
            }, { throwable ->
                resetWithError(throwable.localizedMessage)
            })

        addDisposables(sub)
    }

    fun onDeviceScanned(device: LV_BluetoothLeDevice?) {
        if (device == null) return
        // Repeats are detected by name only, so a device already seen is ignored until
        // resetWithError empties the list.
        if (scannedDevices.any { it.name == device.name }) return
        // Weak signals are dropped: an rssi of -87 passes, while -88 or lower is ignored.
        if (device.rssi <= -88) return

        // The device is recorded before matching, so a device that matched no key is not tried
        // again in this attempt.
        scannedDevices = scannedDevices + device

        // Match key by door type and auth code
        val matchedKey = mobileKeys.firstOrNull { key ->
            when (device.doorType) {
                // Each door type compares only the ids that scope it, for example a suite needs
                // area, building, floor, room and suite ids to agree. Unknown types match nothing,
                // and every match also needs equal auth codes.
                TljDoorType.PUBLIC_DOOR.id, TljDoorType.PUBLIC_DOOR_SECOND.id ->
                    key.publicDoorId == device.publicDoorID
                TljDoorType.AREA_GATE.id ->
                    key.areaId == device.areaID
                TljDoorType.BUILDING_GATE.id ->
                    key.buildingId == device.buildingID
                // Floor gates check building and floor but not area.
                TljDoorType.FLOOR_GATE.id ->
                    key.buildingId == device.buildingID &&
                            key.floorId == device.floorID
                TljDoorType.ROOM.id ->
                    key.areaId == device.areaID &&
                            key.buildingId == device.buildingID &&
                            key.floorId == device.floorID &&
                            key.roomId == device.roomID
                TljDoorType.SUITE.id ->
                    key.areaId == device.areaID &&
                            key.buildingId == device.buildingID &&
                            key.floorId == device.floorID &&
                            key.roomId == device.roomID &&
                            key.suiteId == device.suiteID
                else -> false
            } && key.authCode == device.authCode
        }

        // The first matching key in list order is used. A later matching device replaces both the
        // triple and selectedKey.
        if (matchedKey != null) {
            selectedKey = matchedKey
            // With no current occupant, the triple carries an empty email.
            val occupantEmailAddress = UnitLookupRepository.getCurrentOccupant()?.emailAddress ?: ""
            _matchedKeyFlow.value =
                Triple(device, matchedKey, occupantEmailAddress)
        }
    }

    fun onDoorOpened(openRecord: LV_KeyOpenRecord?) {

        // A null record returns at once and leaves the progress indicator as it is.
        if (openRecord == null) {
            return
        }

        // Online, success is shown only after the repository accepts the record. A failure goes
        // through resetWithError.
        if (isNetworkConnected()) {
            val sub = tljRepository.sendOpenRecord(token, openRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Show success message
                        viewState.hideProgress()
                        viewState.onDoorOpened(getStringResource(R.string.open_door_success_message))
                    },
                    { e ->
                        resetWithError(e.localizedMessage)
                    }
                )

            addDisposables(sub)

        } else {
            // Offline, no record is sent and success is shown at once.
            selectedKey?.let { tljRepository.deleteKey(it) }
            viewState.hideProgress()
            viewState.onDoorOpened(getStringResource(R.string.open_door_success_message))
        }
    }

    fun onBleError(error: LV_BLEError?) {
        // A null error becomes null here, so resetWithError falls back to the unknown-error text,
        // as unlisted codes do.
        resetWithError(
            error?.let {
                getStringResource(
                    when (it) {
                        LV_BLEError.KEY_DOUBLELOCK -> R.string.tlj_error_deadbolt
                        LV_BLEError.KEY_FORBIDDEN_ERROR -> R.string.tlj_error_forbidden
                        LV_BLEError.KEY_REPLACE_ERROR -> R.string.tlj_error_key_replaced
                        LV_BLEError.KEY_TIME_ERROR -> R.string.tlj_error_key_expired
                        else -> R.string.error_unknown
                    }
                )
            }
        )
    }

    /**
     * Connectivity is checked when openDoor builds the chain, not when it runs.
     */
    private fun getMobileKeysSingle(): Single<List<LV_PhoneKey>> {
        return when {
            isNetworkConnected() ->
                tljRepository.getPropertySettings()
                    .flatMap {
                        // Missing settings fields are sent as empty strings.
                        tljRepository.fetchAuthToken(
                            it.companyCode ?: "",
                            it.companyLicense ?: "",
                            it.hotelCode ?: "",
                            it.hotelName ?: "",
                            it.hotelKeyCode ?: ""
                        )
                    }
                    .flatMap { authToken ->
                        token = authToken
                        // The token is stored before the keys are fetched, so it stays set even if
                        // this fetch fails.
                        tljRepository.fetchDoorKeys(authToken, UnitLookupRepository.getCurrentOccupant()?.emailAddress ?: "")
                    }
            else -> tljRepository.loadStoredKeys()
        }
    }

    fun onScanTimeout() = resetWithError()

    /**
     * Keeps mobileKeys and token, discarding only scan and match state.
     */
    fun resetWithError(error: String? = null) {
        scannedDevices = emptyList()
        selectedKey = null

        _keysLoadedFlow.value = false
        _idleStateFlow.value = true
        _matchedKeyFlow.value = null

        // Hide progress, show error
        this.viewState.hideProgress()
        this.viewState.showError(error ?: getStringResource(R.string.error_unknown))
    }
}
