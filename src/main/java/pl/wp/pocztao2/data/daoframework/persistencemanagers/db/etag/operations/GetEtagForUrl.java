/*
 * Looks up the current user's ETag row for one URL and maps it to its value string with
 * Etag2StringMapper. query returns the raw row, or null, and SaveEtag calls it directly to reuse
 * the row. getMapper returns a new mapper on each call.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations;

import androidx.annotation.NonNull;

import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.mappers.Etag2StringMapper;
import pl.wp.pocztao2.data.model.realm.ETagRealm;

public class GetEtagForUrl extends ARealmSelectOperation<ETagRealm, String> {

    public final String etagUrl;

    public GetEtagForUrl(String etagUrl) {
        this.etagUrl = etagUrl;
    }

    @NonNull
    @Override
    public Mapper<ETagRealm, String> getMapper() {
        return new Etag2StringMapper();
    }

    @Override
    public ETagRealm query() {
        // findFirst gives null when no row matches, and only one row when several match.
        return getRealm().where(ETagRealm.class)
                .equalTo("userId", getUserEmail())
                .equalTo("etagUrl", etagUrl)
                .findFirst();
    }
}
