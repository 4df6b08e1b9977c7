/*
 * Collects one round of listing updates: modified messages, deleted message ids, highlight
 * collections and segregator changes. Every field starts as an empty list or a new
 * SegregatorResponse, and each setter skips null, so getters return a non-null value unless a
 * public field is assigned null directly.
 */
package pl.wp.pocztao2.data.model.pojo.listing;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorResponse;

/**
 * Listing data container for update changes.
 * Setters ignore null values and keep the current ones.
 *
 */

public class ListingChanges {
    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * show up here.
     */
    public List<MessageApi> mModifiedMessages = new ArrayList<>();
    public List<String> mDeletedMessagesIds = new ArrayList<>();
    public List<HighlightsCollection> mHighlightsCollectionList = new ArrayList<>();
    public SegregatorResponse mSegregatorChanges = new SegregatorResponse();

    public List<String> getDeletedMessagesIds() {
        return mDeletedMessagesIds;
    }

    public List<HighlightsCollection> getHighlightsCollectionList() {
        return mHighlightsCollectionList;
    }

    public List<MessageApi> getModifiedMessages() {
        return mModifiedMessages;
    }

    public SegregatorResponse getSegregatorChanges() {
        return mSegregatorChanges;
    }

    /**
     * Passing null keeps the current list, while an empty list does replace it.
     */
    public void setDeletedMessagesIds(List<String> deletedMessagesIds) {
        if(deletedMessagesIds != null) {
            mDeletedMessagesIds = deletedMessagesIds;
        }
    }

    public void setHighlightsCollectionList(List<HighlightsCollection> highlightsCollectionList) {
        if(highlightsCollectionList != null) {
            mHighlightsCollectionList = highlightsCollectionList;
        }
    }

    public void setModifiedMessages(List<MessageApi> modifiedMessages) {
        if(modifiedMessages != null) {
            mModifiedMessages = modifiedMessages;
        }
    }

    /**
     * Null leaves the default or the earlier SegregatorResponse in place.
     */
    public void setSegregatorChanges(SegregatorResponse segregatorChanges) {
        if(segregatorChanges != null) {
            mSegregatorChanges = segregatorChanges;
        }
    }
}
