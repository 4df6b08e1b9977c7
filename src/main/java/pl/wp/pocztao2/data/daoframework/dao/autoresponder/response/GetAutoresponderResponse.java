/*
 * The result of a GetAutoresponderRequest, holding the autoresponder settings once something calls
 * setData.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;

public class GetAutoresponderResponse extends ADaoResponse {

    /**
     * Stays null until setData is called, as in an error response built by handleError.
     */
    public AutoResponderData data;

    public GetAutoresponderResponse(ADaoRequest request) {
        super(request);
    }

    public AutoResponderData getData() {
        return data;
    }

    public void setData(AutoResponderData data) {
        this.data = data;
    }

}
