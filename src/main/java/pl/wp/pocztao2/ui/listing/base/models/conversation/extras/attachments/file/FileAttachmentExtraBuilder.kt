/*
 * Builds the file attachment extra for one attachment inside its parent listing object. The file
 * URL is required and becomes the extra's id. The type label, icon and color all come from the
 * extension of the attachment name, found through the extractor, the category provider and the
 * resources provider.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.scriptorium.logError
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.utils.FileCategoryResourcesProvider
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.base.BaseExtraBuilder
import pl.wp.pocztao2.utils.file.FileCategory
import pl.wp.pocztao2.utils.file.FileTypeExtractor

class FileAttachmentExtraBuilder @Inject constructor(
    private val context: Context,
    private val fileTypeExtractor: FileTypeExtractor,
    private val fileCategoryProvider: FileCategory.Provider,
    private val fileCategoryResourcesProvider: FileCategoryResourcesProvider
) : BaseExtraBuilder() {

    fun build(
        parent: IListingObject,
        attachment: Attachment
    ): FileAttachmentConversationExtra? {
        // A null URL is logged and yields no extra instead of throwing, so the caller simply skips
        // this attachment.
        val fileUrl = attachment.fileUrl ?: run {
            IllegalArgumentException("Attachment file url shouldn't be null").logError()
            return null
        }
        val fileName =
            attachment.name ?: context.getString(R.string.message_default_attachment_name)
        // The extension comes from the raw name, which may be null, not from the fallback name.
        val extension = fileTypeExtractor.getFileExtension(attachment.name)
        val category = fileCategoryProvider.findByExtension(extension)
        val (typeIcon, typeColor) = fileCategoryResourcesProvider.getIconResources(category)
        // For example, the extension "pdf" is shown as "PDF".
        val typeName = extension.uppercase()
        // typeColor is a color resource id; it is resolved here to an actual color value using the
        // context.
        val color = ContextCompat.getColor(context, typeColor)
        // callbacks is read when the tap happens, not when the extra is built. A later
        // withCallbacks call therefore changes where taps from already built extras go.
        val onClick: (View, View) -> Unit = { loader, fileInfoWrapper ->
            callbacks?.onAttachmentClicked(attachment, parent, loader, fileInfoWrapper)
        }
        val onLongClick = createOnLongClick(parent)
        return FileAttachmentConversationExtra(
            fileUrl,
            fileName,
            typeName,
            typeIcon,
            color,
            onClick,
            onLongClick
        )
    }

    fun withCallbacks(callbacks: ListingCallbacks?): FileAttachmentExtraBuilder {
        super.callbacks = callbacks
        return this
    }
}
