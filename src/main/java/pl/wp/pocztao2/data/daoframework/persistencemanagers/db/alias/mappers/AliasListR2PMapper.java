/*
 * Converts stored alias records into Alias objects. When nothing is stored, it falls back to one
 * default alias for the email given to the constructor.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.mappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.wp.data.aliases.local.AliasLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;
import pl.wp.pocztao2.utils.Utils;

public class AliasListR2PMapper implements Mapper<List<AliasLocalDto>, List<Alias>> {
    public final String email;

    public AliasListR2PMapper(String email) {
        this.email = email;
    }

    @Override
    public List<Alias> map(List<AliasLocalDto> source) {
        List<Alias> mapped;
        // Empty input, which GetAliases signals with null, gives an immutable single-element list
        // holding a default alias with an empty name.
        if (Utils.isCollectionEmpty(source)) {
            Alias alias = new Alias();
            alias.setDefault(true);
            alias.setName("");
            alias.setEmail(email);
            mapped = Collections.singletonList(alias);
        } else {
            // Otherwise each record maps one to one, in the same order and keeping its default
            // flag.
            mapped = new ArrayList<>(source.size());
            for (AliasLocalDto aliasDto : source) {
                Alias alias = new Alias();
                alias.setName(aliasDto.getName());
                alias.setEmail(aliasDto.getEmail());
                alias.setDefault(aliasDto.isDefault());
                mapped.add(alias);
            }
        }
        return mapped;
    }
}
