package pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile

/**
 * The attachments of the draft being composed: files picked or shared are checked (not empty, not
 * over the size limit, not over the count limit) and handed to the controller as draft
 * attachments; the draft's current list comes back through update.
 */
class ComposerAttachments(private val controller: ComposerController) {

    private var attachments: List<IAttachment> = emptyList()

    fun add(uris: Array<out Uri?>) {
        val context = controller.fragment.context ?: return
        val files = uris.filterNotNull().map { localFile(context, it) }
        when {
            attachments.size + files.size > MAX_COUNT -> controller.onWrongAttachmentsCount()
            files.any { it.fileSize == 0L } -> controller.onEmptyAttachment()
            attachments.sumOf { it.acquireAttachmentSize() } + files.sumOf { it.fileSize } > MAX_TOTAL_SIZE ->
                controller.onWrongAttachmentsSize()
            else -> files.forEach { controller.onAttachmentAdded(DraftAttachment(it)) }
        }
    }

    fun isCountValid(): Boolean = attachments.size <= MAX_COUNT

    /**
     * True when the server holds every attachment of the draft.
     */
    fun allUploaded(): Boolean = attachments.all { (it as? DraftAttachment)?.state?.isValidOnBackend ?: true }

    fun update(attachments: List<IAttachment>) {
        this.attachments = attachments
    }

    private fun localFile(context: Context, uri: Uri) = LocalFile().apply {
        id = uri.toString()
        sourceUri = uri.toString()
        filePath = uri.toString()
        mimeType = context.contentResolver.getType(uri) ?: "application/octet-stream"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
            }
        }
        if (fileName == null) fileName = uri.lastPathSegment
    }

    private companion object {
        const val MAX_COUNT = 50
        const val MAX_TOTAL_SIZE = 25L * 1024 * 1024
    }
}
