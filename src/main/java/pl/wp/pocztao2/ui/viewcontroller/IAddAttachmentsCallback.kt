package pl.wp.pocztao2.ui.viewcontroller

import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment

/**
 * Told of the attachments that the composer adds: each one added, and an attachment or a set of
 * them that cannot be sent.
 */
interface IAddAttachmentsCallback {
    fun onAttachmentAdded(attachment: IAttachment)

    fun onWrongAttachmentsSize()

    fun onWrongAttachmentsCount()

    fun onEmptyAttachment()
}
