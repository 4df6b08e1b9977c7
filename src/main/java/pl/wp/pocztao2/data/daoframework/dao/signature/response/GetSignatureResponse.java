/*
 * Carries a Signature back from a DAO call. The constructor hands the originating request to the
 * ADaoResponse base, and the signature is filled in later through the setter.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

public class GetSignatureResponse extends ADaoResponse {

    public Signature signature;

    public GetSignatureResponse(ADaoRequest daoRequest) {
        super(daoRequest);
    }

    public Signature getSignature() {
        return signature;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }
}
