package hashing

import java.security.MessageDigest

/**
 * SHA-256 of UTF-8 text as lower-case hex (the lock OTPs).
 */
object HashUtils {
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun sha256(text: String): String = hash(text)
}
