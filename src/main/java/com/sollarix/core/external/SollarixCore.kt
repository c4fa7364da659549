/*
 * Builds and wires an SDK object graph of shared preferences, a database, two Retrofit clients and
 * a set of repositories, then exposes the repositories as read-only properties. The Retrofit
 * client without auth carries ClientInfoInterceptor and serves only AuthService, OAuthService and
 * MobileDevicesService. The client with auth adds AuthInterceptor and a TokenAuthenticator that
 * needs the already built auth repository, and it serves every other service. Several
 * MutableLiveData holders and SharedPreferences are created once here and passed to
 * DefaultAuthRepository and to the matching feature repository, so both hold the same instances.
 * initialize must run before any public repository is read, and its call order follows the
 * constructor dependencies.
 */
package com.sollarix.core.external

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.account.AccountRepositoryImpl
import dao.ActionRepositoryImpl
import adapters.LiveDataCallAdapterFactory
import app.assortment.AssortmentRepository
import app.assortment.AssortmentRepositoryImpl
import app.auth.TokenAuthenticator
import app.building.BuildingRepositoryImpl
import app.device.DeviceRepositoryImpl
import eventtype.EventTypeRepositoryImpl
import executor.ExecutorProvider
import app.guest.GuestRepositoryImpl
import app.mobiledevices.MobileDevicesRepositoryImpl
import app.repository.notification.NotificationRepositoryImpl
import retention.RetentionCleaner
import app.repository.room.RoomRepositoryImpl
import app.repository.routine.RoutineRepositoryImpl
import app.repository.scene.SceneRepositoryImpl
import startup.LibraryInit
import app.db.trigger.PendingRoutineTriggerDeletionRepository
import app.repository.unit.UnitRepositoryImpl
import app.repository.integration.VirtualKeyRepositoryImpl
import app.network.AppModule
import app.network.NullOnEmptyConverterFactory
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.ClientInfoInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.mqtt.MqttConnectionStatus
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.scene.PendingScene
import com.sollarix.core.model.scene.Scene
import com.sollarix.core.model.trigger.PendingRoutineTriggerDeletion
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.repository.account.AccountRepository
import com.sollarix.core.repository.action.ActionRepository
import com.sollarix.core.repository.auth.AuthRepository
import com.sollarix.core.repository.auth.DefaultAuthRepository
import com.sollarix.core.repository.building.BuildingRepository
import com.sollarix.core.repository.db.SollarixDatabase
import com.sollarix.core.repository.device.DeviceRepository
import com.sollarix.core.repository.eventtype.EventTypeRepository
import com.sollarix.core.repository.feature.DefaultFeatureRepository
import com.sollarix.core.repository.feature.FeatureRepository
import com.sollarix.core.repository.guest.GuestRepository
import com.sollarix.core.repository.mobiledevices.MobileDevicesRepository
import com.sollarix.core.repository.notification.NotificationRepository
import com.sollarix.core.repository.room.RoomRepository
import com.sollarix.core.repository.routine.RoutineRepository
import com.sollarix.core.repository.scene.SceneRepository
import com.sollarix.core.repository.trigger.TriggerRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.repository.virtualkey.VirtualKeyRepository
import api.AccessManagementService
import api.AccountService
import api.ActionService
import api.AssortmentService
import api.AuthService
import api.BuildingService
import api.CertificateService
import api.DeviceService
import api.EventTypeService
import api.FeatureService
import api.MobileDevicesService
import api.NotificationService
import api.OAuthService
import api.RetentionService
import api.RoomService
import api.SaltoSvnService
import api.SceneService
import api.TriggerService
import api.UnitService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SollarixCore {

    /**
     * Assigned first in initialize; every init helper that needs a Context reads
     * applicationContext from it, so no helper may run before that assignment.
     */
    private lateinit var application: Application

    /**
     * Stored by initialize only so initAuthRepository can pass it to DefaultAuthRepository; no
     * other code here uses it.
     */
    private lateinit var onSollarixSdkLogoutListener: AuthRepository.OnLogoutListener

    /**
     * Built from clientName and the app version name, and used only by the HTTP client without
     * auth.
     */
    private lateinit var baseInterceptor: ClientInfoInterceptor
    /**
     * Used only by the authenticated HTTP client; it is built from the auth pair and OAuth DAOs
     * together with clientName and the app version.
     */
    private lateinit var provideAuthInterceptor: AuthInterceptor
    /**
     * One instance is handed to the RetentionCleaner and to every repository except the trigger
     * repository, so they all share it.
     */
    private val authInterceptorDispatcher = ExecutorProvider()
    /**
     * The same Stetho interceptor instance is added to both HTTP clients.
     */
    private val stethoInterceptor: StethoInterceptor = StethoInterceptor()
    /**
     * This converter factory, the call adapter factory and the null-on-empty converter below are
     * shared by both Retrofit instances, so both parse responses the same way.
     */
    private val gsonConverterFactory = GsonConverterFactory.create()
    private val callAdapterFactory: LiveDataCallAdapterFactory = LiveDataCallAdapterFactory()
    private val converterSettings: NullOnEmptyConverterFactory = NullOnEmptyConverterFactory()

    /**
     * Passed to both DefaultAuthRepository and DeviceRepositoryImpl, so both work on the same
     * LiveData instance.
     */
    private val devicesWithFeaturesLiveData: MutableLiveData<Resource<List<DeviceWithFeatures>>> =
        MutableLiveData()

    /**
     * Shared between DefaultAuthRepository and DefaultFeatureRepository.
     */
    private val mqttConnectionStatusLiveData: MutableLiveData<Resource<MqttConnectionStatus>> =
        MutableLiveData()

    /**
     * Shared between DefaultAuthRepository and RoomRepositoryImpl.
     */
    private val roomsLiveData: MutableLiveData<Resource<List<RoomWithDevices>>> =
        MutableLiveData()

    /**
     * Both this holder and routinesLiveData go to DefaultAuthRepository and RoutineRepositoryImpl.
     * It is typed nullable, so observers can get null as a value.
     */
    private val pendingRoutineLiveData: MutableLiveData<PendingRoutine?> = MutableLiveData()
    private val routinesLiveData: MutableLiveData<Resource<List<Routine>>> = MutableLiveData()

    /**
     * This holder and the two scene lists below are shared between DefaultAuthRepository and
     * SceneRepositoryImpl.
     */
    private val pendingSceneLiveData: MutableLiveData<PendingScene> = MutableLiveData()
    private val scenesLiveData: MutableLiveData<Resource<List<Scene>>> = MutableLiveData()
    private val scenesRefreshLiveData: MutableLiveData<Resource<List<Scene>>> = MutableLiveData()

    /**
     * Created on first access, which happens while initAuthRepository builds its argument list.
     * postValue hands the empty list to the main thread, so value can still read as null right
     * after creation, until the main looper runs. The same instance then goes to
     * RoutineRepositoryImpl and to the trigger repository.
     */
    private val triggerRepositoryPendingRoutineTriggerDeletionsLiveData: MutableLiveData<List<PendingRoutineTriggerDeletion>> by lazy {
        MutableLiveData<List<PendingRoutineTriggerDeletion>>().apply {
            postValue(emptyList())
        }
    }

    /**
     * Built with oAuthService and mobileDevicesService in initUnauthenticatedServices; these three
     * services are the only ones on the client without AuthInterceptor.
     */
    private lateinit var authService: AuthService
    /**
     * This service and the rest listed here, apart from oAuthService and mobileDevicesService,
     * come from retrofitWithAuth in initAuthenticatedServices. Any repository that takes one must
     * be built after that step.
     */
    private lateinit var accessManagementService: AccessManagementService
    private lateinit var accountService: AccountService
    private lateinit var actionService: ActionService
    private lateinit var assortmentService: AssortmentService
    private lateinit var buildingService: BuildingService
    private lateinit var certificateService: CertificateService
    private lateinit var deviceService: DeviceService
    private lateinit var eventTypeService: EventTypeService
    private lateinit var featureService: FeatureService
    private lateinit var mobileDevicesService: MobileDevicesService
    private lateinit var notificationService: NotificationService
    private lateinit var oAuthService: OAuthService
    private lateinit var retentionService: RetentionService
    private lateinit var roomService: RoomService
    private lateinit var saltoSvnService: SaltoSvnService
    private lateinit var sceneService: SceneService
    private lateinit var triggerService: TriggerService
    private lateinit var unitService: UnitService

    /**
     * Shared between DefaultAuthRepository and UnitRepositoryImpl, as is residenciesLiveData
     * below.
     */
    private val resourceLongLiveData: MutableLiveData<Resource<Long>> = MutableLiveData()
    private val residenciesLiveData: MutableLiveData<Resource<List<Residency>>> = MutableLiveData()
    /**
     * Shared between DefaultAuthRepository and VirtualKeyRepositoryImpl.
     */
    private val pendingVirtualKeyLiveData: MutableLiveData<PendingVirtualKey> =
        MutableLiveData<PendingVirtualKey>()

    private lateinit var retrofitWithoutAuth: Retrofit
    private lateinit var retrofitWithAuth: Retrofit
    /**
     * The single value from AppModule.provideCookieJar is passed to both HTTP client builders, so
     * the two clients share it.
     */
    private val httpClientConfig = AppModule.provideCookieJar()
    private lateinit var sollarixDatabase: SollarixDatabase
    /**
     * These three preference fields are assigned in initSharedPreferences and then passed to the
     * auth repository and to the feature, mobile devices and unit repositories. That is why that
     * step runs before all of them.
     */
    private lateinit var featureRepositorySharedPreferences: SharedPreferences
    private lateinit var mobileDevicesRepositorySharedPreferences: SharedPreferences
    private lateinit var unitRepositorySharedPreferences: SharedPreferences

    /**
     * Readable from outside but assigned only here. Reading this or any other public repository
     * before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var authRepository: AuthRepository
        private set

    lateinit var accountRepository: AccountRepository
        private set

    lateinit var mobileDevicesRepository: MobileDevicesRepository
        private set
    lateinit var unitRepository: UnitRepository
        private set
    lateinit var buildingRepository: BuildingRepository
        private set

    lateinit var actionRepository: ActionRepository
        private set

    /**
     * Kept private and not exposed; it is only injected into the device and scene repositories.
     */
    private lateinit var assortmentRepository: AssortmentRepository
    lateinit var deviceRepository: DeviceRepository
        private set
    lateinit var eventTypeRepository: EventTypeRepository
        private set

    lateinit var featureRepository: FeatureRepository
        private set

    lateinit var virtualKeyRepository: VirtualKeyRepository
        private set

    lateinit var guestRepository: GuestRepository
        private set

    lateinit var notificationRepository: NotificationRepository
        private set
    lateinit var roomRepository: RoomRepository
        private set
    lateinit var routineRepository: RoutineRepository
        private set

    lateinit var sceneRepository: SceneRepository
        private set

    lateinit var triggerRepository: TriggerRepository
        private set

    /**
     * Must run before initUnauthenticatedServices, which reads baseInterceptor when it builds the
     * client without auth.
     */
    private fun initBaseInterceptor(clientName: String) {
        val context = application.applicationContext
        val appVersion = AppModule.getAppVersionName(context)
        baseInterceptor = ClientInfoInterceptor(clientName, appVersion)
    }

    /**
     * Needs accountService from initAuthenticatedServices and the finished authRepository, so it
     * runs after both.
     */
    private fun initAccountRepository() {
        val accountDao = sollarixDatabase.accountDao()
        val integrationDao = sollarixDatabase.integrationDao()
        val residencyDao = sollarixDatabase.residencyDao()

        accountRepository = AccountRepositoryImpl(
            accountDao,
            integrationDao,
            residencyDao,
            accountService,
            authRepository,
            authInterceptorDispatcher
        )
    }

    /**
     * Requires authRepository to exist, because TokenAuthenticator takes it. For that reason
     * initAuthRepository runs before this step even though the auth repository itself only uses
     * services from the client without auth.
     */
    private fun initAuthenticatedServices(clientName: String) {
        val authPairDao = sollarixDatabase.authPairDao()
        val oAuthDao = sollarixDatabase.oAuthDao()

        val context = application.applicationContext
        val appVersion = AppModule.getAppVersionName(context)
        provideAuthInterceptor = AuthInterceptor(authPairDao, oAuthDao, clientName, appVersion)

        // Gets its own DAO handles straight from the database rather than reusing the local
        // authPairDao and oAuthDao above.
        val tokenAuthenticator = TokenAuthenticator(
            authRepository,
            sollarixDatabase.authPairDao(),
            sollarixDatabase.oAuthDao()
        )

        // The client with auth layers the shared cookie config, AuthInterceptor, the token
        // authenticator and Stetho; the client without auth has no authenticator.
        val okHttpClientWithAuth = AppModule.provideAuthHttpClient(
            httpClientConfig,
            provideAuthInterceptor,
            tokenAuthenticator,
            stethoInterceptor
        )
        retrofitWithAuth = AppModule.provideRetrofit(
            application,
            okHttpClientWithAuth,
            converterSettings,
            gsonConverterFactory,
            callAdapterFactory
        )
        // Each assignment fills a lateinit service field; any one left out here would throw on
        // first use by the repository that receives it.
        accessManagementService = retrofitWithAuth.create(AccessManagementService::class.java)
        accountService = retrofitWithAuth.create(AccountService::class.java)
        actionService = retrofitWithAuth.create(ActionService::class.java)
        assortmentService = retrofitWithAuth.create(AssortmentService::class.java)
        buildingService = retrofitWithAuth.create(BuildingService::class.java)
        certificateService = retrofitWithAuth.create(CertificateService::class.java)
        deviceService = retrofitWithAuth.create(DeviceService::class.java)
        eventTypeService = retrofitWithAuth.create(EventTypeService::class.java)
        featureService = retrofitWithAuth.create(FeatureService::class.java)
        notificationService = retrofitWithAuth.create(NotificationService::class.java)
        retentionService = retrofitWithAuth.create(RetentionService::class.java)
        roomService = retrofitWithAuth.create(RoomService::class.java)
        saltoSvnService = retrofitWithAuth.create(SaltoSvnService::class.java)
        sceneService = retrofitWithAuth.create(SceneService::class.java)
        triggerService = retrofitWithAuth.create(TriggerService::class.java)
        unitService = retrofitWithAuth.create(UnitService::class.java)
    }

    /**
     * Depends on actionService and unitService, so it runs after initAuthenticatedServices.
     */
    private fun initActionRepository() {
        val routineActionDao = sollarixDatabase.routineActionDao()
        val routineDao = sollarixDatabase.routineDao()
        val sceneActionDao = sollarixDatabase.sceneActionDao()

        actionRepository = ActionRepositoryImpl(
            routineActionDao,
            routineDao,
            sceneActionDao,
            actionService,
            unitService,
            authInterceptorDispatcher
        )
    }

    /**
     * Takes unitRepository, so initialize calls it after initUnitRepository.
     */
    private fun initAssortmentRepository() {
        val assortmentDao = sollarixDatabase.assortmentDao()

        assortmentRepository = AssortmentRepositoryImpl(
            assortmentDao,
            assortmentService,
            unitRepository,
            authInterceptorDispatcher
        )
    }

    /**
     * Builds the auth repository from the three services without auth, about thirty DAOs, the
     * logout listener, all three preference files and every shared LiveData holder. It therefore
     * needs initSharedPreferences, initDatabase and initUnauthenticatedServices to have run. The
     * holders passed here are the same instances later given to the feature repositories.
     */
    private fun initAuthRepository() {
        val context = application.applicationContext

        val accountDao = sollarixDatabase.accountDao()
        val authDeviceDao = sollarixDatabase.authDeviceDao()
        val assortmentDao = sollarixDatabase.assortmentDao()
        val authPairDao = sollarixDatabase.authPairDao()
        val buildingAccessOptionDao = sollarixDatabase.buildingAccessOptionDao()
        val buildingDao = sollarixDatabase.buildingDao()
        val retentionEventDao = sollarixDatabase.retentionEventDao()
        val deviceDao = sollarixDatabase.deviceDao()
        val doorCodeDao = sollarixDatabase.doorCodeDao()
        val eventTypeDao = sollarixDatabase.eventTypeDao()
        val featureDao = sollarixDatabase.featureDao()
        val featureTypeTriggerDao = sollarixDatabase.featureTypeTriggerDao()
        val guestDao = sollarixDatabase.guestDao()
        val hubDao = sollarixDatabase.hubDao()
        val integrationDao = sollarixDatabase.integrationDao()
        val notificationDao = sollarixDatabase.notificationDao()
        val notificationPreferenceDao = sollarixDatabase.notificationPreferenceDao()
        val oAuthDao = sollarixDatabase.oAuthDao()
        val deviceRetentionDao = sollarixDatabase.deviceRetentionDao()
        val recentRoutineDao = sollarixDatabase.recentRoutineDao()
        val residencyDao = sollarixDatabase.residencyDao()
        val roomDao = sollarixDatabase.roomDao()
        val routineActionDao = sollarixDatabase.routineActionDao()
        val routineDao = sollarixDatabase.routineDao()
        val routineTriggerDao = sollarixDatabase.routineTriggerDao()
        val saltoSvnMobileKeyDao = sollarixDatabase.saltoSvnMobileKeyDao()
        val sceneActionDao = sollarixDatabase.sceneActionDao()
        val baseSceneDao = sollarixDatabase.baseSceneDao()
        val unitDao = sollarixDatabase.unitDao()
        val retentionPolicyDao = sollarixDatabase.retentionPolicyDao()
        val virtualKeyAccessOptionDao = sollarixDatabase.virtualKeyAccessOptionDao()
        val virtualKeyDao = sollarixDatabase.virtualKeyDao()

        authRepository = DefaultAuthRepository(
            context,
            onSollarixSdkLogoutListener,
            authService,
            oAuthService,
            mobileDevicesService,
            accountDao,
            authDeviceDao,
            assortmentDao,
            authPairDao,
            buildingAccessOptionDao,
            buildingDao,
            retentionEventDao,
            deviceDao,
            doorCodeDao,
            eventTypeDao,
            featureDao,
            featureTypeTriggerDao,
            guestDao,
            hubDao,
            integrationDao,
            notificationDao,
            notificationPreferenceDao,
            oAuthDao,
            deviceRetentionDao,
            recentRoutineDao,
            residencyDao,
            roomDao,
            routineActionDao,
            routineDao,
            routineTriggerDao,
            saltoSvnMobileKeyDao,
            sceneActionDao,
            baseSceneDao,
            unitDao,
            retentionPolicyDao,
            virtualKeyAccessOptionDao,
            virtualKeyDao,
            authInterceptorDispatcher,
            devicesWithFeaturesLiveData,
            featureRepositorySharedPreferences,
            mqttConnectionStatusLiveData,
            mobileDevicesRepositorySharedPreferences,
            roomsLiveData,
            pendingRoutineLiveData,
            routinesLiveData,
            pendingSceneLiveData,
            scenesLiveData,
            scenesRefreshLiveData,
            triggerRepositoryPendingRoutineTriggerDeletionsLiveData,
            unitRepositorySharedPreferences,
            resourceLongLiveData,
            residenciesLiveData,
            pendingVirtualKeyLiveData
        )
    }

    /**
     * Depends on unitRepository and on buildingService from the authenticated client.
     */
    private fun initBuildingRepository() {
        val buildingDao = sollarixDatabase.buildingDao()

        buildingRepository = BuildingRepositoryImpl(
            unitRepository,
            buildingService,
            buildingDao,
            authInterceptorDispatcher
        )
    }

    /**
     * Takes assortmentRepository, roomRepository and unitRepository, so initialize places it after
     * initRoomRepository. It also shares devicesWithFeaturesLiveData with the auth repository.
     */
    private fun initDeviceRepository() {
        val deviceDao = sollarixDatabase.deviceDao()
        val doorCodeDao = sollarixDatabase.doorCodeDao()
        val featureDao = sollarixDatabase.featureDao()
        val saltoSvnMobileKeyDao = sollarixDatabase.saltoSvnMobileKeyDao()

        deviceRepository = DeviceRepositoryImpl(
            deviceDao,
            doorCodeDao,
            featureDao,
            saltoSvnMobileKeyDao,
            accessManagementService,
            deviceService,
            featureService,
            saltoSvnService,
            assortmentRepository,
            roomRepository,
            unitRepository,
            authInterceptorDispatcher,
            devicesWithFeaturesLiveData
        )
    }

    /**
     * Needs only its DAO, eventTypeService and the shared dispatcher.
     */
    private fun initEventTypeRepository() {
        val eventTypeDao = sollarixDatabase.eventTypeDao()

        eventTypeRepository =
            EventTypeRepositoryImpl(
                eventTypeDao,
                eventTypeService,
                authInterceptorDispatcher
            )
    }

    /**
     * Shares mqttConnectionStatusLiveData and the feature preferences with DefaultAuthRepository,
     * and needs unitRepository plus the certificate, device and feature services.
     */
    private fun initFeatureRepository() {
        val context = application.applicationContext

        val deviceDao = sollarixDatabase.deviceDao()
        val doorCodeDao = sollarixDatabase.doorCodeDao()
        val featureDao = sollarixDatabase.featureDao()
        val hubDao = sollarixDatabase.hubDao()

        featureRepository = DefaultFeatureRepository(
            context,
            deviceDao,
            doorCodeDao,
            featureDao,
            hubDao,
            unitRepository,
            certificateService,
            deviceService,
            featureService,
            authInterceptorDispatcher,
            featureRepositorySharedPreferences,
            mqttConnectionStatusLiveData
        )
    }

    /**
     * Takes virtualKeyRepository and unitRepository, so it must follow initVirtualKeyRepository
     * and initUnitRepository.
     */
    private fun initGuestRepository() {

        val buildingAccessOptionDao = sollarixDatabase.buildingAccessOptionDao()
        val guestDao = sollarixDatabase.guestDao()
        val virtualKeyAccessOptionDao = sollarixDatabase.virtualKeyAccessOptionDao()
        val virtualKeyDao = sollarixDatabase.virtualKeyDao()
        guestRepository = GuestRepositoryImpl(
            authInterceptorDispatcher,
            buildingAccessOptionDao,
            guestDao,
            virtualKeyAccessOptionDao,
            virtualKeyDao,
            unitRepository,
            virtualKeyRepository,
            accessManagementService,
            unitService
        )
    }

    /**
     * Must precede every step that asks sollarixDatabase for a DAO, including
     * initAuthenticatedServices.
     */
    private fun initDatabase() {
        sollarixDatabase = AppModule.provideDatabase(application)
    }

    /**
     * Uses mobileDevicesService from the client without auth together with the auth pair and OAuth
     * DAOs and its own preference file.
     */
    private fun initMobileDevicesRepository() {

        val authPairDao = sollarixDatabase.authPairDao()
        val oAuthDao = sollarixDatabase.oAuthDao()

        mobileDevicesRepository = MobileDevicesRepositoryImpl(
            authPairDao,
            oAuthDao,
            mobileDevicesService,
            mobileDevicesRepositorySharedPreferences,
            authInterceptorDispatcher
        )
    }

    /**
     * Reads baseInterceptor, so initBaseInterceptor must run first. It builds no authenticator, so
     * calls through these three services are not sent through AuthInterceptor or
     * TokenAuthenticator.
     */
    private fun initUnauthenticatedServices() {
        val okHttpClientWithoutAuth = AppModule.provideHttpClient(
            httpClientConfig,
            baseInterceptor,
            stethoInterceptor
        )
        retrofitWithoutAuth = AppModule.provideRetrofit(
            application,
            okHttpClientWithoutAuth,
            converterSettings,
            gsonConverterFactory,
            callAdapterFactory
        )
        authService = retrofitWithoutAuth.create(AuthService::class.java)
        oAuthService = retrofitWithoutAuth.create(OAuthService::class.java)
        mobileDevicesService = retrofitWithoutAuth.create(MobileDevicesService::class.java)
    }

    /**
     * Depends on unitRepository and notificationService.
     */
    private fun initNotificationRepository() {
        val notificationDao = sollarixDatabase.notificationDao()
        val notificationPreferenceDao = sollarixDatabase.notificationPreferenceDao()

        notificationRepository = NotificationRepositoryImpl(
            unitRepository,
            notificationDao,
            notificationPreferenceDao,
            notificationService,
            authInterceptorDispatcher
        )
    }

    /**
     * Needs accountRepository and retentionService, so it must come after initAccountRepository.
     * Despite the name it assigns no repository field.
     */
    private fun initRetentionRepository() {
        val retentionEventDao = sollarixDatabase.retentionEventDao()
        val retentionPolicyDao = sollarixDatabase.retentionPolicyDao()

        // Only constructed; no reference to the cleaner is kept.
        RetentionCleaner(
            retentionEventDao,
            retentionPolicyDao,
            retentionService,
            accountRepository,
            authInterceptorDispatcher
        )
    }

    /**
     * Shares roomsLiveData with DefaultAuthRepository; it needs unitRepository and the room and
     * unit services.
     */
    private fun initRoomRepository() {
        val assortmentDao = sollarixDatabase.assortmentDao()
        val deviceDao = sollarixDatabase.deviceDao()
        val featureDao = sollarixDatabase.featureDao()
        val roomDao = sollarixDatabase.roomDao()

        roomRepository = RoomRepositoryImpl(
            assortmentDao,
            deviceDao,
            featureDao,
            roomDao,
            unitRepository,
            roomService,
            unitService,
            authInterceptorDispatcher,
            roomsLiveData
        )
    }

    /**
     * Takes the action, device, feature, room and unit repositories, so in initialize it runs
     * after initDeviceRepository. It also receives the pending trigger deletion LiveData that the
     * trigger repository wraps, so both see the same list.
     */
    private fun initRoutineRepository() {
        val assortmentDao = sollarixDatabase.assortmentDao()
        val featureTypeTriggerDao = sollarixDatabase.featureTypeTriggerDao()
        val recentRoutineDao = sollarixDatabase.recentRoutineDao()
        val routineActionDao = sollarixDatabase.routineActionDao()
        val routineDao = sollarixDatabase.routineDao()
        val routineTriggerDao = sollarixDatabase.routineTriggerDao()

        routineRepository = RoutineRepositoryImpl(
            assortmentDao,
            featureTypeTriggerDao,
            recentRoutineDao,
            routineActionDao,
            routineDao,
            routineTriggerDao,
            actionRepository,
            deviceRepository,
            featureRepository,
            roomRepository,
            unitRepository,
            actionService,
            triggerService,
            unitService,
            authInterceptorDispatcher,
            pendingRoutineLiveData,
            routinesLiveData,
            triggerRepositoryPendingRoutineTriggerDeletionsLiveData
        )
    }

    /**
     * Needs the action, assortment, feature and unit repositories and shares the three scene
     * LiveData holders with DefaultAuthRepository.
     */
    private fun initSceneRepository() {
        val assortmentDao = sollarixDatabase.assortmentDao()
        val sceneActionDao = sollarixDatabase.sceneActionDao()
        val baseSceneDao = sollarixDatabase.baseSceneDao()

        sceneRepository = SceneRepositoryImpl(
            assortmentDao,
            sceneActionDao,
            baseSceneDao,
            sceneService,
            unitService,
            actionRepository,
            assortmentRepository,
            featureRepository,
            unitRepository,
            authInterceptorDispatcher,
            pendingSceneLiveData,
            scenesLiveData,
            scenesRefreshLiveData
        )
    }

    /**
     * Only three of the four AppModule results are stored; each stored file backs one lateinit
     * preference field.
     */
    private fun initSharedPreferences() {
        val context = application.applicationContext

        AppModule.provideDevicePreferences(context)
        featureRepositorySharedPreferences = AppModule.provideFeaturePreferences(context)
        unitRepositorySharedPreferences = AppModule.provideUnitPreferences(context)
        mobileDevicesRepositorySharedPreferences = AppModule.provideMobileDevicesPreferences(
            context
        )
    }

    /**
     * Wraps only the shared pending deletion LiveData; it takes no DAO, service or dispatcher.
     */
    private fun initTriggerRepository() {
        triggerRepository =
            PendingRoutineTriggerDeletionRepository(triggerRepositoryPendingRoutineTriggerDeletionsLiveData)
    }

    /**
     * Needs accountRepository, so it follows initAccountRepository. Most later steps take
     * unitRepository, so it must come before them.
     */
    private fun initUnitRepository() {
        val assortmentDao = sollarixDatabase.assortmentDao()
        val buildingAccessOptionDao = sollarixDatabase.buildingAccessOptionDao()
        val hubDao = sollarixDatabase.hubDao()
        val residencyDao = sollarixDatabase.residencyDao()
        val saltoSvnMobileKeyDao = sollarixDatabase.saltoSvnMobileKeyDao()
        val unitDao = sollarixDatabase.unitDao()

        unitRepository = UnitRepositoryImpl(
            accountRepository,
            assortmentDao,
            buildingAccessOptionDao,
            hubDao,
            residencyDao,
            saltoSvnMobileKeyDao,
            unitDao,
            assortmentService,
            buildingService,
            unitService,
            authInterceptorDispatcher,
            unitRepositorySharedPreferences,
            resourceLongLiveData,
            residenciesLiveData
        )
    }

    /**
     * Shares pendingVirtualKeyLiveData with DefaultAuthRepository and must run before
     * initGuestRepository, which takes this repository.
     */
    private fun initVirtualKeyRepository() {
        val buildingAccessOptionDao = sollarixDatabase.buildingAccessOptionDao()
        val virtualKeyAccessOptionDao = sollarixDatabase.virtualKeyAccessOptionDao()
        val virtualKeyDao = sollarixDatabase.virtualKeyDao()

        virtualKeyRepository = VirtualKeyRepositoryImpl(
            buildingAccessOptionDao,
            virtualKeyAccessOptionDao,
            virtualKeyDao,
            accessManagementService,
            authInterceptorDispatcher,
            pendingVirtualKeyLiveData
        )
    }

    /**
     * Each step reads fields assigned by earlier steps, so moving a call ahead of its dependencies
     * throws UninitializedPropertyAccessException. A second call reassigns every lateinit field
     * with new objects, while the val LiveData holders, the dispatcher and the shared factories
     * keep the same instances.
     */
    fun initialize(
        application: Application,
        clientName: String,
        onSollarixSdkLogoutListener: AuthRepository.OnLogoutListener
    ) {
        this.application = application
        this.onSollarixSdkLogoutListener = onSollarixSdkLogoutListener
        // Runs before any preferences, database or network setup.
        LibraryInit.init(application.applicationContext)
        initSharedPreferences()
        initDatabase()
        initBaseInterceptor(clientName)
        initUnauthenticatedServices()
        // Placed between the two client steps because it needs the services without auth, and
        // initAuthenticatedServices needs authRepository for TokenAuthenticator.
        initAuthRepository()
        initAuthenticatedServices(clientName)
        initAccountRepository()
        // From here on, order follows constructor needs: unit needs account, building and
        // assortment need unit, and guest needs virtual key.
        initUnitRepository()
        initBuildingRepository()
        initActionRepository()
        initAssortmentRepository()
        initEventTypeRepository()
        initFeatureRepository()
        initVirtualKeyRepository()
        initGuestRepository()
        initMobileDevicesRepository()
        initNotificationRepository()
        // Placed after initAccountRepository because the retention cleaner takes
        // accountRepository.
        initRetentionRepository()
        initRoomRepository()
        // Runs after the room and assortment repositories, which it takes.
        initDeviceRepository()
        initTriggerRepository()
        // Runs after the action, device, feature and room repositories, which it takes. The scene
        // step likewise needs action, assortment and feature.
        initRoutineRepository()
        initSceneRepository()
    }
}
