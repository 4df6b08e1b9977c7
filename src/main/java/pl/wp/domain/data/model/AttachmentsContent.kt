/*
 * Bundles a list of attachments with a flag telling whether some attachments were left out of it.
 */
package pl.wp.domain.data.model

data class AttachmentsContent(
    val attachments: List<Attachment>,
    val hasExcludedAttachments: Boolean,
)
