/*
 * Feeds cookies from the factory's providers into the custom cookie store. Each load turns its
 * provider list into a Flowable, merges every provider's cookie stream with flatMap, saves each
 * cookie as it arrives and reports only completion or error. clearCookies wipes the store and
 * resets every user provider; stat-id providers have no reset.
 */
package pl.wp.pocztao2.statistics.cookies

import io.reactivex.Completable
import io.reactivex.Flowable
import okhttp3.Cookie
import pl.wp.data.cookies.functions.CustomCookieStore
import pl.wp.pocztao2.statistics.cookies.providers.CookieEmitterProvider
import pl.wp.pocztao2.statistics.cookies.providers.UserCookieEmitterProvider

class AppCookieInjectorImpl(private val factory: ProvidersFactory,
                            private val customCookieStore: CustomCookieStore) : AppCookieInjector {

    override fun clearCookies() {
        customCookieStore.clearCookies()
        // Resetting the user providers after clearing lets the GrUuid provider, whose guard flag
        // is cleared by reset, emit a fresh cookie on the next load.
        factory.userProviders.forEach(UserCookieEmitterProvider::reset)
    }

    /**
     * flatMap subscribes to all providers together, so cookies may be saved in any order; the
     * Completable ends when every provider stream completes, or at the first error.
     */
    override fun loadUserCookies(): Completable = Flowable.fromIterable(factory.userProviders)
            .flatMap(this::fetchUserCookies)
            .doOnNext(this::storeUserCookie)
            .ignoreElements()

    override fun loadStatIdCookies(): Completable = Flowable.fromIterable(factory.statIdProviders)
            .flatMap(this::fetchStatIdCookies)
            .doOnNext(this::storeStatIdCookie)
            .ignoreElements()

    private fun fetchUserCookies(provider: UserCookieEmitterProvider) = provider.get()

    private fun storeUserCookie(cookie: Cookie) {
        customCookieStore.saveCookie(cookie)
    }

    private fun fetchStatIdCookies(provider: CookieEmitterProvider) = provider.get()

    private fun storeStatIdCookie(cookie: Cookie) {
        customCookieStore.saveCookie(cookie)
    }
}
