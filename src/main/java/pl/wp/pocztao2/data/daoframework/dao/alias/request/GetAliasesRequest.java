package pl.wp.pocztao2.data.daoframework.dao.alias.request;

import pl.wp.pocztao2.data.daoframework.dao.alias.response.GetAliasesResponse;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;

/**
 * Asks for the user's aliases; with forceRefresh the mail service is asked past its cache.
 */
public class GetAliasesRequest extends ADaoRequest<GetAliasesResponse> {
    public boolean forceRefresh;

    @Override
    public GetAliasesResponse createResponse() {
        return new GetAliasesResponse(this);
    }

    public GetAliasesRequest setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
