package com.welravia.mainapp

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.welravia.mainapp.core.model.AppRealmMigration
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.NotificationHelper
import com.welravia.mainapp.core.utils.makeLoginIntent
import com.welravia.mainapp.fcm.BLPushNotifications
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.WebConfig
import com.welravia.mainapp.network.serverUrl
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.sollarix.model.SollarixRepository
import settings.DevSettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollarix.core.external.SollarixCore
import com.sollarix.core.repository.auth.AuthRepository
import id.KeyService
import io.realm.Realm
import io.realm.RealmConfiguration
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory

/**
 * The Application: sets up Koin, Realm, the API clients, WorkManager and Sentry, and holds what
 * the rest of the app reaches through it (session end, notification helper, analytics ...).
 */
open class BLApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        KoinHelper.initKoin(this)
        // The web module pages' key and IV: NetworkUtils seals their gateway tokens with them (the web gateway holds the same).
        org.koin.java.KoinJavaComponent.get(androidx.security.crypto.EncryptedSharedPreferences::class.java).edit()
            .putString("web_module.secret_key", getString(com.welravia.src.R.string.web_module_secret_key))
            .putString("web_module.iv", getString(com.welravia.src.R.string.web_module_iv)).apply()
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().schemaVersion(28).migration(AppRealmMigration()).build()
        )
        val environment = DevSettingsStore.environment().get()
        BLClientOld.initialize(WebConfig(environment, DevSettingsStore.selectedWebServiceBranch().get()))
        BLClient.initialize(environment, DevSettingsStore.selectedBranch().get())
        try {
            WorkManager.initialize(this, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Already initialized (by WorkManager's startup initializer, or by the process that hosts the app).
        }
        // With the server setting, error reports and feedback go to that server's store (DSN http://key@host:port/projectId).
        Sentry.init(System.getProperty("app.server.url")?.let { serverUrl(it).replaceFirst("://", "://app@") + "1" }, AndroidSentryClientFactory(this))
        // SollarixCore starts here, on the main thread: its repositories create Handlers on this Looper.
        sollarixCore
    }

    /** Ends the session: stays in place for the calls that used to go through a session component. */
    class Session {
        fun clear() = logout()
        fun clearSession() = logout()
    }

    /** In-memory state of the signed-in user beyond what BLClient's logout clears itself: the smart-home devices cached for the unit. */
    class AppState {
        fun reset() {
            SollarixRepository.devicesById = emptyMap()
        }
    }

    companion object {
        lateinit var instance: BLApplication
            private set

        val appContext: Context
            get() = instance.applicationContext

        val appState = AppState()
        val session = Session()
        val component = session

        val notificationHelper: NotificationHelper by lazy { NotificationHelper(appContext) }
        val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }
        val keyService: KeyService by lazy { KeyService(appContext) }
        val sollarixCore: SollarixCore by lazy {
            SollarixCore().apply {
                initialize(instance, appContext.packageName, object : AuthRepository.OnLogoutListener {
                    // The smart-home screens hear of the ended session as of a new one (OAuthPresenter sends it on sign-in).
                    override fun onLogoutProcessed() {
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("com.welravia.src.sollarix_login_info_changed"))
                    }
                })
            }
        }

        /** Ends the session and shows Login. */
        @JvmStatic
        fun logout() {
            BLClient.logoutAll()
            BLClient.clearAuthTokens()
            ModelRegistry.INSTANCE.resetAll()
            BLPushNotifications.resetPushNotifications()
            appContext.startActivity(makeLoginIntent())
        }
    }
}
