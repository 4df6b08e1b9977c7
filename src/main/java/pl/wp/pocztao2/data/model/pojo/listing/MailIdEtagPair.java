/*
 * Pairs a mail id with its etag for the listing request body.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

/**
 * Data container class for listing request
 *
 */

public class MailIdEtagPair {

    /**
     * Both fields start as empty strings under the no-argument constructor, while the two-argument
     * one stores its arguments as given, null included.
     */
    public String mailid = "";
    public String etag = "";

    public MailIdEtagPair() {
    }

    public MailIdEtagPair(String mailid, String etag){
        this.mailid = mailid;
        this.etag = etag;
    }

    public String getEtag() {
        return etag;
    }

    public String getMailid() {
        return mailid;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMailid(String mailid) {
        this.mailid = mailid;
    }
}
