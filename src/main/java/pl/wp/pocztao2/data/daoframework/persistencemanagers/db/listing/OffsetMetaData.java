/*
 * Mutable holder for the date range and message count of one listing chunk, plus its mail id and
 * etag pairs; each setter returns this so calls can be chained. processDeletedMessages reads the
 * bounds only when the count is above 0.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.listing.MailIdEtagPair;

public class OffsetMetaData {

    public long maxDate;
    public int count;
    public long minDate;
    /**
     * Starts as an empty list, so the getter returns null only after a setter call passes null.
     */
    public List<MailIdEtagPair> mailIdEtagPairs = new ArrayList<>();

    public long getMaxDate() {
        return maxDate;
    }

    public int getCount() {
        return count;
    }

    public long getMinDate() {
        return minDate;
    }

    public List<MailIdEtagPair> getMailIdEtagPairs() {
        return mailIdEtagPairs;
    }

    public OffsetMetaData setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public OffsetMetaData setCount(int count) {
        this.count = count;
        return this;
    }

    public OffsetMetaData setMinDate(long minDate) {
        this.minDate = minDate;
        return this;
    }

    public OffsetMetaData setMailIdEtagPairs(List<MailIdEtagPair> mailIdEtagPairs) {
        this.mailIdEtagPairs = mailIdEtagPairs;
        return this;
    }
}
