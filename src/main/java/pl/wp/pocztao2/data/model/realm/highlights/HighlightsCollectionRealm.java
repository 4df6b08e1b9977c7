/*
 * Groups the highlights found for one mail, keyed by the mail id, in two Realm to-many lists: one
 * of delivery highlights and one of invoice highlights. Each child also carries its own
 * parentCollection link back here, and these setters neither set nor check that link.
 */
package pl.wp.pocztao2.data.model.realm.highlights;

import io.realm.RealmList;
import io.realm.RealmObject;

public class HighlightsCollectionRealm extends RealmObject {

    public String mailId;

    public RealmList<DeliveryHighlightRealm> deliveryHighlights;

    public RealmList<InvoiceHighlightRealm> invoiceHighlights;

    public RealmList<DeliveryHighlightRealm> getDeliveryHighlights() {
        return deliveryHighlights;
    }

    public RealmList<InvoiceHighlightRealm> getInvoiceHighlights() {
        return invoiceHighlights;
    }

    public String getMailId() {
        return mailId;
    }

    public void setDeliveryHighlights(RealmList<DeliveryHighlightRealm> deliveryHighlights) {
        this.deliveryHighlights = deliveryHighlights;
    }

    public void setInvoiceHighlights(RealmList<InvoiceHighlightRealm> invoiceHighlights) {
        this.invoiceHighlights = invoiceHighlights;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }
}
