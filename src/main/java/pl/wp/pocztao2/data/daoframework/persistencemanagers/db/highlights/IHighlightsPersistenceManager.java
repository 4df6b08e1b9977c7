package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus;

public interface IHighlightsPersistenceManager extends IPersistenceManager {

    /**
     * Sets the paid flag of the stored invoice that the status names; nothing when none is stored.
     */
    void saveInvoicePaymentStatus(InvoicePaymentStatus status);

    /**
     * The stored attachment of the invoice's mail that the invoice names; null when none is stored.
     */
    Attachment getInvoiceAttachment(InvoiceHighlight invoiceHighlight);
}
