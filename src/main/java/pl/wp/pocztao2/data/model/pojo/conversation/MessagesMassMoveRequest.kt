package pl.wp.pocztao2.data.model.pojo.conversation

import com.google.gson.annotations.SerializedName

/**
 * Moves every message of the source folders to the target folder. A user folder is named by its
 * label id beside its API name.
 */
data class MessagesMassMoveRequest(
    @SerializedName("convEnabled")
    val conversationsEnabled: Boolean,
    val moveFrom: List<Folder>,
    val moveTo: String,
    val moveToUserFolder: MoveToUserFolder?,
    @SerializedName("segregatorMode")
    val bindersMode: String
) {
    data class Folder(
        val name: String,
        val userFolder: MoveFromUserFolder?
    ) {
        data class MoveFromUserFolder(val label: Int)
    }

    data class MoveToUserFolder(val label: Int)
}
