package pl.wp.pocztao2.data.daoframework.dao.highlight.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.PaymentData;

/**
 * The payment form (gateway address and form data) of an invoice; null on an error response.
 */
public class GetHighlightPaymentDataResponse extends ADaoResponse {
    public PaymentData paymentData;

    public GetHighlightPaymentDataResponse(ADaoRequest request) {
        super(request);
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }
}
