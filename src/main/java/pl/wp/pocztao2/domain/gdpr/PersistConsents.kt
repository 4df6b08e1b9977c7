package pl.wp.pocztao2.domain.gdpr

import pl.wp.pocztao2.data.gdpr.GdprConsentsStore

/**
 * Writes a consent string into the same store that GetPersistedConsents reads.
 */
class PersistConsents(private val gdprConsentsStore: GdprConsentsStore) {

    fun saveConsents(consentString: String) {
        gdprConsentsStore.set(consentString)
    }
}
