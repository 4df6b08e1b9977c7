/*
 * Holds one invoice found in a message, beyond the id and message inherited from Highlight. The
 * fields are public and mirrored by plain getters and setters that neither check nor convert
 * values.
 */
package pl.wp.pocztao2.data.model.pojo.highlights;

/**
 * An invoice found in a message: what is to be paid, to whom, by when, and whether it is paid.
 * The payment date is in seconds.
 */
public class InvoiceHighlight extends Highlight {

    public String title;
    /**
     * amount and paymentCost are binary floats, so a sum such as 0.10 is held only approximately.
     * Arithmetic on them can drift by a fraction of a cent.
     */
    public float amount;
    public String account;
    public String name;
    public String address;
    /**
     * paymentDate starts at 0 and paid at false when unset, so an unset invoice reads as unpaid
     * with a zero date. Being in seconds, the date must be multiplied by 1000 for millisecond
     * APIs: 86400 becomes 86400000.
     */
    public long paymentDate;
    public boolean paid;
    /**
     * attachmentId and the other strings stay null until set.
     */
    public String attachmentId;
    public String paymentUrl;
    public float paymentCost;
    public String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public float getPaymentCost() {
        return paymentCost;
    }

    public void setPaymentCost(float paymentCost) {
        this.paymentCost = paymentCost;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
