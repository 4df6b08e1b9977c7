package pl.wp.pocztao2.data.model.pojo.drafts.attachments;

/**
 * What the user did with a draft's attachment: whether it is marked to be deleted.
 */
public class DraftAttachmentUserActionState {

    private boolean markedToDelete;

    public boolean isMarkedToDelete() {
        return markedToDelete;
    }

    public void setMarkedToDelete(boolean markedToDelete) {
        this.markedToDelete = markedToDelete;
    }
}
