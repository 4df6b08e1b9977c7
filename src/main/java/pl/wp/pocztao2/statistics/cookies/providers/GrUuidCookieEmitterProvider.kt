package pl.wp.pocztao2.statistics.cookies.providers

import io.reactivex.Flowable
import io.reactivex.Maybe
import okhttp3.Cookie
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.extensions.isAvailable
import java.util.concurrent.atomic.AtomicBoolean

class GrUuidCookieEmitterProvider(private val createGrUuidCookie: CreateGrUuidCookie,
                                  private val getAdvUuid: GetAdvUuid,
                                  private val clock: Clock) : UserCookieEmitterProvider {

    override fun reset() = inProgress.set(false)

    /**
     * The flag is read before the advert id loads and claimed with getAndSet after it, so of
     * concurrent callers only the first to claim it emits; the rest complete empty.
     */
    override fun get(): Flowable<Cookie> {
        // Taken when get() is called, not when the result is subscribed: epoch seconds, which the
        // cookie's value and expiry are built from.
        val timestamp = clock.currentTimeMillis() / 1000

        return Maybe
                .just(inProgress.get())
                .filter { !it }
                .flatMap { getAdvUuid.loadAdvUuid() }
                .filter { !inProgress.getAndSet(true) }
                .map { createGrUuidCookie.createCookie(it, timestamp) }
                .doOnError { inProgress.set(false) }
                .toFlowable()
    }

    companion object {
        /**
         * Fixed once when the class loads; later changes to isAvailable() are not picked up.
         */
        val cookieName: String = if (isAvailable()) "GRo2uuid" else "GRwpuuid"

        // set once a cookie has been emitted, cleared on reset or error
        private val inProgress = AtomicBoolean()
    }
}
