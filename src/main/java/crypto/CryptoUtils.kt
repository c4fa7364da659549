package crypto

import android.content.Context
import com.sollarix.core.service.response.MobileCertificateResponse
import java.security.KeyStore
import javax.crypto.spec.SecretKeySpec

/** Keeps this phone's live-update certificate (from CertificateService) in private storage and hands it out as a KeyStore. */
object CryptoUtils {
    private const val PREFS = "sollarixAwsIotCredentials"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun awsKeystoreIsPresent(context: Context): Boolean = prefs(context).contains("certificatePem")

    fun saveAwsIotCredentials(context: Context, response: MobileCertificateResponse) {
        prefs(context).edit().putString("certificatePem", response.certificatePem).putString("privateKey", response.privateKey).commit()
    }

    fun clearAwsIotCredentials(context: Context) {
        prefs(context).edit().clear().commit()
    }

    fun getAwsIotKeyStore(context: Context): KeyStore {
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val protection = KeyStore.PasswordProtection(CharArray(0))
        listOf("certificatePem", "privateKey").forEach { name ->
            val bytes = (prefs(context).getString(name, null) ?: return@forEach).toByteArray()
            keyStore.setEntry(name, KeyStore.SecretKeyEntry(SecretKeySpec(bytes, "HmacSHA256")), protection)
        }
        return keyStore
    }
}
