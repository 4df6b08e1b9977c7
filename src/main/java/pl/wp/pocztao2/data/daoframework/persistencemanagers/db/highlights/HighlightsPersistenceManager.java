/*
 * Each method wraps its arguments in one operation object and hands it to the repository to run.
 * The manager keeps no state besides the repository. getInvoiceAttachment names the attachment by
 * the mail id of the invoice's message together with the highlight's attachment id.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.operations.SaveInvoicePaymentStatus;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.operations.SelectHighlightAttachment;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus;

public class HighlightsPersistenceManager implements IHighlightsPersistenceManager {
    public final IRepository repository;

    public HighlightsPersistenceManager(IRepository repository) {
        this.repository = repository;
    }

    @Override
    public void saveInvoicePaymentStatus(InvoicePaymentStatus status) {
        repository.save(new SaveInvoicePaymentStatus(status));
    }

    @Override
    public Attachment getInvoiceAttachment(InvoiceHighlight invoiceHighlight) {
        // invoiceHighlight and its message must not be null, since both are dereferenced here.
        return repository.select(new SelectHighlightAttachment(invoiceHighlight.getMessage().getMailId(), invoiceHighlight.getAttachmentId()));
    }
}
