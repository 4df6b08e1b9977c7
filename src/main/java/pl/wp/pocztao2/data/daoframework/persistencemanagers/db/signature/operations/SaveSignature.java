package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.operations;

import io.realm.Realm;

import pl.wp.data.signature.local.SignatureLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

/**
 * Replaces the current user's stored signature with the given one.
 */
public class SaveSignature extends ARealmSaveOperation {
    public final Signature signature;

    public SaveSignature(Signature signature) {
        this.signature = signature;
    }

    @Override
    public void execute() {
        Realm realm = getRealm();
        // Deleting every row for this email first leaves exactly one signature row per user after
        // the insert.
        realm.where(SignatureLocalDto.class).equalTo("email", getUserEmail()).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(new SignatureLocalDto(getUserEmail(), signature.getSignature()));
    }
}
