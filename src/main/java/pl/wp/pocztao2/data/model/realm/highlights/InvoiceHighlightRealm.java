/*
 * Persists one invoice highlight as a Realm object: payee name, account and address, amount and
 * payment cost, paid flag, payment date and URL, title, type and an attachment id. Like the
 * delivery highlight, it stores its own user id and a parentCollection link to the collection
 * whose invoiceHighlights list may hold it. The list and the link are kept separately. The
 * accessors only read and write fields.
 */
package pl.wp.pocztao2.data.model.realm.highlights;

import io.realm.RealmObject;

public class InvoiceHighlightRealm extends RealmObject {

    public String id;

    public String userId;

    public HighlightsCollectionRealm parentCollection;

    public String account;

    public String address;

    /**
     * amount and paymentCost are single-precision floats, so a value such as 0.1 is stored
     * inexactly and sums of such values can drift. An unset value reads 0.
     */
    public float amount;

    public String name;

    /**
     * Reads false for a record where it was never set.
     */
    public boolean paid;

    public float paymentCost;

    /**
     * A primitive long, so it reads 0 when no date was set.
     */
    public long paymentDate;

    public String paymentUrl;

    public String title;

    public String type;

    /**
     * Holds only an id string; no attachment object is linked from this record.
     */
    public String attachmentId;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public float getAmount() {
        return amount;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HighlightsCollectionRealm getParentCollection() {
        return parentCollection;
    }

    public float getPaymentCost() {
        return paymentCost;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setParentCollection(HighlightsCollectionRealm parentCollection) {
        this.parentCollection = parentCollection;
    }

    public void setPaymentCost(float paymentCost) {
        this.paymentCost = paymentCost;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
