/*
 * Contract for local conversation and message storage: counters, lookups by mail id or remote
 * conversation id, label changes, matching queries, replacement and deletion. Only
 * swapConversationsLabels and the query methods return data; the other writes return nothing.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation;

import java.util.List;

import pl.wp.data.message.local.SourceFolderRules;
import pl.wp.domain.data.model.FolderIdentifier;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SwapLabels;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;

public interface IConversationPersistenceManager extends IPersistenceManager {

    long getSendFailedCount();

    long getOutboxCount();

    IMessage getMessageByMailId(String mailId);

    Conversation getConversationByRemoteId(String cid);

    void deleteConversations(List<IListingObject> conversations, SourceFolderRules sourceFolderRules);

    /**
     * The Realm-backed implementation returns the conversations as they stand after the label
     * swap.
     */
    List<Conversation> swapConversationsLabels(List<Conversation> oldConversations, SwapLabels swapLabels, FolderIdentifier currentFolderIdentifier, ListingRules rules);

    void updateMessagesLabels(List<SourceFolderRules> sourceFolderRules, SwapLabels swapLabels);

    /**
     * The implementation forwards the third argument unchanged as the limit of its matching
     * operation.
     */
    List<Conversation> getMatchingConversations(FolderListingRule listingRules, ListingRules rules, long minimumInserted);

    /**
     * The implementation saves the new messages before it removes the given mail ids.
     */
    void replaceMessages(List<MessageApi> messagesToSave, List<String> mailIdsToDelete);

    void deleteConversationsModifiedBefore(final long dateLimitMillis);

    void setUnreadFlag(final ConversationUnreadFlagRequest flagRequest);
}
