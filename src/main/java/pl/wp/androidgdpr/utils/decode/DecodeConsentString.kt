/*
 * Thin wrapper over TCString.decode; its exceptions pass straight through.
 */
package pl.wp.androidgdpr.utils.decode

import com.iabtcf.decoder.TCString

class DecodeConsentString {

    fun decode(consentString: String): TCString = TCString.decode(consentString)
}
