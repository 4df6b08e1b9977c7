package pl.wp.pocztao2.utils.viewpageradapter;

import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;

/**
 * Told by AdapterHorizontalListView when the user removes an attachment with its 'x' button,
 * before the attachment leaves the list.
 */
public interface IAttachmentDeletedListener {
    void onAttachmentDeleted(IAttachment attachment);
}
