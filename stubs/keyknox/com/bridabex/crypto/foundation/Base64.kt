// Stand-in for the crypto library's Base64: standard Base64 of byte arrays.
package com.bridabex.crypto.foundation

object Base64 {
    @JvmStatic fun encode(data: ByteArray): ByteArray = java.util.Base64.getEncoder().encode(data)
    @JvmStatic fun decode(data: ByteArray): ByteArray = java.util.Base64.getDecoder().decode(data)
}
