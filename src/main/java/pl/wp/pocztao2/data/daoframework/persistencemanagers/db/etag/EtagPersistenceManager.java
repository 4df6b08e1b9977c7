/*
 * Exposes per-URL ETag storage by wrapping each request in an operation object and handing it to
 * the repository. Saving goes through save with SaveEtag, the two deletions go through delete, and
 * the lookup goes through select. The class holds no state besides the repository.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations.DeleteEtagForUrl;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations.DeleteEtagsForAttachments;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations.GetEtagForUrl;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.operations.SaveEtag;

public class EtagPersistenceManager implements IEtagPersistenceManager {

    public final IRepository repository;

    public EtagPersistenceManager(IRepository repository) {
        this.repository = repository;
    }

    public void saveEtag(String url, String etag) {
        // SaveEtag skips a null or empty url or value, and it updates the existing row for the
        // same user and url rather than adding a second one.
        repository.save(new SaveEtag(url, etag));
    }

    @Override
    public void deleteAttachmentEtags() {
        repository.delete(new DeleteEtagsForAttachments());
    }

    @Override
    public void deleteEtagForUrl(String url) {
        repository.delete(new DeleteEtagForUrl(url));
    }

    public String getEtagForUrl(String url) {
        // GetEtagForUrl supplies Etag2StringMapper, which turns the row into a String and gives an
        // empty string when no ETag is stored; the cast relies on that mapped type.
        return (String) repository.select(new GetEtagForUrl(url));
    }
}
