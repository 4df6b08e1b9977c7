/*
 * Turns an email into the Base64 text of the SHA-256 digest of its trimmed, lowercased form; if
 * hashing throws, the error is logged and null is returned.
 */
package pl.wp.pocztao2.utils.ads

import java.security.MessageDigest
import java.util.Base64

import pl.wp.scriptorium.logThrowableWithTag

class GenerateHashedEmailForAds {

    fun hashEmail(email: String): String? = runCatching {
        sha256Digest(email).toBase64()
    }.onFailure {
        it.logThrowableWithTag(this)
    }.getOrNull()

    private fun sha256Digest(email: String): ByteArray {
        val normalizedEmail = email.trim()
            .lowercase()
        return MessageDigest.getInstance("SHA-256").digest(normalizedEmail.toByteArray())
    }

    private fun ByteArray.toBase64(): String {
        return Base64.getEncoder().encodeToString(this)
    }
}
