package pl.wp.pocztao2.statistics.cookies.secure_auth

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeature
import pl.wp.pocztao2.statistics.StatsSender
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Renews the user's statistics cookies once a period, after the start-up popups of the screen it
 * observes. The remote config's SecureAuth feature switches it on and sets the period and the
 * timeout; an attempt that outlasts the timeout is given up and counted as such. Each attempt and
 * success is counted too, and a successful one is remembered in the store. An attempt ends with
 * the observed screen.
 */
class SecureAuthenticator(
    private val store: SecureAuthenticationStore,
    private val statsSender: StatsSender,
    private val appCookieInjector: AppCookieInjector,
    private val connection: Connection,
    private val clock: Clock,
    private val remoteConfig: RemoteConfig
) : DefaultLifecycleObserver {

    private var destroyed = CompletableSubject.create()

    override fun onCreate(owner: LifecycleOwner) {
        destroyed = CompletableSubject.create()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed.onComplete()
    }

    /**
     * Completes at once when the feature is off, the device is offline or the last success is
     * newer than the period; never fails.
     */
    fun authenticate(activity: Activity): Completable = Completable.defer {
        val feature = remoteConfig.getFeature(SecureAuthFeature::class)
        if (feature.enabled && connection.isConnected && isDue(feature)) {
            renewCookies(feature)
        } else {
            Completable.complete()
        }
    }.ambWith(destroyed.hide())

    private fun isDue(feature: SecureAuthFeature): Boolean {
        val lastSuccess = store.timestamp ?: return true
        return clock.currentTimeMillis() - lastSuccess >= TimeUnit.DAYS.toMillis(feature.periodInDays)
    }

    private fun renewCookies(feature: SecureAuthFeature): Completable =
        Completable.fromAction { statsSender.sendEvent(TRY) }
            .andThen(appCookieInjector.loadUserCookies())
            .andThen(appCookieInjector.loadStatIdCookies())
            .timeout(feature.timeoutInMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                store.set(null)
                statsSender.sendEvent(SUCCESS)
            }
            .doOnError { error ->
                if (error is TimeoutException) {
                    statsSender.sendEvent(TIMEOUT)
                } else {
                    error.logThrowableWithTag(this)
                }
            }
            .onErrorComplete()

    private companion object {
        const val TRY = "CustomStats.SecureAuth.TRY"
        const val SUCCESS = "CustomStats.SecureAuth.SUCCESS"
        const val TIMEOUT = "CustomStats.SecureAuth.TIMEOUT"
    }
}
