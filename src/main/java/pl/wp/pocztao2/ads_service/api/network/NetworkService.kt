/*
 * Sends an ad request and yields the reply's raw JSON.
 */
package pl.wp.pocztao2.ads_service.api.network

import com.google.gson.JsonObject
import io.reactivex.Single
import pl.wp.pocztao2.ads_service.model.AdsRequest

interface NetworkService {
    fun fetchAds(request: AdsRequest): Single<JsonObject>
}
