/*
 * Assembles a new GdprConsentsImpl on each call, persisting through
 * PersistConsentInSharedPrefsCreator's product.
 */
package pl.wp.androidgdpr

import pl.wp.androidgdpr.impl.GdprConsentsImpl
import pl.wp.androidgdpr.utils.prefs.PersistConsentInSharedPrefsCreator

class GdprConsentsCreator {

    fun create(): GdprConsents = GdprConsentsImpl(PersistConsentInSharedPrefsCreator().create())
}
