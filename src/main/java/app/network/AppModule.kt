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
import security.KeyFileLoader
import java.net.CookieManager
import java.net.CookiePolicy
import com.commonsware.cwac.saferoom.SafeHelperFactory
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.welravia.mainapp.network.serverUrl

object AppModule {

    /**
     * Client for unauthenticated calls: cookies plus client info headers, with no authenticator,
     * so a 401 reaches the caller unchanged.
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
     * OkHttp calls the authenticator on a 401 and retries with the request it returns; the
     * interceptor adds credentials to every outgoing request.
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

    fun provideRetrofit(
        context: Context,
        httpClient: OkHttpClient,
        nullOnEmptyConverterFactory: NullOnEmptyConverterFactory,
        gsonConverterFactory: GsonConverterFactory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory,
    ): Retrofit {
        // Retrofit asks converter factories in registration order, so NullOnEmptyConverterFactory
        // must stay before Gson to see empty bodies first. Retrofit rejects a base URL whose path
        // does not end in '/'.
        return Retrofit.Builder()
            .baseUrl(serverUrl(context.getString(R.string.base_url)))
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(gsonConverterFactory)
            .client(httpClient)
            .build()
    }

    private fun buildOkHttpBuilder(
        cookieJar: JavaNetCookieJar,
        stethoInterceptor: StethoInterceptor?
    ): OkHttpClient.Builder {
        // stethoInterceptor is accepted but not added to the client.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
    }

    fun provideCookieJar(): JavaNetCookieJar {
        // ACCEPT_ALL stores cookies from any host. Passing one jar to both clients lets them share
        // the same session cookies.
        val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
        return JavaNetCookieJar(cookieManager)
    }

    fun provideDatabase(context: Context): SollarixDatabase {
        val encryptionKey = loadEncryptionKey(context)
        val factory = SafeHelperFactory(encryptionKey)
        // Wipes the loaded key from this array; must stay after the factory is constructed.
        encryptionKey.fill('\u0000')
        // The file name is the on-disk database; renaming it leaves existing data behind. Every
        // schema step must be listed, since Room needs an unbroken migration path from the
        // installed version and fails to open otherwise. Append the next step when the schema
        // version rises.
        return Room.databaseBuilder(context, SollarixDatabase::class.java, "sollarix_database")
            .openHelperFactory(factory)
            .addMigrations(
                DatabaseMigrations.getMigration1To2(),
                DatabaseMigrations.getMigration2To3(),
                DatabaseMigrations.getMigration3To4(),
                DatabaseMigrations.getMigration4To5(),
                DatabaseMigrations.getMigration5To6(),
                DatabaseMigrations.getMigration6To7(),
                DatabaseMigrations.getMigration7To8(),
                DatabaseMigrations.getMigration8To9(),
                DatabaseMigrations.getMigration9To10(),
                DatabaseMigrations.getMigration10To11(),
                DatabaseMigrations.getMigration11To12(),
                DatabaseMigrations.getMigration12To13(),
                DatabaseMigrations.getMigration13To14(),
                DatabaseMigrations.getMigration14To15(),
                DatabaseMigrations.getMigration15To16(),
                DatabaseMigrations.getMigration16To17(),
                DatabaseMigrations.getMigration17To18(),
                DatabaseMigrations.getMigration18To19(),
                DatabaseMigrations.getMigration19To20(),
                DatabaseMigrations.getMigration20To21(),
                DatabaseMigrations.getMigration21To22(),
                DatabaseMigrations.getMigration22To23(),
                DatabaseMigrations.getMigration23To24(),
                DatabaseMigrations.getMigration24To25(),
                DatabaseMigrations.getMigration25To26(),
                DatabaseMigrations.getMigration26To27(),
                DatabaseMigrations.getMigration27To28(),
                DatabaseMigrations.getMigration28To29(),
                DatabaseMigrations.getMigration29To30(),
                DatabaseMigrations.getMigration30To31(),
                DatabaseMigrations.getMigration31To32(),
                DatabaseMigrations.getMigration32To33(),
                DatabaseMigrations.getMigration33To34(),
                DatabaseMigrations.getMigration34To35(),
                DatabaseMigrations.getMigration35To36(),
                DatabaseMigrations.getMigration36To37(),
                DatabaseMigrations.getMigration37To38(),
                DatabaseMigrations.getMigration38To39(),
                DatabaseMigrations.getMigration39To40(),
                DatabaseMigrations.getMigration40To41(),
                DatabaseMigrations.getMigration41To42(),
                DatabaseMigrations.getMigration42To43(),
                DatabaseMigrations.getMigration43To44(),
            )
            .build()
    }

    fun getAppVersionName(context: Context): String {
        // Flags 0 request no extra PackageInfo fields; only versionName is read.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    fun provideDevicePreferences(context: Context): SharedPreferences {
        // Each repository has its own preferences file. These names are file names on disk, so
        // renaming one loses stored values. MODE_PRIVATE limits access to this app.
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
 * Returned as a CharArray so the caller can overwrite it after use.
 */
private fun loadEncryptionKey(context: Context): CharArray {
    return KeyFileLoader.readKey(context, "sollarix_database_encryption_key.txt")
}
