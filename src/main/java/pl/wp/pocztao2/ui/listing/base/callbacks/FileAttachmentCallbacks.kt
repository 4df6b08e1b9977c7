/*
 * Listener for a tapped attachment; it receives the owning listing item plus the action text view
 * and loader view tied to that attachment.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import android.view.View
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment

interface FileAttachmentCallbacks {

    fun onAttachmentClicked(attachment: Attachment, item: IListingObject, actionText: View, attachmentLoader: View)

}
