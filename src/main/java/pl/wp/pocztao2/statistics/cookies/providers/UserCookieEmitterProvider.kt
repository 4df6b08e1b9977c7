/*
 * Adds a reset hook, which AppCookieInjectorImpl.clearCookies calls on every user provider.
 */
package pl.wp.pocztao2.statistics.cookies.providers

interface UserCookieEmitterProvider : CookieEmitterProvider {

    fun reset()
}
