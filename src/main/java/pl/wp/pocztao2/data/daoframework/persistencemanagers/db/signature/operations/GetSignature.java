package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.operations;

import pl.wp.data.signature.local.SignatureLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.mappers.SignatureR2PMapper;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

/**
 * Reads the signature row whose email matches the current user and maps it with
 * SignatureR2PMapper.
 */
public class GetSignature extends ARealmSelectOperation<SignatureLocalDto, Signature> {

    @Override
    public Mapper getMapper() {
        return new SignatureR2PMapper();
    }

    @Override
    public SignatureLocalDto query() {
        // Takes the first match only; when there is none, findFirst returns null and the mapper
        // turns it into an empty Signature.
        return getRealm().where(SignatureLocalDto.class).equalTo("email", getUserEmail()).findFirst();
    }
}
