package pl.wp.pocztao2.data.model.pojo.drafts

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The drafts endpoints' answer; callers read only its status.
 */
class DraftResponse : ApiCommunicationObject()
