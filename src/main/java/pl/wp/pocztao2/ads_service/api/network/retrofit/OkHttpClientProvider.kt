/*
 * Supplies the OkHttpClient through which HTTP requests are sent.
 */
package pl.wp.pocztao2.ads_service.api.network.retrofit

import okhttp3.OkHttpClient

interface OkHttpClientProvider {
    fun get(): OkHttpClient
}
