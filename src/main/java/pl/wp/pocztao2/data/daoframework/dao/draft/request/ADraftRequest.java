package pl.wp.pocztao2.data.daoframework.dao.draft.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;

/**
 * A request about one draft. DraftDao runs the requests of a draft one after another on that
 * draft's own thread, unless the request runs in the background.
 */
public abstract class ADraftRequest<RES extends ADaoResponse> extends ADaoRequest<RES> {
    public final String draftId;

    public ADraftRequest(String draftId) {
        this.draftId = draftId;
    }

    public String getDraftId() {
        return draftId;
    }

    public boolean runsInBackground() {
        return false;
    }
}
