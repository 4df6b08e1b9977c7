package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse;

/**
 * Brings every stored draft of the user in line with the mail service, in the background.
 */
public class SyncDraftsWithBackendRequest extends ADraftRequest<DraftUpdatedResponse> {

    public SyncDraftsWithBackendRequest() {
        super(null);
    }

    @Override
    public boolean runsInBackground() {
        return true;
    }

    @Override
    public DraftUpdatedResponse createResponse() {
        return new DraftUpdatedResponse(this);
    }
}
