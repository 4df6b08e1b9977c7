package pl.wp.domain.feature.listing

import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentsContent
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageDraft
import pl.wp.domain.data.model.listing.MessageItem
import pl.wp.domain.data.utils.asRegularFolderId

/**
 * Builds AttachmentsContent for a list of sorted messages from newest.
 *
 * [hasAttachments] is true if any message is a Draft or SENT folder message with
 * attachments.
 *
 * [attachments] collects attachments only from non-draft, non-SENT messages,
 * sorted: first the highest-priority type (PDF > DOCUMENT > SHEET > PRESENTATION
 * > VIDEO > AUDIO > ARCHIVE > OTHER > TEXT > IMAGE),
 * then largest first (within same type), then by name (within same type + size).
 */
internal class GetAttachmentsContent {

    fun buildAttachmentsContent(
        sortedMessagesFromNewest: List<MessageItem>,
    ): AttachmentsContent {
        // A SENT-folder message lands with drafts even when it is not a draft, so its attachments
        // only affect the flag.
        val (drafts, messages) = sortedMessagesFromNewest.partition {
            it is MessageDraft || it.foldersIds.contains(SystemFolderIdentifier.SENT.asRegularFolderId)
        }

        // For drafts this trusts the hasAttachments flag rather than an attachment list.
        val hasAttachments = drafts.hasAnyAttachments()

        // The result is empty either way; the guard only skips the flatten and sort when no
        // received message has attachments.
        val attachments = if (messages.hasAnyAttachments()) {
            messages
                .filterIsInstance<Message>()
                .flatMap { it.attachments }
                .sortByTypePriority()
        } else {
            emptyList()
        }

        return AttachmentsContent(attachments, hasAttachments)
    }

    private fun List<MessageItem>.hasAnyAttachments(): Boolean =
        any { message ->
            when (message) {
                is Message -> message.attachments.isNotEmpty()
                is MessageDraft -> message.hasAttachments
            }
        }

    /**
     * A type missing from typePriority sorts last via Int.MAX_VALUE. Example: a 1 KB PDF precedes
     * a 5 MB IMAGE, and two PDFs of 3 KB and 1 KB keep 3 KB first.
     */
    private fun List<Attachment>.sortByTypePriority(): List<Attachment> =
        sortedWith(
            compareBy<Attachment> { typePriority[it.type] ?: Int.MAX_VALUE }
                .thenByDescending { it.size.value }
                .thenBy { it.name },
        )

    /**
     * A lower number means an earlier position in the list.
     */
    private val typePriority = mapOf(
        Attachment.Type.PDF to 0,
        Attachment.Type.DOCUMENT to 1,
        Attachment.Type.SHEET to 2,
        Attachment.Type.PRESENTATION to 3,
        Attachment.Type.VIDEO to 4,
        Attachment.Type.AUDIO to 5,
        Attachment.Type.ARCHIVE to 6,
        Attachment.Type.OTHER to 7,
        Attachment.Type.TEXT to 8,
        Attachment.Type.IMAGE to 9,
    )
}
