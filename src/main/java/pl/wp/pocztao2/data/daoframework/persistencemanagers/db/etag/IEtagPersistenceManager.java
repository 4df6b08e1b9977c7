/*
 * Declares the ETag deletion calls, for all attachment ETags or for the one stored for a given
 * URL, on top of the base persistence manager contract.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;

public interface IEtagPersistenceManager extends IPersistenceManager {

    void deleteAttachmentEtags();

    void deleteEtagForUrl(String etagUrl);
}
