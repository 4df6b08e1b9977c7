/*
 * Tracks how far a draft attachment's upload has got: declared, uploaded and committed, plus
 * re-upload marking and a count, and a nested user action state. isValidOnBackend needs all three
 * upload steps. The string constants name backend states. DraftAttachment compares against the
 * same hardstored literal.
 */
package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

public class DraftAttachmentState {

    public static final String BACKEND_PROGRESS_STATE = "progress";
    public static final String BACKEND_VALID_STATE = "hardstored";

    private boolean uploaded;
    private boolean declaredToUpload;
    private boolean uploadCommited;
    private boolean markedToReupload;
    /**
     * This class neither increments nor limits the count. It changes only through
     * setReuploadCount.
     */
    private int reuploadCount;
    /**
     * This field is final, so the copy constructor copies its content through the setter instead
     * of replacing the object. Only markedToDelete is carried over.
     */
    private final DraftAttachmentUserActionState userActionState = new DraftAttachmentUserActionState();

    public DraftAttachmentState() {
    }

    public DraftAttachmentState(DraftAttachmentState draftAttachmentState) {
        declaredToUpload = draftAttachmentState.isDeclaredToUpload();
        uploadCommited = draftAttachmentState.isUploadCommited();
        uploaded = draftAttachmentState.isUploaded();
        markedToReupload = draftAttachmentState.isMarkedToReupload();
        reuploadCount = draftAttachmentState.getReuploadCount();
        userActionState.setMarkedToDelete(draftAttachmentState.getUserActionState().isMarkedToDelete());
    }

    public int getReuploadCount() {
        return reuploadCount;
    }

    public DraftAttachmentUserActionState getUserActionState() {
        return userActionState;
    }

    public boolean isDeclaredToUpload() {
        return declaredToUpload;
    }

    public boolean isMarkedToReupload() {
        return markedToReupload;
    }

    public boolean isUploadCommited() {
        return uploadCommited;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    /**
     * All three flags must be true. An attachment that is uploaded but not committed is not valid.
     */
    public boolean isValidOnBackend() {
        return declaredToUpload && uploaded && uploadCommited;
    }

    public void setDeclaredToUpload(boolean declaredToUpload) {
        this.declaredToUpload = declaredToUpload;
    }

    public void setMarkedToReupload(boolean markedToReupload) {
        this.markedToReupload = markedToReupload;
    }

    public void setReuploadCount(int reuploadCount) {
        this.reuploadCount = reuploadCount;
    }

    public void setUploadCommited(boolean uploadCommited) {
        this.uploadCommited = uploadCommited;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
