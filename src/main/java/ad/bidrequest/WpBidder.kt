/*
 * Builds a bid request as nested maps from BidRequestParams and one impression, turns it into JSON
 * and posts it with a version header and a statid query parameter. The reply body is decoded into
 * ResponseStructure and reduced to a BidResponse. That BidResponse takes markup from the first bid
 * only, a GAM placement from the first ext entry, flattened tracking lists, and optional xID and
 * ppid values. Extra ext fields come from each injected ApiService whose state is non-null.
 */
package ad.bidrequest

import app.model.AnyValue
import app.model.Ppid
import app.model.TagId
import app.model.XId
import app.model.XIdValue
import app.network.ConfiguredJsonHolder
import app.network.JsonHolder
import app.network.JsonMapper
import app.network.PostClient
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import util.buildMap

internal class WpBidder(
	private val additionalExtParameters: List<ApiService>,
	private val encodeToJsonString: JsonHolder,
	private val makePostRequest: PostClient,
	private val decode: ConfiguredJsonHolder,
	private val generateUserAgent: UserAgentBuilder
) {

	/**
	 * Suspends on the POST; never returns null, because every failure path ends in a BidResponse
	 * with empty tracking and no configs.
	 */
	suspend fun bid(
		bidRequest: BidRequestParams,
		imp: ImpObject
	): BidResponse {
		val headers = buildMap {
			this.putValue("bdver", "0.5.2")
		}
		val params = buildMap {
			// Sent as a URL query parameter, not in the JSON body.
			bidRequest.statId.id.let { this.putValue("statid", it) }
		}
		val requestMap = buildMap {
			this.putValue("id", UUID.randomUUID().toString())
			this.putValue("cur", listOf(bidRequest.currency))
			this.putNested("app") { appendApp(bidRequest) }
			this.putValue("tmax", 500)
			// The imp array is filled by appendImpWP from the tag id, the request and the given
			// impression.
			this.putNestedList("imp") { appendImpWP(bidRequest.tagId, bidRequest, imp) }
			this.putNested("user") {
				bidRequest.userId?.let { this.putValue("id", it) }
				bidRequest.yearOfBirth?.let { this.putValue("yob", it.value) }
				bidRequest.consent?.let { this.putValue("consent", it) }
				// The page view id is sent as the id of an entry in the user.data list.
				bidRequest.pageViewId?.let { this.putNestedList("data") { this.putValue("id", it) } }
				bidRequest.extendedIds?.let {
					// Each extended id becomes {source, uids:[...]}; a uid's id is left out when
					// null, but atype is always written.
					this.putValue("eids", it.map { extendedIdentifier ->
						buildMap {
							extendedIdentifier.source.value.let { this.putValue("source", it) }
							this.putValue("uids", extendedIdentifier.uids.map { uid ->
								buildMap {
									uid.id?.let { this.putValue("id", it) }
									this.putValue("atype", uid.atype.value)
								}
							})
						}
					})
				}
				bidRequest.hem?.let {
					this.putNested("ext") {
						this.putValue("hem", it.value)
					}
				}
			}
			this.putNested("device") {
				val deviceInfo = bidRequest.deviceInfo
				this.putValue("devicetype", 1)
				// The ua key is omitted when the builder returns null.
				this@WpBidder.generateUserAgent.build()?.let { this.putValue("ua", it) }
				deviceInfo.manufacturer?.let { this.putValue("make", it) }
				this.putValue("os", "Android")
				deviceInfo.systemVersion?.let { this.putValue("osv", it) }
				deviceInfo.modelName?.let { this.putValue("model", it) }
				bidRequest.geo?.let {
					this.putNested("geo") {
						this.putValue("lat", it.latitude)
						this.putValue("lon", it.longitude)
						// toInt truncates, so an accuracy of 12.9 is sent as 12.
						it.accuracyInMeters?.let { accuracy ->
							this.putValue("accuracy", accuracy.toInt())
						}
					}
				}
				bidRequest.advertId.let { this.putValue("ifa", it.id) }
				// The boolean flag is sent as an integer, 1 for true and 0 for false.
				this.putValue("dnt", if (bidRequest.doNotTrack) 1 else 0)
			}

			// ApiServices with null state are skipped; the others append their ext entries in list
			// order.
			this@WpBidder.additionalExtParameters.mapNotNull { it.state }
				.forEach { this.appendExt(it) }
		}
		// The map becomes a JsonElement first so the injected Json configuration can encode it.
		val value = JsonMapper.toJsonObject(requestMap)
		val body = encodeToJsonString.json.run { this.encodeToString(JsonElement.serializer(), value) }
		// An AnyValue result, an empty body or a failed decode all give null, which the elvis
		// turns into an empty BidResponse.
		// The bidder's address is a setting (system property wpads.bidder.url), on this machine
		// unless set.
		val bidderUrl = System.getProperty("wpads.bidder.url", "http://localhost:8767") + "/v1/bidder/app/sdk/"
		return when (val result = this.makePostRequest.post(bidderUrl, body, headers, params)) {
			is AnyValue -> {

				null
			}
			is XIdValue -> {
				val data = result.value.body
				when {
					data.isNotEmpty() -> {
						val bidResponse = runCatching {
							// Decoding as a nullable type lets a literal JSON null body yield null
							// instead of throwing.
							this@WpBidder.decode.json.run { this.decodeFromString<ResponseStructure?>(data) }
						}.onFailure {
							// The exception is only printed; getOrNull then turns it into null.
							it.printStackTrace()
						}.getOrNull()
						if (bidResponse == null) {
							null
						} else {
							val wpConfig = bidResponse.seatbid
								?.firstOrNull()
								?.bids
								?.firstOrNull()
								?.adm
								?.replace("\"//", "\"https://")
								?.let { WpConfig(it) }
							// Only the first GAM entry in the map's iteration order is used; its
							// key is ignored.
							val gamConfig = bidResponse.ext
								?.gam
								?.values
								?.firstOrNull()
								?.let { GAMConfig(TagId(it.placement), it.targeting) }
							val trackingMaps = bidResponse.ext?.tracking
							// Map keys are dropped and each value list becomes one element; the
							// adex map feeds wpUrls.
							val tracking = TrackingUrls(
								gamUrls = trackingMaps?.gam?.values?.toList().orEmpty(),
								wpUrls = trackingMaps?.adex?.values?.toList().orEmpty(),
								noAdsUrls = trackingMaps?.noAd?.values?.toList().orEmpty()
							)
							val xIdToken = bidResponse.ext?.xIDToken
							val ppid = bidResponse.ext?.ppid
							// xId and ppid are wrapped only when the ext carries them; otherwise
							// they stay null.
							BidResponse(
								tracking = tracking,
								gamConfig = gamConfig,
								wpConfig = wpConfig,
								xId = xIdToken?.let(::XId),
								ppid = ppid?.let(::Ppid),
							)
						}

					}
					else -> null
				}
			}
		}
			?: BidResponse(
				tracking = TrackingUrls(),
				gamConfig = null,
				wpConfig = null,
				xId = null,
				ppid = null,
			)
	}
}
