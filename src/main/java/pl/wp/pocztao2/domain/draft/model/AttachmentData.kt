package pl.wp.pocztao2.domain.draft.model

/** An attachment that a new draft takes over from the message it answers or forwards. */
data class AttachmentData(
    val id: String,
    val name: String?,
    val mimeType: String?,
    val size: Long,
    val fileUrl: String?,
)
