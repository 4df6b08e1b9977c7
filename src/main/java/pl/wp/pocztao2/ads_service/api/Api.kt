package pl.wp.pocztao2.ads_service.api

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The ad server's endpoints, written from their caller `RetrofitNetworkService`: the request's
 * rekId, its slot names joined by commas and the interceptors' parameters go in the query.
 */
interface Api {
    interface Endpoints {
        interface Adverts {
            @GET("adverts")
            fun getAdverts(
                @Query("rekId") rekId: String,
                @Query("slots") slots: String,
                @QueryMap params: Map<String, String>
            ): Single<JsonObject>
        }
    }
}
