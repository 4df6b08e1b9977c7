package pl.wp.pocztao2.statistics.cookies.providers

import io.reactivex.Flowable
import okhttp3.Cookie

/**
 * A source of statistics cookies; each get() emits the cookies to store.
 */
interface CookieEmitterProvider {
    fun get(): Flowable<Cookie>
}
