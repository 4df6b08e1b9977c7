/*
 * Supplies a Retrofit instance, which builds implementations of endpoint interfaces.
 */
package pl.wp.pocztao2.ads_service.api.network.retrofit

import retrofit2.Retrofit

interface RetrofitProvider {
    fun get(): Retrofit
}
