/*
 * Asks AdsService for ads in the configured slot ids and keeps only the native-link slots. It
 * converts those slots to NativeLink objects and wraps them in a response built from the
 * operation's request. The work blocks the calling thread until the ad stream yields a value.
 */
package pl.wp.pocztao2.data.daoframework.dao.ads.operation

import pl.wp.pocztao2.ads_service.AdsService
import pl.wp.pocztao2.ads_service.model.Slot
import pl.wp.pocztao2.ads_service.model.native_link.NativeLinkSlot
import pl.wp.pocztao2.config.AdsConfig
import pl.wp.pocztao2.data.daoframework.dao.ads.request.GetNativeLinksRequest
import pl.wp.pocztao2.data.daoframework.dao.ads.response.GetNativeLinksResponse
import pl.wp.pocztao2.data.daoframework.dao.ads.utils.NativeLinkConverter
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.extensions.rx.safeBlockingGet

class GetNativeLinksOperation(
    private val adsService: AdsService,
    private val converter: NativeLinkConverter
): ADaoOperation<GetNativeLinksRequest, GetNativeLinksResponse>() {

    /**
     * When safeBlockingGet gives null, an empty response is returned instead, so callers always
     * receive a response object.
     */
    override fun afterExecute(): GetNativeLinksResponse {
        return adsService
            .getAds(AdsConfig.adSlotIds)
            .map(this::toNativeLinks)
            .map(this::createResponse)
            .safeBlockingGet() ?: createResponse()
    }

    /**
     * The empty default lets the fallback path and the success path share one construction step.
     */
    private fun createResponse(
        nativeLinks: List<NativeLink> = emptyList()
    ): GetNativeLinksResponse {

        return request.createResponse()
            .apply { this.nativeLinks = nativeLinks }
    }

    /**
     * Map keys are discarded. filterIsInstance drops null slots and slots that are not
     * NativeLinkSlot, and mapNotNull drops slots the converter rejects. For example, four slots
     * holding one null, one other type and two valid native links yield two links.
     */
    private fun toNativeLinks(adSlots: Map<String, Slot?>): List<NativeLink> {

        return adSlots
            .values
            .asSequence()
            .filterIsInstance<NativeLinkSlot>()
            .mapNotNull(converter::convert)
            .toList()
    }

}
