/*
 * A request carrying the autoresponder settings to store; it creates a SetAutoresponderResponse
 * linked back to itself.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.request;

import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.SetAutoresponderResponse;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;

public class SetAutoresponderRequest extends ADaoRequest<SetAutoresponderResponse> {

    /**
     * Fixed at construction; the request offers no way to replace it.
     */
    public final AutoResponderData data;

    public SetAutoresponderRequest(AutoResponderData data) {
        this.data = data;
    }

    /**
     * The DAO's error path also uses this, setting the exception on the response created here.
     */
    @Override
    public SetAutoresponderResponse createResponse() {
        return new SetAutoresponderResponse(this);
    }

    public AutoResponderData getData() {
        return data;
    }
}
