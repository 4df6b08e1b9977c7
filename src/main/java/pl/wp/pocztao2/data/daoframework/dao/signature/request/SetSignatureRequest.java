/*
 * A request that carries one signature; createResponse builds a SetSignatureResponse from this
 * request itself.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.signature.response.SetSignatureResponse;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

/**
 * Sends a new signature to the mail service and stores it.
 */
public class SetSignatureRequest extends ADaoRequest<SetSignatureResponse> {
    public final Signature signature;

    public SetSignatureRequest(Signature signature) {
        // The signature is kept as given, null included, and can be read through the public field
        // or getSignature.
        this.signature = signature;
    }

    @Override
    public SetSignatureResponse createResponse() {
        return new SetSignatureResponse(this);
    }

    public Signature getSignature() {
        return signature;
    }
}
