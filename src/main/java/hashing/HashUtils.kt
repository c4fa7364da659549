package hashing

import java.security.MessageDigest

object HashUtils {
    /** SHA-256 of the UTF-8 text as lower-case hex. */
    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
