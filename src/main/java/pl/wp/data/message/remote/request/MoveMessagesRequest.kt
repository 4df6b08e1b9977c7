/*
 * Describes the body of a move-messages request for kotlinx.serialization, where SerialName maps
 * properties to the wire keys such as mailIDs, opts and segregatorMode.
 */
package pl.wp.data.message.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoveMessagesRequest(
    @SerialName("convEnabled")
    val conversationsEnabled: Boolean,
    @SerialName("mailIDs")
    val mailIds: List<String>,
    val moveFrom: String,
    val moveTo: String,
    @SerialName("opts")
    val options: Options,
    @SerialName("segregatorMode")
    val bindersMode: String
) {
    /**
     * Both labels are nullable with no default, so callers must pass each one, even when it is
     * null.
     */
    @Serializable
    data class Options(
        val moveFromUserFolderLabel: Int?,
        val moveToUserFolderLabel: Int?
    )
}
