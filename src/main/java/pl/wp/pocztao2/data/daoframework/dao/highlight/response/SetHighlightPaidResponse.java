/*
 * Created by SetHighlightPaidRequest with paymentStatus unset; the status is filled in later
 * through the setter or the public field and stays null until then.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus;

/**
 * The payment status that was sent; null on an error response.
 */
public class SetHighlightPaidResponse extends ADaoResponse {
    public InvoicePaymentStatus paymentStatus;

    /**
     * The request passes itself, which links the response to the highlight it answers.
     */
    public SetHighlightPaidResponse(ADaoRequest request) {
        super(request);
    }

    public InvoicePaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(InvoicePaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
