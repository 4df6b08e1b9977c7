/*
 * Holds the invoice highlight whose paymentUrl GetHighlightPaymentDataOperation fetches. The
 * operation turns the answer into the PaymentData set on the response this request creates.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightPaymentDataResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;

/**
 * Asks the mail service for the payment form of an invoice highlight.
 */
public class GetHighlightPaymentDataRequest extends ADaoRequest<GetHighlightPaymentDataResponse> {
    /**
     * Must not be null, because the operation reads its paymentUrl directly.
     */
    public final InvoiceHighlight invoiceHighlight;

    public GetHighlightPaymentDataRequest(InvoiceHighlight invoiceHighlight) {
        this.invoiceHighlight = invoiceHighlight;
    }

    @Override
    public GetHighlightPaymentDataResponse createResponse() {
        return new GetHighlightPaymentDataResponse(this);
    }

    public InvoiceHighlight getInvoiceHighlight() {
        return invoiceHighlight;
    }
}
