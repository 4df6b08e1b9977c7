package pl.wp.pocztao2.data.model.pojo.autoresponder

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The autoresponder endpoint's answer; data is null when the server sends none.
 */
class AutoResponderRequest(val data: AutoResponderData?) : ApiCommunicationObject()
