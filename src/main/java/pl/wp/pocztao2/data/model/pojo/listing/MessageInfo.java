/*
 * Holds one listing entry's mail id, etag and modification date, filled by Gson from the keys
 * mailid, etag and modification_date.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

import com.google.gson.annotations.SerializedName;

/**
 * Properties container for single listing message.
 *
 */

public class MessageInfo {

    @SerializedName("mailid")
    public String mMailId;
    @SerializedName("etag")
    public String mEtag;
    /**
     * This is a primitive long, so a missing modification_date key leaves 0 rather than null.
     */
    @SerializedName("modification_date")
    public long mModificationTimestamp;

    public String getEtag() {
        return mEtag;
    }

    public String getMailId() {
        return mMailId;
    }

    public long getModificationTimestamp() {
        return mModificationTimestamp;
    }

    public void setEtag(String etag) {
        mEtag = etag;
    }

    public void setMailId(String mailId) {
        mMailId = mailId;
    }

    public void setModificationTimestamp(long modificationTimestamp) {
        mModificationTimestamp = modificationTimestamp;
    }
}
