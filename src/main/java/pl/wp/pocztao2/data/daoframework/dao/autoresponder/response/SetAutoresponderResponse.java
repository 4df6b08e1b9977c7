/*
 * The result of a SetAutoresponderRequest. Its settings field is written through setData and, with
 * no getter here, is read directly.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;

public class SetAutoresponderResponse extends ADaoResponse {

    /**
     * Stays null until setData is called.
     */
    public AutoResponderData data;

    public SetAutoresponderResponse(ADaoRequest request) {
        super(request);
    }

    public void setData(AutoResponderData data) {
        this.data = data;
    }

}
