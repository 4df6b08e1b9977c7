package pl.wp.pocztao2.data.model.pojo.conversation

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The folder changes of a mass move: pairs of [temporary labels, target labels], for
 * conversations and for messages.
 */
data class MessagesMassMoveResponse(
    val data: Data?
) : ApiCommunicationObject() {

    data class Data(
        val conversations: List<List<List<Int>>>?,
        val messages: List<List<List<Int>>>?
    )
}
