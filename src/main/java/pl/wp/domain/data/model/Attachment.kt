/*
 * Models a file attached to a message: its id, name, links, arrival time, kind and size.
 */
package pl.wp.domain.data.model

/**
 * A file attached to a message.
 */
data class Attachment(
    val id: AttachmentId,
    val name: String,
    val thumbnailUrl: Url?,
    val url: Url,
    val incomingDateMillis: TimestampMillis,
    val type: Type,
    val size: Bytes,
) {
    /**
     * Coarse kind of the attached file, one of ten values.
     */
    enum class Type {
        PDF,
        DOCUMENT,
        SHEET,
        PRESENTATION,
        VIDEO,
        AUDIO,
        ARCHIVE,
        TEXT,
        IMAGE,
        OTHER,
    }
}
