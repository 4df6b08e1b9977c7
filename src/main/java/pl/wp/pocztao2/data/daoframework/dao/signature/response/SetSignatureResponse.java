/*
 * Response for a signature write. It keeps the originating request through the ADaoResponse base
 * and a Signature set after construction; with no getter, readers use the public field.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

public class SetSignatureResponse extends ADaoResponse {

    public Signature signature;

    public SetSignatureResponse(ADaoRequest daoRequest) {
        super(daoRequest);
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }
}
