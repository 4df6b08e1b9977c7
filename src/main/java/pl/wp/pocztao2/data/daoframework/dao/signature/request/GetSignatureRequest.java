package pl.wp.pocztao2.data.daoframework.dao.signature.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.signature.response.GetSignatureResponse;

/**
 * Asks for the signature: the stored one first, then the one the mail service holds.
 */
public class GetSignatureRequest extends ADaoRequest<GetSignatureResponse> {

    @Override
    public GetSignatureResponse createResponse() {
        return new GetSignatureResponse(this);
    }
}
