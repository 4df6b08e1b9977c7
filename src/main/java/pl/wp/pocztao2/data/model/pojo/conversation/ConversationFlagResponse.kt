package pl.wp.pocztao2.data.model.pojo.conversation

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The answer to changing the unread flags; callers read only its status.
 */
class ConversationFlagResponse : ApiCommunicationObject()
