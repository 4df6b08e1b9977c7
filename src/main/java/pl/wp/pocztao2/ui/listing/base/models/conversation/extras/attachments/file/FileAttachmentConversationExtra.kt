/*
 * Holds what the listing needs to show one file attachment: its id, display name, uppercase type
 * label, icon, stripe color, and the tap and long-press handlers.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file

import android.view.View
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.AttachmentConversationExtra

data class FileAttachmentConversationExtra(
    val id: String,
    val fileName: String,
    val typeName: String,
    val typeIcon: Int,
    val color: Int,
    val onClick: (loader: View, fileInfoWrapper: View) -> Unit,
    override val onLongClick: () -> Boolean
) : AttachmentConversationExtra
