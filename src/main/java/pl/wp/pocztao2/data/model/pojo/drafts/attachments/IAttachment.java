package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

import java.util.List;

/**
 * An attachment as the composer and the attachment views show it, whatever its source. History
 * types: 1 a local image or video, 2 another local file, 3 a message's attachment, 4 an
 * attachment stored with the draft on the server, 5 none. Media types: 0 other, 1 image,
 * 2 video.
 */
public interface IAttachment {

    List<String> acquireAllPossibleAttachmentIds();

    String acquireAttachmentFilePath();

    int acquireAttachmentHistoryType();

    int acquireAttachmentMediaType();

    String acquireAttachmentMimeType();

    String acquireAttachmentName();

    long acquireAttachmentSize();

    String acquireAttachmentThumbnailPath();

    IAttachment acquireHistoryAttachmentByType(int historyType);

    boolean canAcquireAttachmentThumbnail();

    boolean hasCommonIdsWith(IAttachment attachment);
}
