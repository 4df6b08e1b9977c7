/*
 * Carries the draft id and optionally the draft. SendDraftOperation marks the passed draft to
 * send, and when draft is null it loads the stored draft by id.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Sends a draft that is marked to send.
 */
public class SendDraftRequest extends ADraftRequest<DraftUpdatedResponse> {
    public final Draft draft;

    /**
     * Leaves draft null, so the stored draft is used.
     */
    public SendDraftRequest(String draftId) {
        this(draftId, null);
    }

    public SendDraftRequest(String draftId, Draft draft) {
        super(draftId);
        this.draft = draft;
    }

    public Draft getDraft() {
        return draft;
    }

    @Override
    public DraftUpdatedResponse createResponse() {
        return new DraftUpdatedResponse(this);
    }
}
