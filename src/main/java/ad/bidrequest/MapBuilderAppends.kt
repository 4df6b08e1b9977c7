package ad.bidrequest

import app.model.TagId
import util.MapBuilder

/**
 * The parts of the bid request that WpBidder writes through the request-map lambdas: the app
 * object, one impression, and a service's ext fields.
 */
internal fun MapBuilder.appendApp(bidRequest: BidRequestParams) = AppInfoLambda(bidRequest)(this)

internal fun MapBuilder.appendImpWP(tagId: TagId, bidRequest: BidRequestParams, imp: ImpObject) =
    ImpLambda(tagId.value, bidRequest, imp)(this)

internal fun MapBuilder.appendExt(extension: MapBuilder?) = AppendExtLambda(extension)(this)
