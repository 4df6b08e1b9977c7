/*
 * Converts a stored signature row into a Signature, copying only its text; a null row gives an
 * empty Signature rather than null.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.mappers;

import pl.wp.data.signature.local.SignatureLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

public class SignatureR2PMapper implements Mapper<SignatureLocalDto, Signature> {
    @Override
    public Signature map(SignatureLocalDto signatureLocal) {
        if (signatureLocal == null) {
            return new Signature();
        }

        Signature signature = new Signature();
        signature.setSignature(signatureLocal.getSignatureText());
        return signature;
    }
}
