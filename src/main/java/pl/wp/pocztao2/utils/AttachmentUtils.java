package pl.wp.pocztao2.utils;

import java.util.ArrayList;
import java.util.List;

import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;

/**
 * Helper methods for comparing and mapping attachment information.
 */
public abstract class AttachmentUtils {

    /**
     * Checks whether the provided draft attachment matches any of the identifiers
     * accepted by the given domain attachment model.
     */
    public static boolean hasMatchingAttachmentId(IAttachment attachment, DraftAttachmentLocalDto local) {
        // Collects every non-empty id the local draft attachment carries: its local key (id) and
        // the mail service's id. If none are set, the list stays empty and no match is possible.
        List<String> attachmentId = new ArrayList<>();

        if (Utils.isNotNullOrEmpty(local.getId())) {
            attachmentId.add(local.getId());
        }
        if (local.getRemoteId() != null && Utils.isNotNullOrEmpty(local.getRemoteId())) {
            attachmentId.add(local.getRemoteId());
        }

        // hasCommonElements trims its first list in place, so the list returned by
        // acquireAllPossibleAttachmentIds must be mutable and ends up holding only the matching
        // ids.
        return hasCommonElements(attachment.acquireAllPossibleAttachmentIds(), attachmentId);
    }

    /**
     * Keeps in the first list only the elements that are also in the second one.
     *
     * @param list1 first list for check, modified in place
     * @param list2 second list for check
     * @return true if there is at least one common element
     */
    public static boolean hasCommonElements(List<String> list1, List<String> list2) {
        // retainAll mutates list1. Duplicates in list1 survive if their value is in list2.
        list1.retainAll(list2);
        return Utils.isCollectionNotEmpty(list1);
    }

    /**
     * Resolves the mime type of a draft attachment.
     *
     * @param mimeType mime type declared for attachment
     * @param fileName fileName to deduce type if mimeType is not available
     * @return declared mime type if available, otherwise the one deduced from the file name, or "*&#47;*"
     */
    public static String resolveMimeType(String mimeType, String fileName) {

        if (Utils.isNullOrEmpty(mimeType) && Utils.isNotNullOrEmpty(fileName)) {
            mimeType = UtilsString.getMimeTypeFromName(fileName);
        }

        // Reached with an empty value only when both mimeType and fileName were null or empty.
        if (Utils.isNullOrEmpty(mimeType)) {
            mimeType = "*/*";
        }

        return mimeType;
    }
}
