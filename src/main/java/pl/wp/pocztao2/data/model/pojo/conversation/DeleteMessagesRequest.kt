package pl.wp.pocztao2.data.model.pojo.conversation

import com.google.gson.annotations.SerializedName

/**
 * Deletes the given messages from a folder; in the classic binders mode the options name the
 * binders that are on.
 */
data class DeleteMessagesRequest(
    @SerializedName("mailIDs")
    val mailIds: List<String>,
    @SerializedName("deleteFrom")
    val folder: String,
    @SerializedName("segregatorMode")
    val bindersMode: String,
    @SerializedName("opts")
    val options: Options?
) {
    data class Options(
        @SerializedName("enabledSegregators")
        val binders: List<String>
    )
}
