package pl.wp.pocztao2.data.model.pojo.drafts

import com.google.gson.annotations.SerializedName
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachmentUploadInfo

/**
 * The drafts endpoints' answer: the draft as the mail service holds it, of which callers read its
 * mail id. An attachment's declaration answers with the upload's id and address besides.
 */
class DraftResponse : DraftAttachmentUploadInfo() {
    var mail: Mail? = null

    class Mail {
        @SerializedName("mailid")
        var mailId: String? = null
    }
}
