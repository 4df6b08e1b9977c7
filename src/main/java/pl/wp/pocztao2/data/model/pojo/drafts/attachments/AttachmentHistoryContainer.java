package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;

/**
 * Where a draft's attachment came from: the local file it was picked from, or the attachment of
 * the message it was forwarded from.
 */
public class AttachmentHistoryContainer {

    private LocalFile associatedLocalFile;
    private Attachment associatedApiMeessageAttachment;

    public LocalFile getAssociatedLocalFile() {
        return associatedLocalFile;
    }

    public void setAssociatedLocalFile(LocalFile associatedLocalFile) {
        this.associatedLocalFile = associatedLocalFile;
    }

    public Attachment getAssociatedApiMeessageAttachment() {
        return associatedApiMeessageAttachment;
    }

    public void setAssociatedApiMeessageAttachment(Attachment associatedApiMeessageAttachment) {
        this.associatedApiMeessageAttachment = associatedApiMeessageAttachment;
    }
}
