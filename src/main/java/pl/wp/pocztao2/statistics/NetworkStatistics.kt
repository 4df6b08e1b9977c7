/*
 * Sends a statistics pixel carrying the user's gruuid cookie value and a brand label.
 * sendStatistics waits for user cookies to load, reads the persistent cookie, and hands the built
 * URL to PixelShooter; any error is logged, not thrown.
 */
package pl.wp.pocztao2.statistics

import pl.wp.data.cookies.functions.CustomCookieStore
import pl.wp.pocztao2.extensions.isAvailable
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.statistics.cookies.providers.GrUuidCookieEmitterProvider
import pl.wp.scriptorium.logThrowableWithTag

class NetworkStatistics(
    private val customCookieStore: CustomCookieStore,
    private val urlCreator: NetworkStatsUrlCreator,
    private val pixelShooter: PixelShooter,
    private val appCookieInjector: AppCookieInjector
) {

    private fun findGruuid(): String? =
        customCookieStore.getPersistentCookies()
            .firstOrNull { it.name == GrUuidCookieEmitterProvider.cookieName }
            ?.value

    /**
     * Evaluated on first access, then cached for this instance's lifetime.
     */
    private val brand: Lazy<String> = lazy {
        if (isAvailable()) "brand_alt" else "brand_main"
    }

    fun sendStatistics() {
        try {
            appCookieInjector.loadUserCookies().blockingAwait()
            // No gruuid cookie means no pixel is sent.
            findGruuid()?.let { gruuidValue ->
                pixelShooter.shoot(urlCreator.buildPixelUrl(gruuidValue, brand.value))
            }
        } catch (throwable: Throwable) {
            throwable.logThrowableWithTag(this)
        }
    }
}
