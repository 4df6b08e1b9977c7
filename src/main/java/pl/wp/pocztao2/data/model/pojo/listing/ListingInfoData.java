/*
 * Maps the listing endpoint's JSON through Gson, with the keys deleted, modified, segregator and
 * highlights filling the four fields. The accessors read and write those fields directly. No field
 * has a default, so a key missing from the response leaves its field null. The setters store
 * whatever they are given, null included.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorResponse;

/**
 * Response data container for the listing endpoint.
 * Class designed only for GSON conversion.
 *
 */

public class ListingInfoData {

    @SerializedName("deleted")
    public List<String> mDeleted;
    /**
     * Each entry carries a mail id, an etag and a modification date, not a whole message.
     */
    @SerializedName("modified")
    public List<MessageInfo> mModified;
    /**
     * The field name differs from its JSON key segregator, and only the annotation links them.
     */
    @SerializedName("segregator")
    public SegregatorResponse segregatorResponse;
    @SerializedName("highlights")
    public List<HighlightsCollection> mHighlightsCollectionList;

    public List<String> getDeleted() {
        return mDeleted;
    }

    public List<HighlightsCollection> getHighlightsCollectionList() {
        return mHighlightsCollectionList;
    }

    public List<MessageInfo> getModified() {
        return mModified;
    }

    public SegregatorResponse getSegregatorResponse() {
        return segregatorResponse;
    }

    public void setDeleted(List<String> deleted) {
        mDeleted = deleted;
    }

    public void setHighlightsCollectionList(List<HighlightsCollection> highlightsCollectionList) {
        mHighlightsCollectionList = highlightsCollectionList;
    }

    public void setModified(List<MessageInfo> modified) {
        mModified = modified;
    }

    public void setSegregatorResponse(SegregatorResponse segregatorResponse) {
        this.segregatorResponse = segregatorResponse;
    }
}
