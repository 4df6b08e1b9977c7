/*
 * Declares one Retrofit GET to the SSO auth path with select_account flow; the reply body is
 * discarded.
 */
package pl.wp.pocztao2.api.interfaces

import retrofit2.Call
import retrofit2.http.GET

interface ApiCallsWithoutRedirects {
    @GET("/login/v1/sso/auth?flow=select_account")
    fun authSelectAccount(): Call<Void>
}
