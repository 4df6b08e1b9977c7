/*
 * Request body for moving mails between folders; Gson writes annotated properties under their
 * serialized keys, such as mailIds as mailIDs, and the rest under their own names.
 */
package pl.wp.pocztao2.data.model.pojo.conversation

import com.google.gson.annotations.SerializedName

data class MoveMessagesRequest(
    @SerializedName("convEnabled")
    val conversationsEnabled: Boolean,
    @SerializedName("mailIDs")
    val mailIds: List<String>,
    val moveFrom: String,
    val moveTo: String,
    @SerializedName("opts")
    val options: Options,
    @SerializedName("segregatorMode")
    val bindersMode: String
) {
    data class Options(
        val moveFromUserFolderLabel: Int?,
        val moveToUserFolderLabel: Int?
    )
}
