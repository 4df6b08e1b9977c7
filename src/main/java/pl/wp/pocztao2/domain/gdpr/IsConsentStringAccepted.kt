package pl.wp.pocztao2.domain.gdpr

/**
 * Reports whether a stored consent string is unexpired, allowed by targeting, and not blank.
 */
class IsConsentStringAccepted(
    private val getPersistedConsents: GetPersistedConsents,
) {

    fun isAccepted() =
        getPersistedConsents.load(skipExpired = true, skipNotAllowed = true)
            .map { it.isNotBlank() }
            .toSingle(false)
}
