/*
 * Removes a stored highlights collection together with its invoice and delivery children.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.helpers;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.Deleters;
import pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm;

/**
 * Helper class for deleting highlight items from realm.
 *
 */

public class HighlightsDeleter extends DbOperationsHelper {
    public HighlightsDeleter(DbOperationsMediator mediator) {
        super(mediator);
    }

    public void deleteCollection(HighlightsCollectionRealm hcr) {
        // A null collection is ignored. Children are deleted first because once the parent is
        // deleted from the realm its lists can no longer be read.
        if (hcr != null) {
            Deleters.deleteAll(hcr.getInvoiceHighlights());
            Deleters.deleteAll(hcr.getDeliveryHighlights());
            hcr.deleteFromRealm();
        }
    }
}
