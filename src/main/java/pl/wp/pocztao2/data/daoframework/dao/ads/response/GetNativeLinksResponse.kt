/*
 * Response for a native-links request. nativeLinks starts empty and is replaced after the response
 * is created.
 */
package pl.wp.pocztao2.data.daoframework.dao.ads.response

import pl.wp.pocztao2.data.daoframework.dao.ads.request.GetNativeLinksRequest
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink

class GetNativeLinksResponse(request: GetNativeLinksRequest): ADaoResponse(request) {

    var nativeLinks = listOf<NativeLink>()
}
