/*
 * Describes the JSON body of an offset-info request. It carries a folder, a count, an optional
 * marker and options, and the known mail ids with their etags. SerialName keeps the wire keys
 * apart from the Kotlin names.
 */
package pl.wp.data.message.remote.offset_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffsetInfoRequest(
    @SerialName("count")
    val count: Int,
    @SerialName("folder")
    val folder: String,
    @SerialName("mailids_etags")
    val mailIdsWithEtags: List<MailIdWithEtag>,
    @SerialName("marker")
    val marker: String?,
    @SerialName("opts")
    val options: Options?,
    @SerialName("segregatorMode")
    val segregatorMode: String
) {
    /**
     * Both fields default to empty strings, so a pair missing either key still decodes.
     */
    @Serializable
    data class MailIdWithEtag(
        @SerialName("mailid")
        val mailId: String = "",
        @SerialName("etag")
        val eTag: String = ""
    )

    @Serializable
    data class Options(
        @SerialName("enabledSegregators")
        val enabledSegregators: List<String>?,
        @SerialName("userFolderLabel")
        val userFolderLabel: Int?
    )
}
