/*
 * Wires a new PersistConsentInSharedPrefs to a GetConsentDataFromConsentString built over
 * DecodeConsentString, giving a fresh chain on each call.
 */
package pl.wp.androidgdpr.utils.prefs

import pl.wp.androidgdpr.utils.decode.DecodeConsentString
import pl.wp.androidgdpr.utils.decode.GetConsentDataFromConsentString

class PersistConsentInSharedPrefsCreator {

    fun create(): PersistConsentInSharedPrefs =
        PersistConsentInSharedPrefs(GetConsentDataFromConsentString(DecodeConsentString()))
}
