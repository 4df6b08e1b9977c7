package pl.wp.pocztao2.utils.image

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.OkHttpClient

/**
 * Each createFactory call builds a client from the Provider's builder with the injected cookie
 * jar, so image downloads send its cookies.
 */
class GetGlideOkHttpUrlLoader @Inject constructor(
    private val okHttpBuilder: Provider<OkHttpClient.Builder>,
    private val cookieJar: CookieJar,
) {
    /**
     * Factory used by Glide to download images.
     * We are using [Provider] to build new instances of [OkHttpClient].
     */
    fun createFactory(): OkHttpUrlLoader.Factory =
        OkHttpUrlLoader.Factory(okHttpBuilder.get().cookieJar(cookieJar).build())
}
