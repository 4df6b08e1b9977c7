package pl.wp.pocztao2.data.model.pojo.highlights;

/**
 * The form that pays an invoice: the URL-encoded fields and the payment gateway they are posted
 * to.
 */
public class PaymentData {

    private final String data;
    private final String gateway;

    public PaymentData(String data, String gateway) {
        this.data = data;
        this.gateway = gateway;
    }

    public String getData() {
        return data;
    }

    public String getGateway() {
        return gateway;
    }
}
