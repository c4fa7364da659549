/*
 * Stores the certificate and private key from a MobileCertificateResponse as two PEM strings in a
 * private SharedPreferences file. getAwsIotKeyStore rebuilds them on demand into an in-memory
 * PKCS12 KeyStore holding one key entry. saveAwsIotCredentials must run before getAwsIotKeyStore
 * can return a usable store, and clearAwsIotCredentials wipes both strings.
 */
package crypto

import android.content.Context
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper
import com.sollarix.core.service.response.MobileCertificateResponse
import org.bouncycastle.asn1.pkcs.RSAPrivateKey
import org.bouncycastle.util.io.pem.PemReader
import java.io.StringReader
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPrivateCrtKeySpec

/** Keeps this phone's live-update certificate (from CertificateService) in private storage and hands it out as a KeyStore. */
object CryptoUtils {
    private const val PREFS = "sollarixAwsIotCredentials"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Only the certificate entry is checked, not the private key.
     */
    fun awsKeystoreIsPresent(context: Context): Boolean = prefs(context).contains("certificatePem")

    fun saveAwsIotCredentials(context: Context, response: MobileCertificateResponse) {
        // commit writes synchronously, so a following getAwsIotKeyStore reads the new values.
        prefs(context).edit().putString("certificatePem", response.certificatePem).putString("privateKey", response.privateKey).commit()
    }

    fun clearAwsIotCredentials(context: Context) {
        prefs(context).edit().clear().commit()
    }

    /** The certificate (X.509) and its private key (PKCS#1 or PKCS#8 PEM) as one key entry, under the password the MQTT client reads it with. */
    fun getAwsIotKeyStore(context: Context): KeyStore {
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        // If either string is missing, the empty store is returned instead of an error.
        val certificatePem = prefs(context).getString("certificatePem", null) ?: return keyStore
        val privateKeyPem = prefs(context).getString("privateKey", null) ?: return keyStore
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(certificatePem.byteInputStream())
        val pem = PemReader(StringReader(privateKeyPem)).use { it.readPemObject() }
        // A block typed RSA PRIVATE KEY is PKCS#1, which KeyFactory cannot read directly, so its
        // fields are rebuilt as a CRT spec. Any other PEM type is taken as PKCS#8, and
        // generatePrivate throws if the content is not PKCS#8.
        val keySpec = if (pem.type == "RSA PRIVATE KEY") RSAPrivateKey.getInstance(pem.content).run {
            RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2, coefficient)
        } else PKCS8EncodedKeySpec(pem.content)
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec)
        // The entry is stored under the alias certificate, with a chain of this one certificate
        // and the password constant from the AWS IoT helper.
        keyStore.setEntry("certificate", KeyStore.PrivateKeyEntry(privateKey, arrayOf(certificate)),
            KeyStore.PasswordProtection(AWSIotKeystoreHelper.AWS_IOT_INTERNAL_KEYSTORE_PASSWORD.toCharArray()))
        return keyStore
    }
}
