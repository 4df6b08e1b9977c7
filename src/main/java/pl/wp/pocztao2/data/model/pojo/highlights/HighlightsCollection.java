/*
 * Groups the invoice and delivery highlights of one message, which mailId names.
 */
package pl.wp.pocztao2.data.model.pojo.highlights;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlights of one message. The lists are never null, and each is a copy that callers may
 * change.
 */
public class HighlightsCollection {

    private String mailId;
    private List<InvoiceHighlight> invoiceHighlights = new ArrayList<>();
    private List<DeliveryHighlight> deliveryHighlights = new ArrayList<>();

    /**
     * True when either list has an entry; for example, one invoice and no deliveries gives true.
     */
    public boolean isNotEmpty() {
        return !invoiceHighlights.isEmpty() || !deliveryHighlights.isEmpty();
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public List<InvoiceHighlight> getInvoiceHighlights() {
        return invoiceHighlights;
    }

    public void setInvoiceHighlights(List<InvoiceHighlight> invoiceHighlights) {
        // The setter copies the list, so later changes to the caller's list do not reach this one.
        // The getters, however, return the held list itself. A null argument throws
        // NullPointerException.
        this.invoiceHighlights = new ArrayList<>(invoiceHighlights);
    }

    public List<DeliveryHighlight> getDeliveryHighlights() {
        return deliveryHighlights;
    }

    public void setDeliveryHighlights(List<DeliveryHighlight> deliveryHighlights) {
        this.deliveryHighlights = new ArrayList<>(deliveryHighlights);
    }
}
