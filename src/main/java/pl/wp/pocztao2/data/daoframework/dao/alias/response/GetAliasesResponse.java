/*
 * Carries an alias list back to whoever sent the GetAliasesRequest. The request is handed to
 * ADaoResponse when the response is built.
 */
package pl.wp.pocztao2.data.daoframework.dao.alias.response;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;

/**
 * The aliases found; null on an error response.
 */
public class GetAliasesResponse extends ADaoResponse {
    public List<Alias> aliases;

    public GetAliasesResponse(ADaoRequest request) {
        super(request);
    }

    public List<Alias> getAliases() {
        return aliases;
    }

    /**
     * Takes a raw List, which is assigned to the List<Alias> field without any check of its
     * elements.
     */
    @SuppressWarnings("unchecked")
    public void setAliases(List aliases) {
        this.aliases = aliases;
    }
}
