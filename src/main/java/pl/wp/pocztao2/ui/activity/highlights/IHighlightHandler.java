/*
 * Callbacks for an invoice highlight and a delivery highlight, plus a getter that returns an
 * Activity.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import android.app.Activity;

import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;

public interface IHighlightHandler {
    void onInvoiceHighlight(InvoiceHighlight invoiceHighlight);
    void onDeliveryHighlight(DeliveryHighlight deliveryHighlight);
    Activity getActivity();
}
