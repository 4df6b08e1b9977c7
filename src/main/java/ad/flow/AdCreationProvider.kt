/*
 * Runs one bid round and turns its response into an ad creation. Request parameters and the imp
 * object are gathered, then the bid is made. From the response, an xId is saved to storage, the
 * response is loaded into a result, and tracking URLs chosen by that result's kind are sent before
 * the creation is returned.
 */
package ad.flow

import ad.bidrequest.WpBidder
import ad.creation.AdCreation
import ad.provider.DependencySupplier
import ad.state.ScreenFactory
import ad.storage.KeyValueStorage

internal class AdCreationProvider(
    private val getBidRequestParams: AdParamsFactory,
    private val getBidRequestImpObject: DependencySupplier,
    private val makeBidRequest: WpBidder,
    private val bidResponseToCreation: AdLoader,
    private val impressionsTrackerFactory: ScreenFactory,
    private val keyValueStorage: KeyValueStorage,
) {
    suspend fun fetchCreation(): AdCreation? {
        // Null params or a null bid response yield null with nothing stored or tracked.
        return getBidRequestParams()?.let { adParameters ->
            getBidRequestImpObject().let { img ->
                makeBidRequest.bid(adParameters, img)?.let { bidResponse ->
                    bidResponse.xId?.let { xId ->
                        keyValueStorage.putString("xId", xId.value)
                    }
                    val result = bidResponseToCreation.loadAd(bidResponse)
                    // Impressions are tracked even when no creation could be built
                    impressionsTrackerFactory.create(bidResponse.tracking).run {
                        // The result type picks the URL list: GAM, WP, or no-ads when loading
                        // returned null.
                        when (result) {
                            is GamResult -> sendAll(tracker.gamUrls)
                            is WpResult -> sendAll(tracker.wpUrls)
                            null -> sendAll(tracker.noAdsUrls)
                        }
                    }
                    // For GamResult and WpResult, state is the wrapped creation.
                    result?.state
                }
            }
        }
    }
}
