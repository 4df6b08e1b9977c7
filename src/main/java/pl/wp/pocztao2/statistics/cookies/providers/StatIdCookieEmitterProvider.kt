/*
 * Emits statid cookies for all supported domains, guarded by a flag in the companion object that
 * every instance shares. The first subscriber past the guard sets the flag before fetching, and
 * later calls emit nothing. An error clears the flag again.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.Cookie
import java.util.concurrent.atomic.AtomicBoolean

class StatIdCookieEmitterProvider(private val getStatIdCookie: GetStatIdCookie,
                                  private val createStatIdCookiesForSupportedDomains: CreateStatIdCookiesForSupportedDomains
) : CookieEmitterProvider {

    /**
     * The first filter is a cheap check made when get() is called; getAndSet makes sure only one
     * concurrent subscriber passes.
     */
    override fun get(): Flowable<Cookie> = Single.just(inProgress.get())
            .filter { !it }
            .filter { !inProgress.getAndSet(true) }
            .flatMap { getStatIdCookie.statIdCookie }
            .toFlowable()
            .flatMap { createStatIdCookiesForSupportedDomains.createCookies(it) }
            .doOnError { inProgress.getAndSet(false) }

    companion object {
        val supportedDomains: List<String> = listOf("portal-one.example", "portal-two.example", "portal-three.example")
        val inProgress = AtomicBoolean()
    }
}
