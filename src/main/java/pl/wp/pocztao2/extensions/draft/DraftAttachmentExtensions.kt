/*
 * Predicates over a draft attachment's history attachments and its backend and user-action state.
 */
package pl.wp.pocztao2.extensions.draft

import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment

fun DraftAttachment.hasHistoryAttachment(): Boolean {
    return acquireHistoryAttachmentByType(2) != null || acquireHistoryAttachmentByType(1) != null
}

/**
 * True only when all four hold: the attachment is not valid on the backend, it has a history
 * attachment, it is not marked to delete, and the mail id is non-empty.
 */
fun DraftAttachment.isLocalOnlyForMail(currentMailId: String?): Boolean {
    return !state.isValidOnBackend &&
            hasHistoryAttachment() &&
            !state.userActionState.isMarkedToDelete &&
            !currentMailId.isNullOrEmpty()
}
