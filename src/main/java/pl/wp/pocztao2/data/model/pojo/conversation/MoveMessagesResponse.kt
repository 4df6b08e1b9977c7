/*
 * Response to a move request, where data may be null; both its lists nest integers three levels
 * deep.
 */
package pl.wp.pocztao2.data.model.pojo.conversation

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

data class MoveMessagesResponse(
    val data: Data?
) : ApiCommunicationObject() {
    data class Data(
        val conversations: List<List<List<Int>>>?,
        val messages: List<List<List<Int>>>?
    )
}
