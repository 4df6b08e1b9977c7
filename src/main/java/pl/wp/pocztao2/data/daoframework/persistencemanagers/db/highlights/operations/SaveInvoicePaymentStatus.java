/*
 * Sets the paid flag of one stored invoice flashcard from the given payment status.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.operations;

import pl.wp.data.message.local.InvoiceFlashcardLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus;

public class SaveInvoicePaymentStatus extends ARealmSaveOperation {

    public final InvoicePaymentStatus status;

    public SaveInvoicePaymentStatus(InvoicePaymentStatus status) {
        this.status = status;
    }

    @Override
    public void execute() {
        // The row must match the current user, the invoice id and its linked message's mail id,
        // and the first match is taken.
        InvoiceFlashcardLocalDto invoiceFlashcardLocalDto = getRealm()
                .where(InvoiceFlashcardLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("id", status.getInvoiceId())
                .equalTo("message.mailId", status.getMailId())
                .findFirst();

        // When no flashcard matches, the status is dropped with no logging and no error.
        if (invoiceFlashcardLocalDto != null) {
            invoiceFlashcardLocalDto.setPaid(status.isPaid());
        }
    }
}
