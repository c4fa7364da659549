/*
 * Wraps the Salto access-control backend for the app. It calls three injected APIs and returns
 * their results as RxJava Singles. It also mirrors locks, the mobile key and the IQ secret-and-PIN
 * credential into the default Realm. Fetches that carry state write through the private sync
 * helper inside a Realm transaction before the mapped value is emitted, so the observe methods
 * read what the last fetch stored. Each observe method opens a Realm when subscribed, emits one
 * value and closes it. Favourite locks instead stream as a live Flowable.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import android.os.Build
import com.welravia.mainapp.accesscontrol.salto.network.SaltoLoginApi
import com.welravia.mainapp.accesscontrol.salto.network.SaltoSecretApi
import com.welravia.mainapp.accesscontrol.salto.network.SaltoSiteApi
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.keyService
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.welravia.mainapp.core.model.UserSession
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.delete
import io.realm.kotlin.where
import java.util.UUID
import retrofit2.Response

/**
 * Holds no state of its own. Every Realm access opens the default instance and closes it in the
 * same call.
 */
class SaltoRepository (
        private val saltoAuthWebService : SaltoLoginApi,
        private val saltoWebService: SaltoSiteApi,
        private val saltoSecretAndPinWebservice : SaltoSecretApi
) : BaseRepository() {

    fun fetchSite(): Single<SaltoSite> {
        // Emits only the first site of the page. A null or empty items list throws inside map, so
        // the Single fails with IllegalArgumentException instead of emitting.
        return saltoWebService.sites.map { page ->
            return@map page.items?.firstOrNull() ?: throw IllegalArgumentException("Site cannot be null")
        }
    }

    fun fetchLocks(siteId: String): Single<List<SaltoLock2>> {
        //Update locks
        return saltoWebService.getLocks(siteId).map { lockResponse ->
            val locks = lockResponse.items ?: listOf()
            // Stores every returned lock, offline ones included, and deletes stored locks that are
            // missing from the response. Only online locks reach the caller, so three stored locks
            // with one offline yield a list of two.
            updateLocks(locks)

            //And also map a list
            return@map locks.filter { it.online }.map { SaltoLock2(it) }
        }
    }

    fun openLock(siteId: String, lockId: String, otpWithLockedState: OtpWithLockedState) : Single<SaltoLock2> {
        // Maps the server's answer without writing it to Realm. Callers persist the new state
        // through updateLock.
        return saltoWebService.updateLocking(siteId, lockId, otpWithLockedState).map { SaltoLock2(it) }
    }

    fun updateLock(lock: SaltoLock2) {
        // Writes only the locked state and favourite flag onto an existing stored lock. No row is
        // ever created here.
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                updateLockState(lock, realm)
            }
        }
    }

    fun fetchOneTimeSignInToken(): Single<String> {
        // Goes through the shared old client rather than the injected APIs.
        return BLClientOld.apiService.oneTimeSignInToken
    }

    fun exchangeAuthCode(code: String, codeVerifier: String): Single<SaltoAuthToken> {
        // This is the OAuth authorization-code exchange with PKCE. The codeVerifier must be the
        // one whose challenge started the login.
        return saltoAuthWebService.requestToken(
                mapOf(
                        "grant_type" to "authorization_code",
                        "code" to code,
                        "redirect_uri" to "com.example.app://Salto/callback",
                        "code_verifier" to codeVerifier,
                        "client_id" to "YOUR_SALTO_CLIENT_ID"
                )
        )
    }

    fun requestPin(siteId: String, iqId: String) : Single<Response<Unit>> {
        // Returns the raw Response, so HTTP error statuses reach the caller as values and must be
        // checked there.
        return saltoWebService.requestPin(siteId, iqId)
    }

    fun fetchUserActivatedIqsIds(siteId: String): Single<List<String>> {
        // The check activated == true drops both false and null flags. Entries without an iqId are
        // discarded, and a null items list gives an empty list.
        return saltoWebService.getActivatedKeys(siteId).map { activationResponse ->
            return@map activationResponse.items?.filter { it.activated == true }
                    ?.mapNotNull { it.iqId } ?: emptyList()
        }
    }

    fun fetchSaltoProfile() : Single<SaltoUser> {
        return saltoWebService.profile
    }

    fun fetchIqSecret(siteId: String, iqId: String): Single<String?> {
        // The secret may be null, and that null is passed through.
        return saltoWebService.getSecretInfo(siteId, iqId).map { it.secret }
    }

    fun setPin(siteId: String, iqId: String, otpWithDelta: OtpWithDelta): Single<Response<Unit>> {
        return saltoWebService.setPin(siteId, iqId, otpWithDelta)
    }

    fun fetchSaltoIqSecretAndPin(iqId: String): Single<SaltoIqSecretAndPin> {
        // Saving first means a later observeSecretAndPin reads this credential.
        return saltoSecretAndPinWebservice.getSecret(iqId).map {
            saveSaltoIqSecretAndPinToRealm(it)
            return@map SaltoIqSecretAndPin(it)
        }
    }

    fun uploadSecretAndPin(iqId: String, secretAndPin: SaltoCredential): Single<Response<Unit>> {
        return saltoSecretAndPinWebservice.updateSecret(iqId, secretAndPin)
    }

    fun clearSecretAndPins() {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                deleteAllSecretAndPins(realm)
            }
        }
    }

    fun fetchSaltoKey(): Single<SaltoKeyData> {
        // Each call registers a new device with a fresh random UUID, so repeated calls create
        // separate devices on the server.
        return saltoWebService.createDevice(mapOf(
                "device_name" to "${Build.BRAND} ${Build.MODEL}",
                "device_uid" to UUID.randomUUID().toString(),
                "public_key" to keyService.getPublicKey())
        ).flatMap {
            // The mobile key is requested for the id the server just assigned to the created
            // device.
            it.id?.let { deviceId ->
                saltoWebService.getMobileKey(deviceId)
            }
        }.map {
            saveSaltoKeyToRealm(it)
            return@map SaltoKeyData(it)
        }
    }

    fun observeSaltoKey(): Single<SaltoKeyData> {
        // Reads Realm on whichever thread subscribes, and only at subscription time. It emits once
        // and never updates afterwards.
        return Single.create { emitter -> observeSaltoKeyEmitter(emitter) }
    }

    fun observeSecretAndPin(): Single<SaltoIqSecretAndPin> {
        return Single.create { emitter -> emitSecretAndPin(emitter) }
    }

    fun observeLock(lockId: String): Single<SaltoLock2> {
        return Single.create { emitter -> emitLockById(lockId, emitter) }
    }

    fun observeFavouriteSaltoLocks() : Flowable<List<SaltoLock2>> {
        // Unlike the other observe methods, this stays subscribed to Realm changes.
        return getLiveEntities { getFavouriteSaltoLocks(it) }
    }

    /**
     * Syncing a one-element list deletes every other stored credential, so at most this one
     * remains.
     */
    private fun saveSaltoIqSecretAndPinToRealm(secretAndPin: SaltoCredential) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                val managedSecretAndPin = listOf(secretAndPin).sync(
                        oldRealm = realm,
                        modelClass = SaltoCredential::class.java
                ).takeIf { it.isNotEmpty() }?.get(0)
            }
        }
    }

    /**
     * Works like the credential save: after the sync, only the key matching this user id stays
     * stored.
     */
    private fun saveSaltoKeyToRealm(saltoKeyData: SaltoMobileKey) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                val managedSaltoKey = listOf(saltoKeyData).sync(
                        oldRealm = realm,
                        modelClass = SaltoMobileKey::class.java
                ).takeIf { it.isNotEmpty() }?.get(0)
            }
        }
    }

    /**
     * Must run inside a transaction, because sync both writes and deletes rows.
     */
    private fun updateLocks(locks: List<SaltoDevice>) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                locks.sync(
                        oldRealm = realm,
                        modelClass = SaltoDevice::class.java,
                        onUpdate = { newLock, oldLock ->
                            // Keep the locally stored favourite flag of an already saved lock
                            if (oldLock != null && newLock != null) {
                                newLock.isFavourite = oldLock.isFavourite
                            }
                        }
                )
            }
        }
    }

    private fun updateLockState(lockState: SaltoLock2, realm: Realm) {
        val saltoLock = realm.where<SaltoDevice>()
                .equalTo(
                        "localId",
                        lockState.id).findFirst()
        // The stored device is matched by the lock id against localId. If nothing matches,
        // the safe calls leave Realm unchanged.
        saltoLock?.lockedState = lockState.lockedState
        // Because the favourite flag is copied here, toggling it through updateLock changes what
        // observeFavouriteSaltoLocks emits.
        saltoLock?.isFavourite = lockState.isFavourite
    }

    private fun deleteAllSecretAndPins(realm: Realm) {
        // Removes every credential row, including rows that sync would keep as remembered.
        realm.delete<SaltoCredential>()
    }

    private fun observeSaltoKeyEmitter(emitter: SingleEmitter<SaltoKeyData>) {
        Realm.getDefaultInstance().apply {
            // The first stored key is used. With none stored, the emitted key carries the id
            // "invalid_id", which callers can test for.
            val saltoKey = where<SaltoMobileKey>().findFirst()?.let {
                SaltoKeyData(it)
            } ?: SaltoKeyData("invalid_id")
            // Emits before close runs, so the wrapper is built while the Realm is still open.
            emitter.onSuccess(saltoKey)
        }.close()
    }

    private fun emitSecretAndPin(emitter: SingleEmitter<SaltoIqSecretAndPin>) {
        Realm.getDefaultInstance().apply {
            // Same pattern as the key: the first credential is used, or "invalid_id" when the
            // table is empty.
            val secretAndPin = where<SaltoCredential>().findFirst()?.let {
                SaltoIqSecretAndPin(it)
            } ?: SaltoIqSecretAndPin("invalid_id")
            emitter.onSuccess(secretAndPin)
        }.close()
    }

    private fun emitLockById(lockId: String, emitter: SingleEmitter<SaltoLock2>) {
        Realm.getDefaultInstance().apply {
            // Always succeeds. A missing lock is reported through the "invalid_id" value, not as
            // an error.
            emitter.onSuccess(findLockByLocalId(lockId, this))
        }.close()
    }

    /**
     * Matches on localId, the same field updateLockState uses.
     */
    private fun findLockByLocalId(lockId: String, realm: Realm): SaltoLock2 {
        return realm.where<SaltoDevice>()
                .equalTo("localId", lockId)
                .findFirst()
                ?.let { SaltoLock2(it) } ?: SaltoLock2("invalid_id")
    }

    private fun getFavouriteSaltoLocks(realm: Realm): Flowable<List<SaltoLock2>> {
        // The async query first emits unloaded results, and the isLoaded filter skips them. Each
        // later change re-emits the whole favourite list as fresh SaltoLock2 objects.
        return realm.where<SaltoDevice>()
                .equalTo("isFavourite", true)
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { lockRealmResults ->
                    Flowable.fromIterable(lockRealmResults)
                            .map { SaltoLock2(it) }
                            .toList()
                            .toFlowable()
                }
    }

    /**
     * Stores the incoming entities over the saved ones matched by remote id, after syncCynefenLocks:
     * remembered rows stay, saved rows missing from the list are deleted; returns the stored rows.
     */
    private fun <T> List<T>.sync(oldRealm: Realm, modelClass: Class<T>, onUpdate: (T?, T?) -> Unit = { _, _ -> }): List<T>
            where T : RealmObject, T : UserSession {
        // The map is keyed by userId. Entries are removed as they match, so whatever is left
        // afterwards is stale.
        val oldItems = mapByRemoteId(oldRealm.where(modelClass).findAll())
        // With duplicate userIds, only the first incoming item is kept.
        val stored = distinctBy { it.userId }.map { newItem ->
            val oldItem = oldItems.remove(newItem.userId)
            // A remembered row wins over incoming data and is returned unchanged, and onUpdate is
            // not called for it.
            if (oldItem?.isRemembered == true) return@map oldItem
            // Copies the stored localId onto the incoming object before it is written. Without
            // this, the update would lose the id that lock lookups match on. If modelClass lacks
            // setLocalId, the reflection call throws NoSuchMethodException.
            oldItem?.also { modelClass.getMethod("setLocalId", String::class.java).invoke(newItem, it.localId); onUpdate(newItem, it) }
            oldRealm.copyToRealmOrUpdate(newItem)
        }
        // Deleting unmatched rows makes the stored set equal the incoming list plus the rows that
        // were matched and remembered.
        oldItems.values.forEach { it.deleteFromRealm() }
        return stored
    }
}
