package pl.wp.pocztao2.data.model.pojo.profile

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The aliases endpoint's answer: the addresses the user may send from.
 */
class AliasesResponse(val data: List<Alias>?) : ApiCommunicationObject()
