/*
 * Holds the invoice highlight whose attachment is looked up by the operation built with the API
 * and persistence managers; the response it creates carries the attachment.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.request;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightAttachmentResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;

/**
 * Asks for the attachment that an invoice highlight points at.
 */
public class GetHighlightAttachmentRequest extends ADaoRequest<GetHighlightAttachmentResponse> {
    /**
     * Public and final, and read directly because the class has no getter for it.
     */
    public final InvoiceHighlight invoiceHighlight;

    public GetHighlightAttachmentRequest(InvoiceHighlight invoiceHighlight) {
        this.invoiceHighlight = invoiceHighlight;
    }

    @Override
    public GetHighlightAttachmentResponse createResponse() {
        return new GetHighlightAttachmentResponse(this);
    }
}
