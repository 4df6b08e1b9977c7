package pl.wp.pocztao2.data.model.pojo.conversation

import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The messages of a conversation held here, each with its ETag, so that the server answers with
 * what changed.
 */
data class ConversationRequest(
    @SerializedName("mailids_etags")
    val mailIdEtagPairs: List<MailIdEtagPair>
) : ApiCommunicationObject() {

    data class MailIdEtagPair(
        @SerializedName("mailid")
        val mailId: String,
        val etag: String
    )
}
