package pl.wp.pocztao2.data.model.pojo.drafts

import com.google.gson.annotations.SerializedName
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The drafts endpoints' answer: the draft as the mail service holds it, of which callers read its
 * mail id.
 */
class DraftResponse : ApiCommunicationObject() {
    var mail: Mail? = null

    class Mail {
        @SerializedName("mailid")
        var mailId: String? = null
    }
}
