package pl.wp.pocztao2.data.model.pojo.highlights;

/**
 * Whether an invoice is paid. The invoice and its message are named in the request's path, so
 * only the flag is sent in its body.
 */
public class InvoicePaymentStatus {

    public transient String invoiceId;
    public transient String mailId;
    public boolean paid;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
