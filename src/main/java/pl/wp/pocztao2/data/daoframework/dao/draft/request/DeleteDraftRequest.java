/*
 * Carries the draft id and optionally the draft itself; DeleteDraftOperation, as shown, reads only
 * the id.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftDeletedResponse;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Deletes a draft here and on the mail service.
 */
public class DeleteDraftRequest extends ADraftRequest<DraftDeletedResponse> {
    public final Draft draft;

    /**
     * The one-argument form leaves draft null.
     */
    public DeleteDraftRequest(String draftId) {
        this(draftId, null);
    }

    public DeleteDraftRequest(String draftId, Draft draft) {
        super(draftId);
        this.draft = draft;
    }

    public Draft getDraft() {
        return draft;
    }

    /**
     * The response is built from this request, so it names the request as its source.
     */
    @Override
    public DraftDeletedResponse createResponse() {
        return new DraftDeletedResponse(this);
    }
}
