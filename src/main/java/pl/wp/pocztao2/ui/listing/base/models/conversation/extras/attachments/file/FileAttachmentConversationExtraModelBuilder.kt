/*
 * Turns a file attachment extra into a FileAttachmentModel_, using the extra's id as the Epoxy
 * model id so the list can tell items apart.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file

import com.airbnb.epoxy.EpoxyModel
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilder

class FileAttachmentConversationExtraModelBuilder :
    ConversationExtraModelBuilder<FileAttachmentConversationExtra>() {

    override fun buildModel(item: FileAttachmentConversationExtra): EpoxyModel<*> =
        FileAttachmentModel_().apply {
            id(item.id)
            item(item)
        }
}
