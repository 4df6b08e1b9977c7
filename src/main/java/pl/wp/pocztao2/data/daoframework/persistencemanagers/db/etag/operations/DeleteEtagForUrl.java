/*
 * Deletes the ETag rows stored for the current user and one URL.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation;
import pl.wp.pocztao2.data.model.realm.ETagRealm;
import pl.wp.pocztao2.utils.Utils;

public class DeleteEtagForUrl extends ARealmDeleteOperation {

    public final String etagUrl;

    public DeleteEtagForUrl(String etagUrl) {
        this.etagUrl = etagUrl;
    }

    @Override
    public void execute() {
        // A null or empty url ends the operation before any query runs.
        if (Utils.isNullOrEmpty(etagUrl)) return;

        // Every match is deleted, not just the first, so duplicate rows for the same user and url
        // all go.
        getRealm().where(ETagRealm.class)
                .equalTo("userId", getUserEmail())
                .equalTo("etagUrl", etagUrl)
                .findAll()
                .deleteAllFromRealm();
    }
}
