/*
 * Carries the draft id and optionally the draft. UpdateApiPropertiesOperation saves API properties
 * only when draft is set, and uses the id for the change event.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Stores what the mail service answered about a draft.
 */
public class UpdateApiPropertiesRequest extends ADraftRequest<DraftUpdatedResponse> {
    public final Draft draft;

    /**
     * With draft null, nothing is saved.
     */
    public UpdateApiPropertiesRequest(String draftId) {
        this(draftId, null);
    }

    public UpdateApiPropertiesRequest(String draftId, Draft draft) {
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
