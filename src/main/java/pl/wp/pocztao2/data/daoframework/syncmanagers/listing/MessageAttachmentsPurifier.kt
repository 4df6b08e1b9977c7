/*
 * Replaces the attachments of each non-null message with the output of AttachmentsPurifier.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.listing

import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.AttachmentsPurifier
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi

internal class MessageAttachmentsPurifier(private val attachmentsPurifier: AttachmentsPurifier) {
    fun purifyAttachments(messages: List<MessageApi?>?): List<MessageApi?>? {
        messages?.forEach { message ->
            if (message != null) {
                message.attachments = attachmentsPurifier.purify(message.attachments)
            }
        }
        // The same list is returned after its items are changed in place. Null input returns null,
        // and null entries are left as they are.
        return messages
    }
}
