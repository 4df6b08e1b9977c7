/*
 * Decides whether the user must accept consents. If so, the consent screen is shown, prefilled
 * with any non-expired persisted consents. If not, all persisted consents are reapplied to the
 * consent library and the ad configurator's flag is set from the acceptance check. Callers only
 * see completion or an error.
 */
package pl.wp.pocztao2.ui.adverts.gdpr

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.optionals.getOrNull

import pl.wp.ads.api.config.Configurator
import pl.wp.androidgdpr.GdprConsents
import pl.wp.pocztao2.commons.extensions.toOptionalSingle
import pl.wp.pocztao2.domain.gdpr.GetPersistedConsents
import pl.wp.pocztao2.domain.gdpr.IsConsentStringAccepted
import pl.wp.pocztao2.domain.gdpr.UserNeedToAcceptConsents

class SetupUserTargeting(
    private val gdprConsents: GdprConsents,
    private val isConsentStringAccepted: IsConsentStringAccepted,
    private val getPersistedConsents: GetPersistedConsents,
    private val userNeedToAcceptConsents: UserNeedToAcceptConsents,
    private val wpAdsConfig: Configurator
) {

    fun checkConsents(activity: AppCompatActivity): Completable =
        userNeedToAcceptConsents.needToAcceptConsents()
            .flatMap { shouldShowConsents -> if (shouldShowConsents) showConsents(activity) else applyStoredConsents(activity) }
            .ignoreElement()

    /**
     * Expired persisted consents are skipped. An absent value reaches show as null.
     */
    private fun showConsents(activity: AppCompatActivity): Single<Unit> =
        getPersistedConsents.load(skipExpired = true)
            .toOptionalSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .map { persisted -> gdprConsents.show(activity, persisted.getOrNull(), false) }

    /**
     * Unlike showConsents, this loads persisted consents without skipping expired ones.
     * persistConsent finishes before acceptance is queried, and the flag is set to the negation of
     * the result on the main thread.
     */
    private fun applyStoredConsents(context: Context): Single<Configurator> =
        getPersistedConsents.load()
            .toOptionalSingle()
            .map { persisted -> gdprConsents.persistConsent(context, persisted.getOrNull()) }
            .flatMap { isConsentStringAccepted.isAccepted() }
            .observeOn(AndroidSchedulers.mainThread())
            .map { isUserTargetingAllowed -> wpAdsConfig.setFlag(!isUserTargetingAllowed) }
}
