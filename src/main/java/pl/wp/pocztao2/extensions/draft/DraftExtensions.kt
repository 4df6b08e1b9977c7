/*
 * True when no attachment is local-only for the draft's mail or marked to delete, and a null
 * attachment list also gives true.
 */
package pl.wp.pocztao2.extensions.draft

import pl.wp.pocztao2.data.model.pojo.drafts.Draft

fun Draft.hasNoPendingAttachments(): Boolean {
    return attachments?.all { attachment ->
        !attachment.isLocalOnlyForMail(mailId) && !attachment.state.userActionState.isMarkedToDelete
    } ?: true
}
