/*
 * Event carrying the id of a draft whose send status changed. The no-argument constructor leaves
 * the id null.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft;

public class DraftSendStatusChanged {
    public String draftId;

    public DraftSendStatusChanged() {
    }

    public DraftSendStatusChanged(String draftId) {
        this.draftId = draftId;
    }

    public String getDraftId() {
        return draftId;
    }
}
