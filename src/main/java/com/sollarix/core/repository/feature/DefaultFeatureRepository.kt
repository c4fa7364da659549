/*
 * Keeps a local database of features, devices, hubs and door codes in step with a backend over
 * REST and an AWS IoT MQTT connection. Reads fetch from the server and write through the DAOs.
 * Value changes are sent to the server, shown locally as pending, and reverted after ten seconds
 * unless an MQTT feature message confirms them first. Subscribing for the current unit builds
 * three unit-specific topic URLs, fetches a device certificate if the keystore lacks one, and
 * connects; once connected, the status callback subscribes to the topics and routes each message
 * to a handler that writes the database. The connection opens and closes as the shared
 * HubMessagesLiveData gains and loses observers, while per-feature delayed updates and revert
 * timeouts are tracked in two handler-backed maps.
 */
package com.sollarix.core.repository.feature

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import executor.ExecutorProvider
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollarix.core.R
import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.device.Device
import com.sollarix.core.model.doorcode.DoorCodeDetail
import com.sollarix.core.model.doorcode.DoorCodeDetailType
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.hub.Hub
import com.sollarix.core.model.mqtt.MqttConnectionStatus
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.UpdateFeatureValueBody
import com.sollarix.core.service.response.DeviceResponse
import com.sollarix.core.service.response.FeatureResponse
import com.sollarix.core.service.response.MobileCertificateResponse
import device.AbstractDeviceDao as DeviceDao
import app.doorcode.DoorCodeDao
import api.CertificateService
import api.DeviceService
import api.FeatureService
import hub.HubDao
import crypto.CryptoUtils
import network.NetworkBoundResource
import retrofit2.Response
import timber.log.Timber
import java.util.UUID

/**
 * Target certificate version. A stored version below it triggers one certificate refresh on a
 * Reconnecting status; the default is -1 when nothing has been written. After that refresh the
 * stored value equals this constant, so this path does not refresh again.
 */
private const val MAX_CERTIFICATE_VERSION = 1
private const val FEATURE_PREFS_KEY_CERTIFICATE_VERSION = "mqttCertificateVersion"
/**
 * Preference key for the random identifier that getSollarixDeviceIdentifier creates once and then
 * reuses; the identifier also forms the MQTT client id.
 */
private const val FEATURE_PREFS_KEY_MQTT_IOT_CLIENT_ID = "iotClientId"

/**
 * Must be constructed on a thread that has a Looper, since both handlers bind to Looper.myLooper()
 * and construction throws otherwise. The delayed-update and revert runnables then run on that
 * looper's thread.
 */
