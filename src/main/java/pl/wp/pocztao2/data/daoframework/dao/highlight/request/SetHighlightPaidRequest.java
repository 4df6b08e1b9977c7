/*
 * Pairs an invoice highlight with the wanted paid state. HighlightsDao enqueues it,
 * SetHighlightPaidOperation handles it with the API and persistence managers, and the result
 * arrives as a SetHighlightPaidResponse.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.SetHighlightPaidResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;

/**
 * Marks an invoice highlight paid or unpaid, on the mail service and locally.
 */
public class SetHighlightPaidRequest extends ADaoRequest<SetHighlightPaidResponse> {
    public final InvoiceHighlight invoiceHighlight;
    /**
     * Fixed at construction, so changing the state needs a new request.
     */
    public final boolean paid;

    public SetHighlightPaidRequest(InvoiceHighlight invoiceHighlight, boolean paid) {
        this.invoiceHighlight = invoiceHighlight;
        this.paid = paid;
    }

    @Override
    public SetHighlightPaidResponse createResponse() {
        return new SetHighlightPaidResponse(this);
    }

    public InvoiceHighlight getInvoiceHighlight() {
        return invoiceHighlight;
    }

    public boolean isPaid() {
        return paid;
    }
}
