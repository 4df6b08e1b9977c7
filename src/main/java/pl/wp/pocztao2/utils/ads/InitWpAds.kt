/*
 * Pushes ad settings into a Configurator: a fixed currency and flag first, then consent, user
 * identity data and color schema, each loaded in its own coroutine on the IO dispatcher. User and
 * theme come from flows, so their setters run again on each emission. A failure in any source is
 * logged and turned into null or skipped, so it does not fail the whole setup.
 */
package pl.wp.pocztao2.utils.ads

import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import pl.wp.ads.api.config.ColorSchema
import pl.wp.ads.api.config.Configurator
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.feature.settings.ObserveThemeMode
import pl.wp.domain.feature.user.GetLoggedUserBirthdate
import pl.wp.domain.feature.user.ObserveCurrentUser
import pl.wp.pocztao2.domain.gdpr.GetPersistedConsents
import pl.wp.pocztao2.statistics.cookies.providers.GetAdvUuid
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

/*
 * Initiates WPAds.
 */
class InitWpAds(
    private val getPersistedConsents: GetPersistedConsents,
    private val getAdvUuid: GetAdvUuid,
    private val observeCurrentUser: ObserveCurrentUser,
    private val getLoggedUserBirthdate: GetLoggedUserBirthdate,
    private val observeThemeMode: ObserveThemeMode,
    private val wpAdsConfig: Configurator,
    private val generateHashedEmailForAds: GenerateHashedEmailForAds,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    private fun ThemeMode.toColorSchema() = when (this) {
        ThemeMode.LIGHT ->
            ColorSchema.Light
        ThemeMode.DARK ->
            ColorSchema.Dark
        ThemeMode.AUTO ->
            ColorSchema.Auto
    }

    private suspend fun getBirthDateYear(): Int? =
        try {
            // Returns null when no birthdate is stored; otherwise only the year is passed on.
            getLoggedUserBirthdate.getBirthdate()?.year
        } catch (x: Throwable) {
            x.logThrowableWithTag(this)
            // cancellation must still propagate after being logged
            if (x is CancellationException) throw x
            // Any other failure is swallowed, so the year of birth is cleared rather than the
            // collection stopping.
            null
        }

    private suspend fun getAdvUuid(): String? =
        getAdvUuid
            .loadAdvUuid()
            .doOnError {
                // The error is logged, then completed as empty, so awaiting yields null instead of
                // throwing.
                it.logThrowableWithTag(this)
            }
            .onErrorComplete()
            .awaitSingleOrNull()

    /**
     * Consent is set only when loading produces a value; an error or empty result leaves it
     * untouched.
     */
    private suspend fun Configurator.loadConsent() =
        getPersistedConsents.load()
            .doOnError {
                it.logThrowableWithTag(this@InitWpAds)
            }
            .onErrorComplete()
            .awaitSingleOrNull()
            ?.let { setString(it) }

    private suspend fun Configurator.updateUserData() {
        observeCurrentUser()
            .catch {
                it.logThrowableWithTag(this@InitWpAds)
                // After logging, a single null is emitted so the user fields are cleared; the flow
                // then ends.
                emit(null)
            }
            .collect { user ->
                setUserId(
                    if (user != null) {
                        // The ad UUID is loaded again on every user emission, and only for a
                        // logged-in user.
                        getAdvUuid()
                    } else {
                        null
                    }
                )
                setYearOfBirth(
                    if (user != null) {
                        getBirthDateYear()
                    } else {
                        null
                    }
                )
                // The hash is computed only when the user has an email; otherwise null is set.
                setHashedEmail(user?.email?.let { generateHashedEmailForAds.hashEmail(it) })
            }
    }

    private suspend fun Configurator.updateColorSchema() {
        observeThemeMode()
            .catch {
                // No fallback value is emitted, so the schema keeps whatever was last set.
                it.logThrowableWithTag(this@InitWpAds)
            }
            .collect {
                setColorSchema(it.toColorSchema())
            }
    }

    suspend operator fun invoke() {
        wpAdsConfig.apply {
            setCurrency("PLN")
            setFlag(true)
            // withContext returns only after all three launched jobs finish, so with ongoing flows
            // invoke suspends until cancelled.
            withContext(coroutineDispatchers.io) {
                launch {
                    loadConsent()
                }
                launch {
                    updateUserData()
                }
                launch {
                    updateColorSchema()
                }
            }
        }
    }
}
