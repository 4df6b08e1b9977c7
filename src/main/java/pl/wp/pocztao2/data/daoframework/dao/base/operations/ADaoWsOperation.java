/*
 * Operation base that keeps the ApiManager given at construction in a final field, for subclasses
 * that call the web service. The request flow comes unchanged from ADaoOperation.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.operations;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;

public abstract class ADaoWsOperation<REQ extends ADaoRequest, RES extends ADaoResponse> extends ADaoOperation<REQ, RES> {
    public final ApiManager apiManager;

    public ADaoWsOperation(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }
}
