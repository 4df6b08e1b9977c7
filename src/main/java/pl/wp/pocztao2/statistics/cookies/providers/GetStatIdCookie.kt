/*
 * Supplies the statid value cache-first. A value stored in private shared preferences is emitted
 * without any network call; only when none is stored is the download run, and its result is saved
 * for later calls.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import android.content.Context
import dagger.Lazy
import io.reactivex.Maybe

class GetStatIdCookie(private val downloadCookie: Lazy<DownloadStatIdCookie>,
                      context: Context) {
    private val preferences = context.getSharedPreferences("statIdCookie\$cookieStore", Context.MODE_PRIVATE)

    /**
     * Each access builds a new Maybe, and the preferences are read only when it is subscribed.
     */
    val statIdCookie: Maybe<String>
        get() {
            // Maybe.fromCallable completes empty when the callable returns null, which is what
            // triggers the download.
            val cached = Maybe.fromCallable<String> { cachedValue }

            // defer keeps the Lazy from creating the downloader unless the cache is empty.
            val download = Maybe
                    .defer<String> { downloadCookie.get().fetchCookie() }
                    .doOnSuccess { saveCachedValue(it) }

            return cached.switchIfEmpty(download)
        }

    private val cachedValue: String?
        get() = preferences.getString(CACHED_VALUE_KEY, null)

    private fun saveCachedValue(cookie: String?) {
        preferences.edit().putString(CACHED_VALUE_KEY, cookie).apply()
    }

    companion object {
        private const val CACHED_VALUE_KEY = "StatIdCookieProvider.CACHED_VALUE_KEY"
    }
}
