/*
 * Plugs the native-links request into the AAsyncDao2 operation registry. Each
 * GetNativeLinksRequest is paired with a GetNativeLinksOperation built from the ad service and the
 * converter. execute passes the request to the base class's observe and hands its result back as
 * an Observable.
 */
package pl.wp.pocztao2.data.daoframework.dao.ads

import io.reactivex.Observable
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.ads_service.AdsService
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.ads.operation.GetNativeLinksOperation
import pl.wp.pocztao2.data.daoframework.dao.ads.request.GetNativeLinksRequest
import pl.wp.pocztao2.data.daoframework.dao.ads.response.GetNativeLinksResponse
import pl.wp.pocztao2.data.daoframework.dao.ads.utils.NativeLinkConverter
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2

/**
 * The native links of the app's ad server, asked for through [GetNativeLinksRequest].
 */
class AdsDao(
    private val adsService: AdsService,
    private val converter: NativeLinkConverter,
    eventManager: IEventManager,
    threadManager: ThreadManager,
    connection: Connection,
) : AAsyncDao2(eventManager, threadManager, connection) {

    override fun registerOperations() {
        // The lambda builds a new operation on each call, so no state is carried from one request
        // to the next.
        registerOperation(GetNativeLinksRequest::class.java) { GetNativeLinksOperation(adsService, converter) }
    }

    /**
     * The response type matches what GetNativeLinksRequest.createResponse builds.
     */
    fun execute(request: GetNativeLinksRequest): Observable<GetNativeLinksResponse> = observe(request)
}
