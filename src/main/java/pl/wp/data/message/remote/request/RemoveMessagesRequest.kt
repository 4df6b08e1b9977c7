/*
 * Serializable request body for removing messages, with Kotlin property names mapped to remote
 * keys such as mailIDs, deleteFrom and segregatorMode; opts may be null.
 */
package pl.wp.data.message.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Message remove request.
 */
@Serializable
data class RemoveMessagesRequest(
    @SerialName("mailIDs") val mailIds: List<String>,
    @SerialName("deleteFrom") val folder: String,
    @SerialName("segregatorMode") val binderMode: String,
    @SerialName("opts") val options: Options?
) {

    /**
     * Sent under opts, carrying the enabled binder names as enabledSegregators.
     */
    @Serializable
    data class Options(
        @SerialName("enabledSegregators") val enabledBinders: List<String>
    )
}
