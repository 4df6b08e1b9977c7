/*
 * A request asking AutoresponderDao for the autoresponder settings; it creates a
 * GetAutoresponderResponse linked back to itself.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.request;

import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.GetAutoresponderResponse;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;

public class GetAutoresponderRequest extends ADaoRequest<GetAutoresponderResponse> {

    /**
     * Defaults to false; the setter returns this so it can be chained.
     */
    public boolean enabled = false;

    /**
     * The DAO also calls this in handleError, to build the response that carries an exception.
     */
    @Override
    public GetAutoresponderResponse createResponse() {
        return new GetAutoresponderResponse(this);
    }

    public GetAutoresponderRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
