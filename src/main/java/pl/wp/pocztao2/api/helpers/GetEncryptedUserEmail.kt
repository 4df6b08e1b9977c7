/*
 * Encrypts a user's e-mail address with password-based encryption and returns the ciphertext as
 * Base64 text. The password, salt and iteration count are fixed in the companion object.
 */
package pl.wp.pocztao2.api.helpers

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

class GetEncryptedUserEmail {
    companion object {
        private val password = "PBE_PASSWORD_PLACEHOLDER".toCharArray()
        private val salt =
            byteArrayOf(
                // salt
                0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
                0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
            )
    }

    /**
     * Encrypts the e-mail with PBEWithMD5AndDES and returns the result Base64-encoded.
     */
    fun encryptEmail(userEmail: String): String {
        return try {
            val bytes = userEmail.toByteArray(StandardCharsets.UTF_8)

            val factory =
                SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            // The iteration count of 30 must match the one in PBEParameterSpec below, because the
            // key and the cipher parameters are built from the same password, salt and count.
            val key = factory.generateSecret(PBEKeySpec(password, salt, 30))
            val pbeParamSpec = PBEParameterSpec(salt, 30)
            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, pbeParamSpec)
            // NO_WRAP keeps the Base64 output on a single line with no newline characters.
            val encodedBytes = Base64.encode(pbeCipher.doFinal(bytes), Base64.NO_WRAP)
            String(
                encodedBytes,
                StandardCharsets.UTF_8,
            )
        } catch (e: Exception) {
            // Any failure, such as an unavailable algorithm, is rethrown as a RuntimeException
            // that carries the original exception as its cause.
            throw RuntimeException(e)
        }
    }
}
