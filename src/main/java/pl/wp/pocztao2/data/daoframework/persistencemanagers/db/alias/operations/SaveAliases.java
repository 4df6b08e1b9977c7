/*
 * Replaces the current user's stored aliases with the given list, rebuilding each one as a local
 * record tagged with that user's email.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations;

import io.realm.Realm;

import java.util.List;

import pl.wp.data.aliases.local.AliasLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;

public class SaveAliases extends ARealmSaveOperation {

    public final List aliases;

    public SaveAliases(List aliases) {
        this.aliases = aliases;
    }

    @Override
    public void execute() {
        // Existing rows are deleted first, so aliases missing from the new list do not remain.
        // Realm writes like these need an open write transaction.
        Realm realm = getRealm();
        realm.where(AliasLocalDto.class)
                .equalTo("userEmail", getUserEmail())
                .findAll()
                .deleteAllFromRealm();
        // The raw list is cast element by element, so a non-Alias item fails with
        // ClassCastException.
        for (Alias alias : (List<Alias>) aliases) {
            AliasLocalDto dto = new AliasLocalDto(
                    alias.getEmail(),
                    getUserEmail(),
                    alias.getName(),
                    alias.isDefault()
            );
            realm.insertOrUpdate(dto);
        }
    }
}
