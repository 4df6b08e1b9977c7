package pl.wp.pocztao2.data.daoframework.dao.draft.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;

/**
 * Posted when a draft was stored, synchronised or sent.
 */
public class DraftUpdatedResponse extends ADaoResponse {
    public DraftUpdatedResponse(ADaoRequest request) {
        super(request);
    }
}
