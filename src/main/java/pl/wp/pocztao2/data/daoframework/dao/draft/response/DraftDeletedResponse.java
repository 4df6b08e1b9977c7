/*
 * DeleteDraftOperation returns this once it has scheduled the draft sync; it only ties the result
 * to its request.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;

/**
 * Posted when a draft was deleted.
 */
public class DraftDeletedResponse extends ADaoResponse {
    public DraftDeletedResponse(ADaoRequest request) {
        super(request);
    }
}
