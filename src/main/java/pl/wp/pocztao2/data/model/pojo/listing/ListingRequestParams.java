/*
 * Gathers listing request options through chained setters that each return this. getRequestBody
 * then puts the mail id and etag pairs into a new ListingInfoRequest. Label, marker and omit are
 * read through their own getters and are not part of that body.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.utils.Utils;

/**
 * Parameters builder class for listing requests.
 *
 */

public class ListingRequestParams {

    public Integer getLabel() {
        return mLabel;
    }

    public String getMarker() {
        return mMarker;
    }

    public String getOmit() {
        return mOmit;
    }

    /**
     * Each call builds a new request object, but that object shares the list reference held here.
     */
    public ListingInfoRequest getRequestBody() {
        ListingInfoRequest listingRequestBody = new ListingInfoRequest();
        listingRequestBody.setMailIdEtagPairs(mMailIdEtagPairs);
        return listingRequestBody;
    }

    public List<MailIdEtagPair> mMailIdEtagPairs = new ArrayList<>();
    public String mOmit;
    public String mMarker;
    public Integer mLabel;

    /**
     * The int is boxed into mLabel, which stays null until this is called.
     */
    public ListingRequestParams setLabel(int label) {
        mLabel = label;
        return this;
    }

    public ListingRequestParams setMailIdsEtagPairs(List<MailIdEtagPair> mailIdEtagPairs){
        mMailIdEtagPairs = mailIdEtagPairs;
        return this;
    }

    public ListingRequestParams setMarker(String marker) {
        // Null or empty input leaves the earlier marker in place.
        if (!TextUtils.isEmpty(marker)) {
            mMarker = marker;
        }
        return this;
    }

    public ListingRequestParams setOmit(String omit) {
        // A null or empty value leaves the previous omit unchanged.
        if (Utils.isNotNullOrEmpty(omit)) {
            mOmit = omit;
        }

        return this;
    }
}
