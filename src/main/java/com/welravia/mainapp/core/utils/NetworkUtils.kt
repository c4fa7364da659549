/*
 * Builds encrypted Base64 tokens that open web module pages, checks connectivity, and pulls file
 * names from URLs and Content-Disposition headers. Each token builder formats a tilde-separated
 * parameter string stamped with the current time. It reads the key and IV from
 * EncryptedSharedPreferences through a throwaway Koin component and passes all three to
 * encryptParams, which URL-encodes the text and then AES-CBC encrypts it. The three builders share
 * this sequence, so changes to the format or keys must be made in each of them.
 */
package com.welravia.mainapp.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import com.welravia.mainapp.modules.model.Module
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Check if the network is connected or not.
 */
fun isNetworkConnected(): Boolean {
    val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no default network, and the null check turns that
    // into false.
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Get encrypted token string which will direct to the page of the given module
 */
fun getEncryptedTokenForModule(
    type: Module.Type,
    websiteLoginToken: String,
    appId: String
): String {
    // format: UID=[website login token]~WM=[module code]~TS=[current date:current 24 time]~APPID=[app id]
    // modules code: documents (DOCLIB), residents ID (RESID), car valet (VALET)
    val formatter = SimpleDateFormat("yyyyMMdd:HHmmss", Locale.ENGLISH)
    // The stamp uses the device's default time zone and comes out as eight date digits, a colon,
    // then six digits of 24-hour time.
    val timestamp = formatter.format(Calendar.getInstance().time)
    val moduleName = when (type) {
        Module.Type.RESIDENT_ID -> "RESID"
        Module.Type.CAR_VALET -> "VALET"
        Module.Type.MY_ACCOUNT -> "ACCNT"
        Module.Type.PAYMENTS -> "PMNTS"
        Module.Type.COUNT_ME_IN -> "CNTMN"
        Module.Type.EVENTS_CALENDAR -> "CALND"
        Module.Type.REFER_A_FRIEND -> "RFRFR"
        Module.Type.SANDO -> "SANDO"
        else -> "DOCLIB"
    }
    val rawVariables = String.format(
        "UID=%s~WM=%s~TS=%s~APPID=%s",
        websiteLoginToken,
        moduleName,
        timestamp,
        appId
    )
    // The anonymous KoinComponent gives this top-level function the injected preferences, and the
    // lazy inject resolves when resolve() is called.
    val koin = object : KoinComponent {
        private val preferences by inject<EncryptedSharedPreferences>()
        fun resolve(): EncryptedSharedPreferences = preferences
    }.resolve()
    // The strings become bytes through the default charset. AES needs a 16, 24 or 32-byte key and
    // CBC a 16-byte IV, or cipher.init throws.
    val secretKey: ByteArray? = koin.getString("web_module.secret_key", null)?.toByteArray()
    val iv: ByteArray? = koin.getString("web_module.iv", null)?.toByteArray()

    if (secretKey == null || iv == null) throw IllegalArgumentException("secretKey or iv is null")
    return encryptParams(secretKey, iv, rawVariables)
}

/**
 * Get encrypted token string which will direct to new reservation page with specified amenity
 */
fun getEncryptedTokenForAmenityPage(
    amenityId: String,
    websiteLoginToken: String,
    appId: String
): String {
    // format: UID=[website login token]~WM=[module code]~TS=[current date:current 24 time]~APPID=[app id]~AMENITY_ID=[amenity Id]
    val formatter = SimpleDateFormat("yyyyMMdd:HHmmss", Locale.ENGLISH)
    val timestamp = formatter.format(Calendar.getInstance().time)
    val moduleName = "AMNTS_NEWRESERVATION"
    val rawVariables = String.format(
        "UID=%s~WM=%s~TS=%s~APPID=%s~AMENITY_ID=%s",
        websiteLoginToken,
        moduleName,
        timestamp,
        appId,
        amenityId
    )
    val koin = object : KoinComponent {
        private val preferences by inject<EncryptedSharedPreferences>()
        fun resolve(): EncryptedSharedPreferences = preferences
    }.resolve()
    val secretKey: ByteArray? = koin.getString("web_module.secret_key", null)?.toByteArray()
    val iv: ByteArray? = koin.getString("web_module.iv", null)?.toByteArray()

    if (secretKey == null || iv == null) throw IllegalArgumentException("secretKey or iv is null")
    return encryptParams(secretKey, iv, rawVariables)
}

/**
 * Get encrypted token string which will direct to specified reservation page
 */
fun getEncryptedTokenForReservationPage(
    reservationId: String,
    websiteLoginToken: String,
    appId: String
): String {
    // format: UID=[website login token]~WM=[module code]~TS=[current date:current 24 time]~APPID=[app id]~RESERVATION_ID=[reservation Id]
    val formatter = SimpleDateFormat("yyyyMMdd:HHmmss", Locale.ENGLISH)
    val timestamp = formatter.format(Calendar.getInstance().time)
    val moduleName = "AMNTS_VIEWRESERATION"
    val rawVariables = String.format(
        "UID=%s~WM=%s~TS=%s~APPID=%s~RESERVATION_ID=%s",
        websiteLoginToken,
        moduleName,
        timestamp,
        appId,
        reservationId
    )

    val koin = object : KoinComponent {
        private val preferences by inject<EncryptedSharedPreferences>()
        fun resolve(): EncryptedSharedPreferences = preferences
    }.resolve()
    val secretKey: ByteArray? = koin.getString("web_module.secret_key", null)?.toByteArray()
    val iv: ByteArray? = koin.getString("web_module.iv", null)?.toByteArray()

    if (secretKey == null || iv == null) throw IllegalArgumentException("secretKey or iv is null")
    return encryptParams(secretKey, iv, rawVariables)
}

/**
 * Convert the raw string into encrypted one
 */
private fun encryptParams(secretKey: ByteArray, iv: ByteArray, text: String): String {
    // Encoding comes before encryption, so the separators are encrypted as %7E for '~', %3D for
    // '=' and %3A for ':', and spaces as '+'. The receiver must URL-decode after decrypting.
    val inputText = URLEncoder.encode(text, StandardCharsets.UTF_8.name()).toByteArray()
    val key = SecretKeySpec(secretKey, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))

    // Padding fills whole 16-byte blocks, so a 40-byte input gives 48 bytes of ciphertext, which
    // is 64 Base64 characters.
    val encrypted = cipher.doFinal(inputText)
    // Base64.DEFAULT wraps lines at 76 characters and appends a newline, so a token can contain
    // line breaks.
    return Base64.encodeToString(encrypted, Base64.DEFAULT)
}

/**
 * Extract the filename from the url string.
 */
fun extractFilenameFromUrl(url: String): String? {
    return try {
        val matcher = Pattern.compile(".*/([^/]*\\.[^/]*)$").matcher(url)
        if (matcher.find()) return matcher.group(1)
        null
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Extract the filename from the content-disposition string.
 */
fun extractFilenameFromContentDisposition(contentDisposition: String): String? {
    return try {
        // Matching is case-sensitive and only takes a quoted name after attachment. For example,
        // attachment; filename="report.pdf" gives report.pdf, while inline or unquoted forms give
        // null.
        val matcher = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"")
            .matcher(contentDisposition)
        if (matcher.find()) return matcher.group(1)
        null
    } catch (e: IllegalStateException) {
        null
    }
}

fun createDocumentFileName(): String {
    // The name only changes from second to second, so two calls within the same second give the
    // same name.
    return "document_" + Date().formatDateWithPattern("yyyyMMdd_HHmmss")
}
