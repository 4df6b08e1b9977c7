package pl.wp.pocztao2.data.model.pojo.signature

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The signature endpoint's answer; data is null when the server sends none.
 */
class SignatureRequest(val data: Signature?) : ApiCommunicationObject()
