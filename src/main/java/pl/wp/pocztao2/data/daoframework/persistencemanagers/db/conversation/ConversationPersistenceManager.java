/*
 * Local storage front end for conversations and messages. Each method builds an operation object,
 * either directly or through an injected factory, and passes it to one of the injected
 * repository's select, update, save or delete. The query and write logic therefore lives in those
 * operations, not here. All collaborators arrive by field injection, so an instance made with the
 * no-argument constructor has null fields until the injector sets them.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation;

import java.util.List;

import javax.inject.Inject;

import pl.wp.data.message.local.SourceFolderRules;
import pl.wp.domain.data.model.FolderIdentifier;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete.DeleteConversationsModifiedEarlierThan;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete.LocalConversationsDeleteOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetConversationByRemoteId;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetCountForMessagesInOutbox;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetCountForSendFailedMessages;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMatchingConversationsUntil;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMessageByMailId;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.ReplaceMessagesLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.UpdateConversationUnreadFlag;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.UpdateConversationsLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations.RemoveMessagesOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations.SaveMessagesOperation;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SwapLabels;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking;
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderIdBlocking;
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking;

public class ConversationPersistenceManager implements IConversationPersistenceManager {

    @Inject
    public GetUserLoginFromLocal userLoginProvider;

    @Inject
    public SaveMessagesOperation.Factory saveMessagesFactory;

    @Inject
    public LocalConversationsDeleteOperation.Factory localDeleteOperationFactory;

    @Inject
    public UpdateConversationsLabels.Factory updateLabelsFactory;

    @Inject
    public GetMessageByMailId.Factory getMessageByMailIdFactory;

    @Inject
    public GetMatchingConversationsUntil.Factory matchingConversationsFactory;

    @Inject
    public ReplaceMessagesLabels.Factory replaceLabelsFactory;

    @Inject
    public IRepository repository;

    @Inject
    public GetFlashcardsOptionsBlocking flashcardsOptions;

    @Inject
    public GetCurrentFolderIdBlocking currentFolderId;

    @Inject
    public GetListingRulesBlocking listingRules;

    @Inject
    public GetFolderListingRule folderListingRule;

    @Inject
    public Clock clock;

    @Override
    public long getSendFailedCount() {
        // The count operation takes no arguments, so a fresh one is built on each call.
        return repository.select(new GetCountForSendFailedMessages());
    }

    @Override
    public long getOutboxCount() {
        return repository.select(new GetCountForMessagesInOutbox());
    }

    @Override
    public IMessage getMessageByMailId(String mailId) {
        // The factory binds the mail id into a new select operation, and the repository returns
        // that operation's result.
        return repository.select(getMessageByMailIdFactory.create(mailId));
    }

    @Override
    public Conversation getConversationByRemoteId(final String cid) {
        // The login is read from the provider on every call, not cached. The four listing helpers
        // are passed as providers rather than as values, so the operation reads them itself.
        return repository.select(new GetConversationByRemoteId(
                getUserLogin(),
                cid,
                flashcardsOptions,
                currentFolderId,
                listingRules,
                folderListingRule
        ));
    }

    /**
     * This is the only method here that takes a result back from an update: the conversations as
     * they are after the swap.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Conversation> swapConversationsLabels(
            final List<Conversation> conversations,
            final SwapLabels swapLabels,
            FolderIdentifier currentFolder,
            ListingRules listingRules
    ) {
        // The cast only checks at runtime that the result is a List; the element type is not
        // checked. A wrong element type would only surface as a ClassCastException where a caller
        // reads an element. Inside this method the parameter listingRules hides the injected field
        // of the same name.
        return (List<Conversation>) repository.update(updateLabelsFactory.create(
                conversations,
                swapLabels,
                currentFolder,
                listingRules
        ));
    }

    @Override
    public void updateMessagesLabels(
            final List<SourceFolderRules> messages,
            final SwapLabels swapLabels) {
        // Goes through save rather than update, so nothing comes back. The updated state must be
        // read with a separate query.
        this.repository.save(replaceLabelsFactory.create(
                messages,
                swapLabels)
        );
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Conversation> getMatchingConversations(FolderListingRule folderListingRule, ListingRules rules, long limit) {
        // Raw List cast, with the same unchecked risk as above. The parameter folderListingRule
        // hides the injected field, and limit is forwarded unchanged.
        return (List) repository.select(matchingConversationsFactory.create(
                folderListingRule,
                rules,
                limit
        ));
    }

    @Override
    public void deleteConversationsModifiedBefore(final long dateLimitMillis) {
        // The millisecond cutoff is handed straight to the delete operation, with no check or
        // conversion here.
        repository.delete(new DeleteConversationsModifiedEarlierThan(dateLimitMillis));
    }

    @Override
    public void setUnreadFlag(final ConversationUnreadFlagRequest flagRequest) {
        repository.save(new UpdateConversationUnreadFlag(flagRequest));
    }

    @Override
    public void deleteConversations(List<IListingObject> conversations, SourceFolderRules rules) {
        // The source folder rules travel with the conversations into the delete operation built by
        // the factory.
        repository.delete(localDeleteOperationFactory.create(conversations, rules));
    }

    @Override
    public void replaceMessages(List<MessageApi> messagesToSave, List<String> mailIdsToDelete) {
        // These are two separate repository calls, run in this order. A mail id that appears in
        // both lists is saved first and then removed.
        this.repository.save(saveMessagesFactory.create(messagesToSave));
        this.repository.save(new RemoveMessagesOperation(mailIdsToDelete));
    }

    public final String getUserLogin() {
        // Used by getConversationByRemoteId; it throws NullPointerException if the provider has
        // not been injected.
        return userLoginProvider.getUserLogin();
    }
}
