/*
 * Base for operations that act on one request. execute stores the request as the typed REQ, then
 * calls beforeExecute and then afterExecute, ignoring what they return. Both return null unless a
 * subclass overrides them.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.operations;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;

public abstract class ADaoOperation<REQ extends ADaoRequest, RES extends ADaoResponse> {

    public REQ request;

    public void execute(ADaoRequest request) {
        setRequest(request);
        beforeExecute();

        afterExecute();
    }

    public ADaoResponse beforeExecute() {
        return null;
    }

    public ADaoResponse afterExecute() {
        return null;
    }

    public REQ getRequest() {
        return request;
    }

    @SuppressWarnings("unchecked")
    public void setRequest(ADaoRequest request) {
        // Unchecked cast: a request of the wrong type is not rejected here and fails only where it
        // is used as REQ.
        this.request = (REQ) request;
    }

}
