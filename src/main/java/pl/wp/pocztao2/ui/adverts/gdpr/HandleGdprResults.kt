/*
 * Processes the activity result from a consent screen. If the parser does not recognise the
 * request code, the call completes without doing any work. Otherwise the parsed consents are saved
 * and passed to the ad configurator, and the consent cookies are synced, all on the io dispatcher.
 * After that, the acceptance check sets the configurator's flag to the negation of its result, and
 * this happens on the main thread.
 */
package pl.wp.pocztao2.ui.adverts.gdpr

import android.content.Intent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.rx2.rxCompletable

import pl.wp.ads.api.config.Configurator
import pl.wp.androidgdpr.GdprConsents
import pl.wp.androidgdpr.GdprConsentsParser
import pl.wp.domain.feature.consents.SyncConsentsCookies
import pl.wp.pocztao2.domain.gdpr.IsConsentStringAccepted
import pl.wp.pocztao2.domain.gdpr.PersistConsents
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class HandleGdprResults(
    private val gdprConsents: GdprConsents,
    private val persistConsents: PersistConsents,
    private val isConsentStringAccepted: IsConsentStringAccepted,
    private val wpAdsConfig: Configurator,
    private val syncConsentsCookies: SyncConsentsCookies,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    fun handleResult(requestCode: Int, data: Intent?): Completable {
        val parser = gdprConsents.parser

        // The request-code check runs on the io scheduler. The filter turns a false result into an
        // empty Maybe, so flatMapCompletable completes at once with no side effects.
        return Single.fromCallable { parser.isConsentsRequest(requestCode) }
            .subscribeOn(Schedulers.io())
            .filter { it }
            .flatMapCompletable {
                // Because of andThen, acceptance is queried only after applyConsent has finished.
                // Failures in parsing or saving consents reach the caller as errors.
                rxCompletable(coroutineDispatchers.io) { applyConsent(parser, requestCode, data) }
                    .andThen(isConsentStringAccepted.isAccepted())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { isUserTargetingAllowed -> wpAdsConfig.setFlag(!isUserTargetingAllowed) }
                    .ignoreElement()
            }
    }

    private suspend fun applyConsent(parser: GdprConsentsParser, requestCode: Int, data: Intent?) {
        val consents = parser.parseConsents(requestCode, data)
        persistConsents.saveConsents(consents)
        wpAdsConfig.setString(consents)
        // Cookie sync failures are only logged
        runCatching { syncConsentsCookies.syncConsentsCookies() }
            .onFailure { logThrowableWithTag(it, this) }
    }
}
