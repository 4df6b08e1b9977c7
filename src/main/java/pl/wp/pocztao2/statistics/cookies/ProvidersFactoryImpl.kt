/*
 * Wires one GrUuid provider as the only user provider and one stat-id provider as the only stat-id
 * provider.
 */
package pl.wp.pocztao2.statistics.cookies

import pl.wp.pocztao2.statistics.cookies.providers.CookieEmitterProvider
import pl.wp.pocztao2.statistics.cookies.providers.GrUuidCookieEmitterProvider
import pl.wp.pocztao2.statistics.cookies.providers.StatIdCookieEmitterProvider

class ProvidersFactoryImpl(grUuidCookieEmitterProvider: GrUuidCookieEmitterProvider,
                           statIdCookieEmitterProvider: StatIdCookieEmitterProvider
) : ProvidersFactory {
    override val userProviders = listOf(grUuidCookieEmitterProvider)
    /**
     * The explicit type widens the list element to the base CookieEmitterProvider.
     */
    override val statIdProviders: List<CookieEmitterProvider> = listOf(statIdCookieEmitterProvider)
}