class DefaultFeatureRepository(
    private val context: Context,
    private val deviceDao: DeviceDao,
    private val doorCodeDetailDao: DoorCodeDao,
    private val featureDao: FeatureDao,
    private val hubDao: HubDao,
    private val unitRepository: UnitRepository,
    private val certificateService: CertificateService,
    private val deviceService: DeviceService,
    private val featureService: FeatureService,
    private val executorProvider: ExecutorProvider,
    private val featureRepositorySharedPreferences: SharedPreferences,
    private val featureRepositoryMqttConnectionStatusLiveData: MutableLiveData<Resource<MqttConnectionStatus>>
) : FeatureRepository {

    /**
     * Topic for feature value messages. It is lateinit: subscribeToFeatureUpdatesForCurrentUnit
     * assigns it before any connect it triggers, and the Connected callback reads it to subscribe.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var featureTopicUrl: String

    /**
     * Hub topic; assigned and read under the same rule as featureTopicUrl.
     */
    private lateinit var hubTopicUrl: String

    /**
     * Door code topic; same lifecycle as featureTopicUrl, and also compared when deciding whether
     * the unit changed.
     */
    private lateinit var doorCodeTopicUrl: String

    /**
     * Set true after all three subscriptions in the Connected callback and cleared by
     * unsubscribeAndDisconnect, which only unsubscribes while it is true.
     */
    private var topicsSubscribed: Boolean = false

    /**
     * Set true only by the Connected status callback. connectToMqtt skips connecting while it is
     * true, and unsubscribeAndDisconnect disconnects and clears it.
     */
    private var mqttConnected: Boolean = false

    // runnable for sending feature update after some delay
    private val updateHandler = Handler(Looper.myLooper() ?: throw IllegalStateException("myLooper returned null"))

    /**
     * Holds at most one pending delayed-update runnable per feature id. Access is synchronized on
     * the array itself because it is touched both from the disk executor and from the handler
     * thread.
     */
    private val pendingUpdateRunnables = LongSparseArray<Runnable>()

    // runnable for resetting feature update after some time
    private val timeoutHandler = Handler(Looper.myLooper() ?: throw IllegalStateException("myLooper returned null"))

    /**
     * Holds at most one revert runnable per feature id; scheduleRevertTimeout replaces it and an
     * MQTT feature message removes it. Access is synchronized on the array because those callers
     * run on different threads.
     */
    private val pendingTimeoutRunnables = LongSparseArray<Runnable>()

    /**
     * Mqtt manager for the AWS IoT connection
     */
    private val mqttManager: AWSIotMqttManager by lazy {
        // Created on first use. The client id is "mobile_" plus the persisted device identifier,
        // so it stays the same across launches once that identifier is stored.
        AWSIotMqttManager(
            "mobile_${getSollarixDeviceIdentifier()}", context.getString(
                R.string.aws_iot_endpoint_url
            )
        )
    }

    /**
     * LiveData for hub messages
     */
    private val mqttLiveData: MutableLiveData<Resource<Unit>> by lazy { HubMessagesLiveData(this) }

    /**
     * Emits the cached feature and always refreshes it from the server, because shouldFetch
     * returns true whatever the database holds. The response is written through saveFeature.
     */
    override fun getFeature(featureId: Long): LiveData<Resource<Feature>> {
        return object : NetworkBoundResource<Feature, FeatureResponse>(executorProvider) {
            override fun createCall(): LiveData<ApiResponse<FeatureResponse>> {
                return featureService.getFeature(featureId)
            }

            override fun shouldFetch(data: Feature?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<Feature> {
                return featureDao.getFeatureById(featureId)
            }

            override fun saveCallResult(item: FeatureResponse) {
                handleFeatureResponse(this@DefaultFeatureRepository, item)
            }
        }.asLiveData()
    }

    /**
     * Follows the same refresh-always pattern for a device. The response is upserted as a Device,
     * each of its features is saved, and the result is read back from the features stored for that
     * device id.
     */
    override fun getFeaturesForDevice(deviceId: Long): LiveData<Resource<List<Feature>>> {
        return object : NetworkBoundResource<List<Feature>, DeviceResponse>(executorProvider) {
            override fun createCall(): LiveData<ApiResponse<DeviceResponse>> {
                return deviceService.getDeviceAsync(deviceId)
            }

            override fun shouldFetch(data: List<Feature>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<Feature>> {
                return featureDao.getFeaturesByDevice(deviceId)
            }

            override fun saveCallResult(item: DeviceResponse) {
                handleDeviceResponse(this@DefaultFeatureRepository, item)
            }
        }.asLiveData()
    }

    /**
     * Reads the stored id or makes a new random UUID. contains() then tells whether the value came
     * from storage, so a new id is written only on the first call and later calls return it
     * unchanged.
     */
    override fun getSollarixDeviceIdentifier(): String {
        val id: String = featureRepositorySharedPreferences.getString(
            FEATURE_PREFS_KEY_MQTT_IOT_CLIENT_ID, null
        ) ?: UUID.randomUUID().toString()

        if (!featureRepositorySharedPreferences.contains(FEATURE_PREFS_KEY_MQTT_IOT_CLIENT_ID)) {
            // If we didn't have an id saved already, then we randomly generated a value
            // in this method, so we save it for next time.
            featureRepositorySharedPreferences.edit().putString(FEATURE_PREFS_KEY_MQTT_IOT_CLIENT_ID, id)
                .apply()
        }

        return id
    }

    /**
     * Returns the shared LiveData that onMqttStatusChanged posts every mapped connection status
     * to.
     */
    override fun getMqttConnectionStatus(): LiveData<Resource<MqttConnectionStatus>> {
        return featureRepositoryMqttConnectionStatusLiveData
    }

    override fun subscribeToFeatureUpdatesForCurrentUnit(): LiveData<Resource<Unit>> {
        // Placeholder returned while no usable unit id exists and when the certificate request
        // fails; in those cases it carries the error Resource.
        val dummyFeaturesLiveData = MutableLiveData<Resource<Unit>>()

        // Captured per returned LiveData; once the credentials are stored it stops a repeat
        // emission of the same unit from redoing topic setup and the certificate fetch.
        var unitIdLoaded = false

        // Each new unit id emission swaps the source the caller observes. The lambda runs on the
        // main thread, which is why the placeholder is set with value rather than postValue.
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource ->
            val unitId = unitIdResource.data

            // If we have an error or null id, just return a placeholder.
            if (unitIdResource.status != Status.SUCCESS || unitId == null) {
                // A LOADING status leaves the placeholder as it was. Only ERROR writes an error,
                // falling back to UNKNOWN_ERROR_CODE when the resource carries no code.
                if (unitIdResource.status == Status.ERROR) {
                    dummyFeaturesLiveData.value = Resource.error(
                        unitIdResource.message,
                        null,
                        unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                }
                return@switchMap dummyFeaturesLiveData
            }

            val prefix = context.getString(R.string.aws_iot_environment_prefix)
            // Example: for unit 42 the three topics end in /mobile/v1/unit/42/feature,
            // /mobile/v1/unit/42/hub and /mobile/v1/unit/42/door_code, each after the environment
            // prefix.
            val newFeatureTopicUrl = "$prefix/mobile/v1/unit/$unitId/feature"
            val newHubTopicUrl = "$prefix/mobile/v1/unit/$unitId/hub"
            val newDoorCodeTopicUrl = "$prefix/mobile/v1/unit/$unitId/door_code"

            // Runs only when all three URLs were set before and all three changed. Resetting
            // unitIdLoaded lets the block below resubscribe with the new URLs.
            if (::featureTopicUrl.isInitialized &&
                newFeatureTopicUrl != featureTopicUrl &&
                ::hubTopicUrl.isInitialized &&
                newHubTopicUrl != hubTopicUrl &&
                ::doorCodeTopicUrl.isInitialized &&
                newDoorCodeTopicUrl != doorCodeTopicUrl
            ) {
                unitIdLoaded = false
                // Drops the previous unit's subscriptions and connection, so the next Connected
                // callback subscribes to the new URLs.
                unsubscribeAndDisconnect()
            }

            // A later emission for the same unit returns the shared LiveData directly. If the
            // keystore has disappeared, setup and the certificate fetch run again instead.
            if (unitIdLoaded && CryptoUtils.awsKeystoreIsPresent(context)) {
                Timber.d("Unit id loaded already")
                return@switchMap mqttLiveData
            }

            // Unit id is valid, and was not loaded previously, so do this stuff once.
            Timber.d("Unit id was not loaded, continuing")
            unitIdLoaded = true
            Timber.d("Setting topic url")

            // The URLs are assigned before any connect call below, because the Connected callback
            // reads them to subscribe.
            featureTopicUrl = newFeatureTopicUrl
            hubTopicUrl = newHubTopicUrl
            doorCodeTopicUrl = newDoorCodeTopicUrl

            // If we're now getting interested in this live data, start connecting.
            if (mqttLiveData.hasObservers()) {
                // Connects only when someone already observes the shared LiveData; otherwise
                // HubMessagesLiveData.onActive connects once it gains an observer. Without a
                // keystore this call does nothing, and the connection opens after the certificate
                // is saved.
                connectToMqtt()
            }

            // If we don't have a keystore (and by extension a certificate), then get one by calling
            // our Web API, and then start connecting to IOT.
            // If we do have a certificate, it's likely good enough, just start connecting.
            if (!CryptoUtils.awsKeystoreIsPresent(context)) {
                Timber.d("Pulling fresh certificate")
                // The certificate request uses the persisted device identifier. Its response
                // decides whether the caller ends up observing the MQTT LiveData or the
                // placeholder carrying the error.
                return@switchMap Transformations.switchMap(
                    certificateService.getMobileCertAsync(getSollarixDeviceIdentifier())
                ) { response ->
                    onCertificateResponse(this, dummyFeaturesLiveData, response)
                }
            } else {
                Timber.d("Using existing certificate from storage")
                return@switchMap mqttLiveData
            }
        }
    }

    /**
     * Sends the new value right away. Only an ApiEmptyResponse counts as success and leads to the
     * local pending write and the revert timeout; any other response yields false.
     */
    override fun updateFeatureValue(featureId: Long, value: Float): LiveData<Boolean> {
        val featureUpdateLiveData = MutableLiveData<Boolean>()

        return Transformations.switchMap(
            featureService.updateFeatureValueAsync(
                featureId, UpdateFeatureValueBody(value)
            )
        ) { response ->
            onFeatureUpdateResponse(this, featureUpdateLiveData, featureId, value, response)
        }
    }

    /**
     * Debounces updates: the value shows as pending at once and is sent after delay milliseconds,
     * and a newer call for the same feature replaces one still queued. Example: calls with 10 and
     * then 20, 100 ms apart with a 500 ms delay, send only 20, about 600 ms after the first call.
     */
    override fun updateFeatureValueDelayed(
        featureId: Long,
        value: Float,
        delay: Long
    ): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // Reading the old value and writing the pending one happen on the disk executor, since
        // those DAO calls are synchronous.
        executorProvider.diskIO()
            .execute {
                scheduleDelayedUpdate(
                    this, featureId, value, delay, liveData
                )
            }
        return liveData
    }

    /**
     * The returned LiveData gets one value after every pair has been tried on the network
     * executor. That value is true only if each call returned a successful HTTP status.
     */
    override fun updateFeatureValues(featureValuePairList: List<Pair<Long, Float>>): LiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            executorProvider.networkIO()
                .execute { sendFeatureValueBatch(featureValuePairList, this, this@DefaultFeatureRepository) }
        }

    /**
     * Stores the device first and then each feature in the response's order; the
     * getFeaturesForDevice refresh calls it.
     */
    private fun saveDeviceAndFeatures(response: DeviceResponse) {
        deviceDao.upsert(Device(response))
        for (featureResponse in response.features) {
            saveFeature(featureResponse)
        }
    }

    /**
     * Looks up the stored row by the response's id synchronously. It then passes that row, or null
     * when there is none, together with the response into the Feature that is inserted or updated.
     */
    private fun saveFeature(response: FeatureResponse) {
        val existingFeature: Feature? = featureDao.getFeatureByIdSync(response.id)
        featureDao.insertOrUpdate(
            Feature(
                response,
                existingFeature
            )
        )
    }

    /**
     * Unsubscribe from all the topics, then close the connection to Iot.
     */
    private fun unsubscribeAndDisconnect() {
        // Both steps check their flags, so calling this when nothing is subscribed or connected
        // does nothing. A failed unsubscribe is logged and the flag is still cleared, so a later
        // call does not try again.
        if (topicsSubscribed) {
            Timber.d("Un-subscribing from topic")
            try {
                mqttManager.unsubscribeTopic(featureTopicUrl)
                mqttManager.unsubscribeTopic(hubTopicUrl)
            } catch (e: AmazonClientException) {
                Timber.e(e, "Error un-subscribing from topics")
            }
            topicsSubscribed = false
        }

        if (mqttConnected) {
            Timber.d("Disconnecting from mqtt manager")
            // Close the connection to AWS Iot's client.
            mqttManager.disconnect()
            mqttConnected = false
        }
    }

    /**
     * Convert [AWSIotMqttClientStatus] enum value to our [MqttConnectionStatus]
     * enum value.
     *
     * @return [MqttConnectionStatus] instance indicating real time connection
     * status (as opposed to just "we think this should be connected now").
     */
    private fun mapConnectionStatus(status: AWSIotMqttClientStatus) = when (status) {
        // Connecting and Reconnecting both map to CONNECTING; every other client status becomes
        // NOT_CONNECTED.
        AWSIotMqttClientStatus.Connected -> MqttConnectionStatus.CONNECTED
        AWSIotMqttClientStatus.Connecting, AWSIotMqttClientStatus.Reconnecting -> MqttConnectionStatus.CONNECTING
        else -> MqttConnectionStatus.NOT_CONNECTED
    }

    /**
     * Initiate connection to IOT.
     */
    private fun connectToMqtt() {
        // As long as key store exists and we aren't already connected...
        if (!mqttConnected && CryptoUtils.awsKeystoreIsPresent(context)) {
            // Connect to Iot with the keystore we stored.
            mqttManager.connect(
                CryptoUtils.getAwsIotKeyStore(context)
            ) { status, throwable ->
                onMqttStatusChanged(this, status, throwable)
            }
        }
    }

    /**
     * Replaces any revert runnable already pending for this feature, so only the latest old value
     * is restored. After 1000 * 10 = 10,000 ms the runnable hands the revert to the disk executor,
     * which writes valueToRevert or, when it is null, only clears the pending flag. An MQTT
     * feature message for the same id cancels the runnable first.
     */
    private fun scheduleRevertTimeout(featureId: Long, valueToRevert: Float?) {
        synchronized(pendingTimeoutRunnables) {
            val existingRunnable = pendingTimeoutRunnables.get(featureId)
            if (existingRunnable != null) {
                pendingTimeoutRunnables.remove(featureId)
                timeoutHandler.removeCallbacks(existingRunnable)
            }

            val newRunnable = Runnable {
                scheduleLocalFeatureValue(
                    this,
                    valueToRevert,
                    featureId
                )
            }
            pendingTimeoutRunnables.put(featureId, newRunnable)
            timeoutHandler.postDelayed(newRunnable, 1000 * 10)
        }
    }
    
    /**
     * These helpers take the repository as a parameter and can still reach its private members.
     * connectOnActive and tearDownMqtt are internal so that HubMessagesLiveData can call them.
     */
    companion object {
        
        /**
         * Called from NetworkBoundResource's saveCallResult; it only delegates to the instance.
         */
        private fun handleDeviceResponse(featureRepository: DefaultFeatureRepository, response: DeviceResponse) {
            featureRepository.saveDeviceAndFeatures(response)
        }

        private fun handleFeatureResponse(featureRepository: DefaultFeatureRepository, response: FeatureResponse) {
            featureRepository.saveFeature(response)
        }
        
        /**
         * Run the local revert of a feature value on the disk executor.
         */
        private fun scheduleLocalFeatureValue(
            featureRepository: DefaultFeatureRepository,
            valueToRevert: Float?,
            featureId: Long
        ) {
            // The handler thread only posts this work; the DAO write runs on the disk executor.
            featureRepository.executorProvider.diskIO().execute { writeFeatureValue(valueToRevert, featureRepository, featureId) }
        }

        /**
         * A new message was sent to the feature topic. Write any changes we
         * see to the local db immediately.
         */
        private fun onFeatureTopicMessage(
            featureRepository: DefaultFeatureRepository,
            topic: String,
            data: ByteArray?
        ) {
            val jsonParser = JsonParser()
            // The payload is decoded as UTF-8 JSON. A message without both featureId and
            // featureValue is logged and otherwise ignored.
            val jsonObject = jsonParser.parse(String(data!!, Charsets.UTF_8)).asJsonObject ?: return

            Timber.d("Feature topic message: $jsonObject")
            if (jsonObject.has("featureId") && jsonObject.has("featureValue")) {
                val featureId = jsonObject.get("featureId").asLong

                // We received an update, so cancel the pending revert timeout
                // for this feature.
                synchronized(featureRepository.pendingTimeoutRunnables) {
                    // Removing the revert under the same lock used by scheduleRevertTimeout stops
                    // the timeout from later overwriting the value confirmed here.
                    val runnableToCancel = featureRepository.pendingTimeoutRunnables[featureId]
                    if (runnableToCancel != null) {
                        featureRepository.pendingTimeoutRunnables.remove(featureId)
                        featureRepository.timeoutHandler.removeCallbacks(runnableToCancel)
                    }
                }

                val featureValue = jsonObject.get("featureValue").asFloat

                // Writes the value from the message through updateValueNotPending, the counterpart
                // of the updateValuePending call made when a change is sent.
                featureRepository.featureDao.updateValueNotPending(
                    featureId,
                    featureValue
                )
            }
        }

        /**
         * Revert the local value in the db, or clear its pending state when there
         * is no old value.
         */
        private fun writeFeatureValue(
            valueToRevert: Float?,
            featureRepository: DefaultFeatureRepository,
            featureId: Long
        ) {
            // Null means the feature had no stored row or value when the change was made. There is
            // then nothing to restore, so only the pending state is cleared.
            if (valueToRevert != null) {
                featureRepository.featureDao.updateValue(
                    featureId,
                    valueToRevert
                )
            } else {
                featureRepository.featureDao.clearValuePending(
                    featureId
                )
            }
        }

        /**
         * Loop over the feature id and value pairs and send a call for updating
         * each value to the backend.
         */
        private fun sendFeatureValueBatch(
            featureValuePairList: List<Pair<Long, Float>>,
            featuresUpdateSubscription: MutableLiveData<Boolean>,
            featureRepository: DefaultFeatureRepository
        ) {
            // Starts true and, once false, stays false, yet the loop still sends every remaining
            // pair. Example: with three pairs where the second returns HTTP 500, all three are
            // sent and false is posted.
            var success = true
            for (featureUpdate in featureValuePairList) {
                try {
                    val response: Response<Unit> =
                        featureRepository.featureService.updateFeatureValue(
                            featureUpdate.first,
                            UpdateFeatureValueBody(featureUpdate.second)
                        ).execute()
                    if (success) {
                        // If we get back success for all updates, it's successful.
                        // If we get back failure for any update, it's unsuccessful.
                        success = response.isSuccessful
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error updating feature values: ")
                    // An exception for one pair also marks the batch failed without stopping the
                    // loop.
                    success = false
                }
            }

            // Uses postValue because this runs on the network executor.
            featuresUpdateSubscription.postValue(success)
        }

        /**
         * Connect to mqtt for the given feature repository.
         */
        internal fun connectOnActive(featureRepository: DefaultFeatureRepository) {
            featureRepository.connectToMqtt()
        }

        /**
         * Unsubscribe from the topics and disconnect mqtt for the given feature repository.
         */
        internal fun tearDownMqtt(featureRepository: DefaultFeatureRepository) {
            // Called when the shared LiveData loses its last observer, and when a refreshed
            // certificate must replace the open connection.
            featureRepository.apply { unsubscribeAndDisconnect() }
        }

        /**
         * Make call to backend to save update.
         */
        private fun sendFeatureUpdateToBackend(
            featureRepository: DefaultFeatureRepository,
            featureId: Long,
            value: Float,
            featureUpdateLiveData: MutableLiveData<Boolean>,
            oldValue: Float?
        ) {
            // Runs on the network executor once the delay has passed; the request below is
            // synchronous.
            Timber.d("Attempting to send feature update to backend")
            val result: Response<Unit>
            try {
                result = featureRepository.featureService.updateFeatureValue(
                    featureId, UpdateFeatureValueBody(value)
                ).execute()
            } catch (e: Exception) {
                // A thrown call posts false and returns before any further step.
                Timber.e(e, "Error updating feature value: ")
                featureUpdateLiveData.postValue(false)
                return
            }

            // Start a fail safe runnable to reset state after a few seconds, just in case
            // we don't get back an update from mqtt.
            featureRepository.scheduleRevertTimeout(featureId, oldValue)

            // The revert timeout is scheduled for both outcomes. Success marks the value pending
            // again and posts true. Failure restores oldValue at once, or clears the pending state
            // when there was none, and then posts false.
            featureRepository.featureDao.apply {
                if (result.isSuccessful) {
                    updateValuePending(featureId, value)
                    featureUpdateLiveData.postValue(true)
                } else {
                    if (oldValue != null) {
                        updateValue(featureId, oldValue)
                    } else {
                        clearValuePending(featureId)
                    }
                    Timber.e("Error updating feature value: ${result.errorBody()?.string()}")
                    featureUpdateLiveData.postValue(false)
                }
            }
        }
        
        /**
         * A new message was sent to the hub topic. Write any changes we
         * see to the local db.
         */
        private fun onHubTopicMessage(
            featureRepository: DefaultFeatureRepository,
            topic: String,
            data: ByteArray?
        ) {
            val parser = JsonParser()
            val jsonObject = parser.parse(String(data!!, Charsets.UTF_8)).asJsonObject ?: return

            Timber.d("Hub topic message: $jsonObject")
            // All four fields must be present, or the message is ignored. The row is inserted with
            // the hub id, serial number, unit id and online flag taken straight from the message.
            if (jsonObject.has("id") && jsonObject.has("serialNumber") && jsonObject.has("unit") && jsonObject.has(
                    "online"
                )
            ) {
                val id = jsonObject.get("id").asLong
                val hubSerialNumber = jsonObject.get("serialNumber").asString
                val unitId = jsonObject.get("unit").asLong
                val online = jsonObject.get("online").asBoolean
                featureRepository.hubDao.insert(Hub(id, hubSerialNumber, unitId, online))
            }
        }

        /**
         * A new message was sent to the door code topic.
         */
        private fun onDoorCodeTopicMessage(
            featureRepository: DefaultFeatureRepository,
            topic: String,
            data: ByteArray?
        ) {
            val parser = JsonParser()
            val jsonObject = parser.parse(String(data!!, Charsets.UTF_8)).asJsonObject ?: return

            // Leave the pin code out of the log
            val loggedObject = JsonObject()
            // Every field except pinCode is copied for logging; the record stored below still
            // keeps the pin.
            for ((key, value) in jsonObject.entrySet()) {
                if (key != "pinCode") {
                    loggedObject.add(key, value)
                }
            }
            Timber.d("Door code topic message: $loggedObject")
            // All six fields are required; otherwise the message is only logged.
            if (jsonObject.has("id") && jsonObject.has("deviceId") && jsonObject.has("unitId") && jsonObject.has("pinCode") && jsonObject.has("isCodeSet") && jsonObject.has("type")) {
                val id = jsonObject.get("id").asLong
                val deviceId = jsonObject.get("deviceId").asLong
                val unitId = jsonObject.get("unitId").asLong
                val pinCode = jsonObject.get("pinCode").asString
                val isCodeSet = jsonObject.get("isCodeSet").asBoolean
                val typeString = jsonObject.get("type").asString

                // The server may return a string representing a type we're not yet familiar with,
                // so pick the unknown enum value in that case. Otherwise, pick the correct enum value.
                val type = DoorCodeDetailType.values().find { it.doorCodeDetailTypeString == typeString } ?: DoorCodeDetailType.UNKNOWN

                featureRepository.doorCodeDetailDao.insert(
                    DoorCodeDetail(id, deviceId, unitId, pinCode, isCodeSet, type)
                )
            }
        }

        /**
         * It seems like we may need to renew our certificate, so refresh it from
         * the backend and reconnect.
         */
        private fun refreshMobileCertificate(featureRepository: DefaultFeatureRepository) {
            val result: Response<MobileCertificateResponse>
            try {
                // Runs on the network executor, started from onMqttStatusChanged. The synchronous
                // request uses the persisted device identifier.
                result = featureRepository.certificateService.getMobileCert(featureRepository.getSollarixDeviceIdentifier())
                    .execute()
            } catch (e: Exception) {
                // A request failure is only logged, and the connection keeps its current
                // credentials.
                Timber.e("Failed to get device certificate.")
                return
            }
            val response = result.body()
            if (result.isSuccessful && response != null) {
                if (CryptoUtils.awsKeystoreIsPresent(featureRepository.context)) {
                    CryptoUtils.clearAwsIotCredentials(featureRepository.context)
                }
                CryptoUtils.saveAwsIotCredentials(featureRepository.context, response)
                // The old connection is closed first, so the connect uses the new credentials.
                tearDownMqtt(featureRepository)
                // After the teardown mqttConnected is false and a keystore is present, so
                // connectToMqtt opens a new connection.
                featureRepository.connectToMqtt()
            } else {
                Timber.e("Failed to get device certificate.")
            }
        }
        
        /**
         * Status has changed for the mqtt connection.
         */
        private fun onMqttStatusChanged(
            featureRepository: DefaultFeatureRepository,
            status: AWSIotMqttClientStatus,
            e: Throwable?
        ) {
            // Every status change is published first. postValue works from whichever thread the
            // MQTT client calls back on.
            featureRepository.featureRepositoryMqttConnectionStatusLiveData.postValue(
                Resource.success(
                    featureRepository.mapConnectionStatus(status)
                )
            )

            val mqttLiveData = featureRepository.mqttLiveData

            // Connected subscribes and yields success. Any other status yields an error Resource
            // carrying the throwable's text, or null text when there is no throwable.
            val mqttMessageResource = when {
                status == AWSIotMqttClientStatus.Connected -> {
                    featureRepository.apply { mqttConnected = true }

                    Timber.d("Connected! Subscribing to topics.")

                    Timber.d("Feature topic url is ${featureRepository.featureTopicUrl}")
                    Timber.d("Hub topic url is ${featureRepository.hubTopicUrl}")
                    Timber.d("Door code topic url is ${featureRepository.doorCodeTopicUrl}")

                    // Each of the three topics is subscribed at QoS 1 with its own handler, using
                    // the URLs set for the current unit.
                    featureRepository.mqttManager.subscribeToTopic(
                        featureRepository.featureTopicUrl,
                        AWSIotMqttQos.QOS1
                    ) { topic, data ->
                        onFeatureTopicMessage(
                            featureRepository,
                            topic,
                            data
                        )
                    }

                    featureRepository.mqttManager.subscribeToTopic(
                        featureRepository.hubTopicUrl,
                        AWSIotMqttQos.QOS1
                    ) { topic, data ->
                        onHubTopicMessage(
                            featureRepository,
                            topic,
                            data
                        )
                    }

                    featureRepository.mqttManager.subscribeToTopic(
                        featureRepository.doorCodeTopicUrl,
                        AWSIotMqttQos.QOS1
                    ) { topic, data ->
                        onDoorCodeTopicMessage(
                            featureRepository,
                            topic,
                            data
                        )
                    }
                    // Set only after all three subscribe calls return, so unsubscribeAndDisconnect
                    // acts on them.
                    featureRepository.apply { topicsSubscribed = true }

                    Resource.success(null)
                }
                else -> {
                    // If we're receiving connection closed or something similar, the device
                    // certificate may have gone bad and we'll need to request a new one.
                    val certificateVersion =
                        featureRepository.featureRepositorySharedPreferences.getInt(
                            FEATURE_PREFS_KEY_CERTIFICATE_VERSION,
                            -1
                        )
                    // Example: with no stored version getInt returns -1, which is below 1, so the
                    // first Reconnecting stores 1 and refreshes. Later Reconnecting statuses see 1
                    // < 1 as false and skip this branch.
                    if (status == AWSIotMqttClientStatus.Reconnecting && certificateVersion < MAX_CERTIFICATE_VERSION) {
                        Timber.d("Upgrading certificate to version $MAX_CERTIFICATE_VERSION")
                        // If we're currently not on the maximum certificate version, then
                        // try to upgrade, just in this case.
                        featureRepository.featureRepositorySharedPreferences
                            .edit()
                            .putInt(FEATURE_PREFS_KEY_CERTIFICATE_VERSION, MAX_CERTIFICATE_VERSION)
                            .apply()

                        // The refresh makes a blocking request, so it runs on the network executor
                        // rather than in this callback.
                        featureRepository.executorProvider.networkIO().execute {
                            refreshMobileCertificate(
                                featureRepository
                            )
                        }
                    }

                    Timber.d("Connection status: %s", status.toString())
                    if (e != null) {
                        Timber.d("Message: %s", e.toString())
                    }
                    Resource.error(e?.toString(), null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
                }
            }

            // Observers of the shared LiveData get the outcome of every status change, success or
            // error.
            mqttLiveData.postValue(mqttMessageResource)
        }
        
        /**
         * switchMap calls this on the main thread. False is therefore set directly, while the
         * local write goes to the disk executor, which posts true when it is done.
         */
        private fun onFeatureUpdateResponse(
            featureRepository: DefaultFeatureRepository,
            featureUpdateLiveData: MutableLiveData<Boolean>,
            featureId: Long,
            value: Float,
            response: ApiResponse<Unit>
        ): LiveData<Boolean> {
            if (response is ApiEmptyResponse) {
                featureRepository.executorProvider.diskIO().execute {
                    applyFeatureUpdateLocally(featureRepository, featureId, value, featureUpdateLiveData)
                }
            } else {
                featureUpdateLiveData.value = false
            }
            return featureUpdateLiveData
        }
        
        private fun onCertificateResponse(
            featureRepository: DefaultFeatureRepository,
            dummyFeaturesLiveData: MutableLiveData<Resource<Unit>>,
            certificateResponse: ApiResponse<MobileCertificateResponse>
        ): LiveData<Resource<Unit>> {
            Timber.d("In the response")
            // On ApiSuccessResponse the body is saved as credentials before connecting.
            // connectToMqtt then finds a keystore, and the caller is switched to the shared MQTT
            // LiveData.
            val dataSource = if (certificateResponse is ApiSuccessResponse) {
                // Success, store credentials, and connect.
                Timber.d("Success, saving and returning features live data")
                CryptoUtils.saveAwsIotCredentials(featureRepository.context, certificateResponse.body)
                featureRepository.connectToMqtt()
                featureRepository.mqttLiveData
            } else {
                Timber.d("Error, returning dummy live data")
                // Only an ApiErrorResponse supplies a message and a code; any other non-success
                // response gives a null message and UNKNOWN_ERROR_CODE.
                dummyFeaturesLiveData.value = Resource.error((certificateResponse as? ApiErrorResponse)?.errorMessage, null, (certificateResponse as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)

                dummyFeaturesLiveData
            }
            return dataSource
        }
        
        /**
         * Update [Feature] locally by saving its older value and then setting
         * [Feature.isFeatureValuePending] to `true` to indicate we're waiting to
         * re-sync with the backend.
         */
        private fun applyFeatureUpdateLocally(
            featureRepository: DefaultFeatureRepository,
            featureId: Long,
            value: Float,
            featureUpdateLiveData: MutableLiveData<Boolean>
        ) {
            // The old value is read before the pending write so the revert timeout can restore it.
            // It is null when the feature row or its value is absent.
            val existingFeature = featureRepository.featureDao.getFeatureByIdSync(featureId)
            val oldValue = existingFeature?.value

            featureRepository.featureDao.updateValuePending(
                featureId,
                value
            )

            // Starts the 10 s revert that restores oldValue unless an MQTT feature message
            // confirms the change first.
            featureRepository.scheduleRevertTimeout(featureId, oldValue)

            featureUpdateLiveData.postValue(true)
        }
        
        /**
         * Schedule a [Call] to update the feature value on the backend.
         */
        private fun scheduleDelayedUpdate(
            featureRepository: DefaultFeatureRepository,
            featureId: Long,
            value: Float,
            delay: Long,
            featureUpdateLiveData: MutableLiveData<Boolean>
        ) {
            // Captured once here and passed to the runnable, so a failed or timed-out send
            // restores the value from before this call.
            val oldValue = featureRepository.featureDao.getFeatureByIdSync(featureId)?.value
            // Show the new value locally while the update is pending
            featureRepository.featureDao.updateValuePending(featureId, value)
            val name = Runnable {
                runDelayedUpdate(
                    featureRepository,
                    featureId,
                    value,
                    featureUpdateLiveData,
                    oldValue
                )
            }
            // Removing and then putting under the lock keeps at most one runnable queued per
            // feature; the one removed from the handler never runs.
            synchronized(featureRepository.pendingUpdateRunnables) {
                val existingRunnable = featureRepository.pendingUpdateRunnables[featureId]
                // If there was a previously pending runnable, replace it with the current one
                if (existingRunnable != null) {
                    featureRepository.pendingUpdateRunnables.remove(featureId)
                    featureRepository.updateHandler.removeCallbacks(existingRunnable)
                }
                featureRepository.pendingUpdateRunnables.put(featureId, name)
                // Schedule the delayed update
                featureRepository.updateHandler.postDelayed(name, delay)
            }
        }

        /**
         * Run the delayed update.
         */
        private fun runDelayedUpdate(
            featureRepository: DefaultFeatureRepository,
            featureId: Long,
            value: Float,
            featureUpdateLiveData: MutableLiveData<Boolean>,
            oldValue: Float?
        ) {
            // Clears the map entry, since this runnable has fired and no longer needs cancelling.
            synchronized(featureRepository.pendingUpdateRunnables) {
                featureRepository.pendingUpdateRunnables.remove(featureId)
            }
            // The handler thread only dispatches; the blocking backend call runs on the network
            // executor.
            featureRepository.executorProvider.networkIO().execute {
                sendFeatureUpdateToBackend(
                    featureRepository,
                    featureId,
                    value,
                    featureUpdateLiveData,
                    oldValue
                )
            }
        }
    }
}
