package pl.wp.pocztao2.statistics.cookies

import pl.wp.pocztao2.statistics.cookies.providers.CookieEmitterProvider
import pl.wp.pocztao2.statistics.cookies.providers.UserCookieEmitterProvider

/**
 * The cookie providers that AppCookieInjectorImpl loads: the user's and the stat id's.
 */
interface ProvidersFactory {
    val userProviders: List<UserCookieEmitterProvider>

    val statIdProviders: List<CookieEmitterProvider>
}
