package pl.wp.pocztao2.data.model.pojo.listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * Request data container for the listing endpoint.
 * Class designed only for GSON conversion.
 *
 */

public class ListingInfoRequest extends ApiCommunicationObject {

    /**
     * The JSON key comes from the annotation, not the field name. Renaming the field is harmless,
     * but editing the annotation changes the request body.
     */
    @SerializedName("mailids_etags")
    public List<MailIdEtagPair> mailIdEtagPairs;

    public List<MailIdEtagPair> getMailIdEtagPairs() {
        return mailIdEtagPairs;
    }

    public void setMailIdEtagPairs(List<MailIdEtagPair> mailIdEtagPairs) {
        this.mailIdEtagPairs = mailIdEtagPairs;
    }

}
