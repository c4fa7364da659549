/*
 * Wraps blocking calls into the LV_RequestAction SDK in RxJava Singles and keeps mobile keys in
 * Realm. Each SDK call returns a map whose "result" entry is 0 on success. Code 2000 becomes a
 * no-connectivity message, and any other code or thrown exception becomes an unknown-error
 * message. Stored keys are merged from a server list, read back only if synced within the last
 * day, and deleted one at a time by matching kid and location.
 */
package app.syrivan

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.davy.ndk_sc.LV_KeyOpenRecord
import com.davy.ndk_sc.LV_PhoneKey
import com.davy.ndk_sc.LV_RequestAction

import io.realm.Realm

import io.reactivex.Single
import io.reactivex.SingleEmitter

import servicestate.SettingsApi

import org.joda.time.DateTime

class TljRepository(private val tljWebService: SettingsApi) : BaseRepository() {

    /**
     * A key matches only when kid and all six location ids are equal. Only the first match is
     * removed, and nothing happens if none matches. The caller must already be inside a write
     * transaction.
     */
    private fun deleteKeyFromRealm(doomedKey: LV_PhoneKey, realm: Realm) {
        val realmKey = realm.where(BLTljMobileKey::class.java)
            .equalTo("kid", doomedKey.kid)
            .and().equalTo("areaId", doomedKey.areaId)
            .and().equalTo("buildingId", doomedKey.buildingId)
            .and().equalTo("floorId", doomedKey.floorId)
            .and().equalTo("roomId", doomedKey.roomId)
            .and().equalTo("suiteId", doomedKey.suiteId)
            .and().equalTo("publicDoorId", doomedKey.publicDoorId)
            .findFirst()
        realmKey?.deleteFromRealm()
    }

    /**
     * A "result" that is not an Int, or a "keys" entry of the wrong type, throws here. The catch
     * turns that into the generic unknown-error message.
     */
    private fun loadDoorKeys(accessToken: String, email: String, emitter: SingleEmitter<List<LV_PhoneKey>>) {
        try {
            val response = LV_RequestAction.loadSDKDoorKeys(accessToken, email)
            if (response["result"] as Int == 0) {
                @Suppress("UNCHECKED_CAST")
                val keys = response["keys"] as List<LV_PhoneKey>
                emitter.onSuccess(keys)
            } else {
                val error = response["result"] as Int
                val errorText = if (error == 2000) getStringResource(R.string.no_connectivity_text)
                else getStringResource(R.string.error_unknown)
                emitter.onError(Throwable(errorText))
            }
        } catch (error: Exception) {
            emitter.onError(Throwable(getStringResource(R.string.error_unknown)))
        }
    }

    fun deleteKey(doomedKey: LV_PhoneKey) {
        // Opens the default Realm and closes it when the block ends. The delete runs inside its
        // own transaction.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { realm -> deleteKeyFromRealm(doomedKey, realm) } }
    }

    /**
     * The SDK request runs only on subscription, on the subscribing thread. Each new subscription
     * sends a new request.
     */
    fun fetchDoorKeys(accessToken: String, email: String): Single<List<LV_PhoneKey>> =
        Single.create { emitter -> loadDoorKeys(accessToken, email, emitter) }

    fun getPropertySettings(): Single<PropertySettings> = tljWebService.getCurrentSettings()

    private fun requestAuthToken(companyCode: String, companyLicense: String, hotelCode: String,
                                 hotelName: String, hotelKeyCode: String, emitter: SingleEmitter<String>) {
        try {
            // Same result-code handling as loadDoorKeys; on success the "accessToken" entry is
            // emitted as the token string.
            val response = LV_RequestAction.authToken(companyCode, companyLicense, hotelCode, hotelName, hotelKeyCode)
            if (response["result"] as Int == 0) {
                val token = response["accessToken"] as String
                emitter.onSuccess(token)
            } else {
                val error = response["result"] as Int
                val errorText = if (error == 2000) getStringResource(R.string.no_connectivity_text)
                else getStringResource(R.string.error_unknown)
                emitter.onError(Throwable(errorText))
            }
        } catch (exception: Exception) {
            emitter.onError(Throwable(getStringResource(R.string.error_unknown)))
        }
    }

