/*
 * Checks a Base64 signature string with SHA256withRSA against the RSA public key in the app's
 * public_key.pem asset. A missing asset returns false.
 */
package app.debug

import android.content.Context
import java.io.FileNotFoundException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.io.encoding.Base64

fun verifySignature(context: Context, signature: String): Boolean {
    val signer = Signature.getInstance("SHA256withRSA")

    val contents = context.assets
        .let { try { it.open("public_key.pem") } catch (e: FileNotFoundException) { return false } }
        .bufferedReader()
        .use { it.readText() }

    // Stripping the PEM header, footer and line separators leaves the Base64 body of the X.509
    // key. A malformed body throws instead of returning false.
    val publicKey: PublicKey =
        Base64.Default.decode(
            contents
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace(System.lineSeparator(), "")
                .replace("-----END PUBLIC KEY-----", "")
        ).let {
            X509EncodedKeySpec(it)
        }.let {
            KeyFactory
                .getInstance("RSA")
                .generatePublic(it)
        }

    signer.initVerify(publicKey)

    // Only a signature that fails Base64 decoding maps to false; verify decides the rest.
    return publicKey
        .let { try { Base64.Default.decode(signature) } catch (e: IllegalArgumentException) { return false } }
        .let { signer.verify(it) }
}
