/*
 * Assembles the app's networking and storage objects: two OkHttp clients built from the same
 * cookie-jar-only base builder, a Retrofit instance over whichever client is passed in, an
 * encrypted Room database, and four private SharedPreferences files. The plain client adds the
 * client-info interceptor, while the authenticated client adds the auth interceptor and a token
 * authenticator. The object keeps no state, so apart from SharedPreferences, which Android caches
 * by file name, each call builds new objects. Both clients share cookies only when they are given
 * the same provideCookieJar result.
 */
package app.network

import adapters.LiveDataCallAdapterFactory
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.auth.TokenAuthenticator
import app.db.migrations.DatabaseMigrations
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.ClientInfoInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.sollarix.core.R
import com.sollarix.core.repository.db.SollarixDatabase
import com.welravia.mainapp.network.serverUrl
import security.KeyFileLoader
import java.net.CookieManager
import java.net.CookiePolicy
import com.commonsware.cwac.saferoom.SafeHelperFactory
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppModule {

    /**
     * The client-info interceptor is added after the cookie jar is set, so every request through
     * this client carries it, but this client has no authenticator for 401 responses.
     */
    fun provideHttpClient(
        cookieJar: JavaNetCookieJar,
        baseInterceptor: ClientInfoInterceptor,
        stethoInterceptor: StethoInterceptor?
    ): OkHttpClient {
        return buildOkHttpBuilder(cookieJar, stethoInterceptor)
            .addInterceptor(baseInterceptor)
            .build()
    }

    /**
     * The auth interceptor runs on every request, while OkHttp calls tokenAuthenticator only after
     * a 401 response; the authenticator returns either a request to retry or null to stop.
     */
    fun provideAuthHttpClient(
        cookieJar: JavaNetCookieJar,
        provideAuthInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        stethoInterceptor: StethoInterceptor?
    ): OkHttpClient {
        return buildOkHttpBuilder(cookieJar, stethoInterceptor)
            .addInterceptor(provideAuthInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * Retrofit tries converter factories in the order they are registered, so
     * NullOnEmptyConverterFactory sees each response body first. It turns a zero-length body into
     * null and passes every other body on to the Gson converter through nextResponseBodyConverter.
     */
    fun provideRetrofit(
        context: Context,
        httpClient: OkHttpClient,
        nullOnEmptyConverterFactory: NullOnEmptyConverterFactory,
        gsonConverterFactory: GsonConverterFactory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory,
    ): Retrofit {
        // When the app.server.url system property is set, a fixed path segment ending in a slash
        // is appended to the resolved URL. Retrofit requires a base URL whose path ends in a
        // slash.
        return Retrofit.Builder()
            .baseUrl(serverUrl(context.getString(R.string.base_url)) + if (System.getProperty("app.server.url") != null) "sollarix/" else "")
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(gsonConverterFactory)
            .client(httpClient)
            .build()
    }

    /**
     * Both client methods start from this builder, so anything set here applies to both clients,
     * while their interceptors and authenticator are layered on top by the callers.
     */
    private fun buildOkHttpBuilder(
        cookieJar: JavaNetCookieJar,
        stethoInterceptor: StethoInterceptor?
    ): OkHttpClient.Builder {
        // stethoInterceptor is accepted but not added to the client.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
    }

    fun provideCookieJar(): JavaNetCookieJar {
        // The default java.net.CookieManager keeps cookies in memory only, so they last for the
        // process's lifetime, and ACCEPT_ALL stores cookies from any host.
        val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
        return JavaNetCookieJar(cookieManager)
    }

    /**
     * Opens the database through SafeHelperFactory's encrypted open helper, keyed with the
     * contents of the key file.
     */
    fun provideDatabase(context: Context): SollarixDatabase {
        val encryptionKey = loadEncryptionKey(context)
        val factory = SafeHelperFactory(encryptionKey)
        // Overwrites the key characters in this array once the factory has been built from them,
        // so the array returned by loadEncryptionKey does not keep the key after this method.
        encryptionKey.fill('\u0000')
        // Room chains these steps from the stored schema version up to the version declared on
        // SollarixDatabase. For example, if that version is 44, a version-40 file runs 40To41,
        // 41To42, 42To43 and 43To44 in turn. Without a complete path Room refuses to open the
        // database, so each new schema version needs its step appended here.
        return Room.databaseBuilder(context, SollarixDatabase::class.java, "sollarix_database")
            .openHelperFactory(factory)
            .addMigrations(
                DatabaseMigrations.migration1To2,
                DatabaseMigrations.migration2To3,
                DatabaseMigrations.migration3To4,
                DatabaseMigrations.migration4To5,
                DatabaseMigrations.migration5To6,
                DatabaseMigrations.migration6To7,
                DatabaseMigrations.migration7To8,
                DatabaseMigrations.migration8To9,
                DatabaseMigrations.migration9To10,
                DatabaseMigrations.migration10To11,
                DatabaseMigrations.migration11To12,
                DatabaseMigrations.migration12To13,
                DatabaseMigrations.migration13To14,
                DatabaseMigrations.migration14To15,
                DatabaseMigrations.migration15To16,
                DatabaseMigrations.migration16To17,
                DatabaseMigrations.migration17To18,
                DatabaseMigrations.migration18To19,
                DatabaseMigrations.migration19To20,
                DatabaseMigrations.migration20To21,
                DatabaseMigrations.migration21To22,
                DatabaseMigrations.migration22To23,
                DatabaseMigrations.migration23To24,
                DatabaseMigrations.migration24To25,
                DatabaseMigrations.migration25To26,
                DatabaseMigrations.migration26To27,
                DatabaseMigrations.migration27To28,
                DatabaseMigrations.migration28To29,
                DatabaseMigrations.migration29To30,
                DatabaseMigrations.migration30To31,
                DatabaseMigrations.migration31To32,
                DatabaseMigrations.migration32To33,
                DatabaseMigrations.migration33To34,
                DatabaseMigrations.migration34To35,
                DatabaseMigrations.migration35To36,
                DatabaseMigrations.migration36To37,
                DatabaseMigrations.migration37To38,
                DatabaseMigrations.migration38To39,
                DatabaseMigrations.migration39To40,
                DatabaseMigrations.migration40To41,
                DatabaseMigrations.migration41To42,
                DatabaseMigrations.migration42To43,
                DatabaseMigrations.migration43To44,
            )
            .build()
    }

    fun getAppVersionName(context: Context): String {
        // A null versionName is returned as an empty string, so callers always receive non-null
        // text.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Each preferences method uses its own file name with MODE_PRIVATE, so the four stores never
     * share keys.
     */
    fun provideDevicePreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "deviceRepositorySharedPreferences",
            Context.MODE_PRIVATE
        )
    }

    fun provideFeaturePreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "featureRepositorySharedPreferences",
            Context.MODE_PRIVATE
        )
    }

    fun provideMobileDevicesPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "mobileDevicesRepositorySharedPreferences",
            Context.MODE_PRIVATE
        )
    }

    fun provideUnitPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "unitRepositorySharedPreferences",
            Context.MODE_PRIVATE
        )
    }
}

/**
 * Reads the database key from a fixed file name through KeyFileLoader. provideDatabase clears the
 * returned array after use, so each database build reads the key again.
 */
private fun loadEncryptionKey(context: Context): CharArray {
    return KeyFileLoader.readKey(context, "sollarix_database_encryption_key.txt")
}
