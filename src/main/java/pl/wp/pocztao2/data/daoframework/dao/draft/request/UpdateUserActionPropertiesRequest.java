/*
 * Carries the draft id and optionally the draft. UpdateUserActionPropertiesOperation saves the
 * user action state only when draft is set, and UpdateHandler marks this request silent before
 * enqueueing it.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Stores what the user asked of a draft (send, delete).
 */
public class UpdateUserActionPropertiesRequest extends ADraftRequest<DraftUpdatedResponse> {
    public final Draft draft;

    /**
     * With draft null, the operation stores nothing.
     */
    public UpdateUserActionPropertiesRequest(String draftId) {
        this(draftId, null);
    }

    public UpdateUserActionPropertiesRequest(String draftId, Draft draft) {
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
