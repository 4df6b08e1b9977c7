/*
 * Carries the draft id and optionally the draft. UpdateComposerPropertiesOperation saves the draft
 * and uploads its attachments only when draft is set, but schedules the draft sync by id either
 * way.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Stores what the composer changed in a draft.
 */
public class UpdateComposerPropertiesRequest extends ADraftRequest<DraftUpdatedResponse> {
    public final Draft draft;

    /**
     * With draft null, only the sync is scheduled.
     */
    public UpdateComposerPropertiesRequest(String draftId) {
        this(draftId, null);
    }

    public UpdateComposerPropertiesRequest(String draftId, Draft draft) {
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
