/*
 * Stores an ETag value for a URL under the current user. It updates that user's existing row for
 * the URL if there is one and otherwise creates a new row.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.model.realm.ETagRealm;
import pl.wp.pocztao2.utils.Utils;

public class SaveEtag extends ARealmSaveOperation {

    public final String etagUrl;
    public final String etagValue;

    public SaveEtag(String etagUrl, String etagValue) {
        this.etagUrl = etagUrl;
        this.etagValue = etagValue;
    }

    @Override
    public void execute() {
        // A null or empty url or value leaves the database unchanged.
        if (Utils.isNullOrEmpty(etagUrl) || Utils.isNullOrEmpty(etagValue))
            return;

        ETagRealm etag;
        GetEtagForUrl getDbEtagByUrl = new GetEtagForUrl(etagUrl);
        // The lookup is initialized with this operation's realm and user, so it reads from the
        // same realm this save writes to.
        getDbEtagByUrl.initialize(getRealm(), getUserEmail());
        etag = getDbEtagByUrl.query();
        // Only a new row gets the user id here; the url and value below are set on new and
        // existing rows alike.
        if (etag == null) {
            etag = getRealm().createObject(ETagRealm.class);
            etag.setUserId(getUserEmail());
        }

        etag.setEtagUrl(etagUrl);
        etag.setEtagValue(etagValue);
    }
}