    fun fetchAuthToken(companyCode: String, companyLicense: String, hotelCode: String,
                       hotelName: String, hotelKeyCode: String): Single<String> =
        Single.create { emitter -> requestAuthToken(companyCode, companyLicense, hotelCode, hotelName, hotelKeyCode, emitter) }

    /**
     * Only keys whose syncDate falls within the last 24 hours are returned. A key synced 25 hours
     * ago is left out. Each key is copied into a new LV_PhoneKey before the Realm closes.
     */
    private fun queryStoredKeys(emitter: SingleEmitter<List<LV_PhoneKey>>) {
        Realm.getDefaultInstance().use { realm ->
            val storedKeys = realm.where(BLTljMobileKey::class.java)
                .greaterThan("syncDate", DateTime.now().minusDays(1).getMillis()).findAll().map { storedKey -> toPhoneKey(storedKey) }
            emitter.onSuccess(storedKeys)
        }
    }

    fun loadStoredKeys(): Single<List<LV_PhoneKey>> = Single.create { emitter -> queryStoredKeys(emitter) }

    /**
     * The caller supplies the Realm and must hold a write transaction, since this method inserts
     * and deletes. Only stored keys with isCreated false take part.
     */
    fun syncMobileKeys(mobileKeys: List<BLTljMobileKey>, realm: Realm) {
        val existingKeys = mapByRemoteId(realm.where(BLTljMobileKey::class.java)
            .equalTo("isCreated", false).findAll())
        // Incoming keys with the same userId are reduced to the first one. Each stored match is
        // taken out of the map, so whatever is left afterwards had no incoming counterpart.
        mobileKeys.distinctBy { it.userId }.forEach {
            val existingKey = existingKeys.remove(it.userId)
            // A stored key marked isRemembered is kept as it is, and the incoming one is dropped.
            // It has already been removed from the map, so it also escapes the deletion below.
            if (!(existingKey?.isRemembered ?: false)) {
                // The stored token is copied onto the incoming key before it is passed on.
                if (existingKey != null) it.token = existingKey.token
                realm.insertOrUpdate(it)
            }
        }
        // Saved keys missing from the incoming list are removed
        existingKeys.values.forEach { it.deleteFromRealm() }
        // Second pass: a stored key with isUpdated set is removed unless its fallback value
        // appears as a key in the map built from the incoming list.
        val newKeys = realm.where(BLTljMobileKey::class.java).equalTo("isCreated", false)
            .equalTo("isUpdated", true).findAll()
        if (!newKeys.isEmpty()) {
            val newKeyMap = mapByRemoteId(mobileKeys)
            newKeys.forEach { if (newKeyMap[it.fallback] == null) it.deleteFromRealm() }
        }
        realm.where(BLTljMobileKey::class.java).findAll()
    }

    fun sendOpenRecord(token: String, openRecord: LV_KeyOpenRecord): Single<Unit> =
        Single.create { emitter -> submitOpenRecord(token, openRecord, emitter) }

    /**
     * Same result-code handling as the other SDK calls; success emits Unit because the response
     * carries nothing further.
     */
    private fun submitOpenRecord(accessToken: String, openRecord: LV_KeyOpenRecord, emitter: SingleEmitter<Unit>) {
        try {
            val response = LV_RequestAction.addKeyOpenRecord(accessToken, openRecord)
            if (response["result"] as Int == 0) emitter.onSuccess(Unit)
            else {
                val error = response["result"] as Int
                val errorText = if (error == 2000) getStringResource(R.string.no_connectivity_text)
                else getStringResource(R.string.error_unknown)
                emitter.onError(Throwable(errorText))
            }
        } catch (exception: Exception) {
            emitter.onError(Throwable(getStringResource(R.string.error_unknown)))
        }
    }
}
