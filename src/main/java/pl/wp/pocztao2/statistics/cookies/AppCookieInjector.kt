/*
 * Declares cookie clearing plus two reactive loads that fill the cookie store.
 */
package pl.wp.pocztao2.statistics.cookies

import io.reactivex.Completable

interface AppCookieInjector {
    fun clearCookies()

    fun loadUserCookies(): Completable

    fun loadStatIdCookies(): Completable
}
