/*
 * Wraps a ListingInfoData under the field data; the getter and setter pass the reference through
 * unchanged, and it stays null until set.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * API Response Wrapper for {@link ListingInfoData}
 *
 */

public class ListingInfoApiResponse extends ApiCommunicationObject {

    public ListingInfoData data;

    public ListingInfoData getData() {
        return data;
    }

    public void setData(ListingInfoData data) {
        this.data = data;
    }
}
