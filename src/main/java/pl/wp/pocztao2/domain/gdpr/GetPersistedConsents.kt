/*
 * Reads the stored consent string as a Maybe and can drop it when it has expired or when user
 * targeting is not allowed. load starts from the store value and applies the expiry filter. For
 * skipNotAllowed it then runs an asynchronous targeting check. Any step that rejects the value
 * makes the Maybe complete empty, so callers have to pick a default for the empty case.
 */
package pl.wp.pocztao2.domain.gdpr

import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.gdpr.GdprConsentsStore
import pl.wp.ui_shared.commons.CoroutineDispatchers
import java.util.Calendar
import java.util.TimeZone

class GetPersistedConsents(
    private val gdprConsentsStore: GdprConsentsStore,
    private val isUserTargetingAllowed: IsUserTargetingAllowed,
    private val clock: Clock,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    private fun getConsentString(): String? = gdprConsentsStore.get()

    private fun String.consentsIfAllowed(skipNotAllowed: Boolean) =
        if (skipNotAllowed) {
            // The targeting check runs on the io dispatcher. A false result filters the string
            // out, and a true result maps back to the receiver string.
            rxSingle(coroutineDispatchers.io) { isUserTargetingAllowed() }
                .filter { it }
                .map { this }
        } else {
            Maybe.just(this)
        }

    private fun String.passesExpiryCheck(skipExpired: Boolean) = if (skipExpired) {
        !isExpired()

    } else {
        true
    }

    private fun isExpired(): Boolean {
        // If no timestamp is stored, the consent counts as expired.
        val consentTimestamp = gdprConsentsStore.timestamp ?: return true
        // Reaching the expiry instant exactly already counts as expired.
        return expiryMillis(consentTimestamp.toLong()) <= clock.currentTimeMillis()
    }

    private fun expiryMillis(whenGotConsentMillis: Long) =
        toUtcCalendar(whenGotConsentMillis)
            .also { it.add(Calendar.MONTH, 13) }
            .timeInMillis

    private fun toUtcCalendar(whenGotConsentMillis: Long): Calendar = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("UTC")
        timeInMillis = whenGotConsentMillis
    }

    fun load(skipExpired: Boolean = false, skipNotAllowed: Boolean = false): Maybe<String> {
        // fromCallable reads the store again on every subscription, and a null string completes
        // the Maybe empty.
        return Maybe.fromCallable(::getConsentString)
            .filter { it.passesExpiryCheck(skipExpired) }
            .flatMap { it.consentsIfAllowed(skipNotAllowed) }
    }
}
