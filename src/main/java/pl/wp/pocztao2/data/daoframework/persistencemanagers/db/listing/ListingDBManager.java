/*
 * Keeps the locally stored mail listing in step with listing changes from the server, and builds
 * the listing shown to the user from stored messages. saveListingChanges stores its three inputs
 * in public fields, then runDbUpdates syncs segregators, modified messages and highlights in one
 * step and handles deleted messages in a second. The sync methods read those fields, so
 * storeInputs must run before them. loadListing sets the offset params and turns the selected
 * messages into conversations interleaved with segregators through buildListing. Both entry points
 * are synchronized on the instance because they share these fields, and every database access goes
 * through dbOperationsMediator.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.Deleters;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.helpers.label.LabelRealmUtils;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectHighlightsOptions;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.conversation.OutboxConversation;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.listing.ListingChanges;
import pl.wp.pocztao2.data.model.pojo.messages.Message;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions;
import pl.wp.pocztao2.data.model.pojo.segregator.Segregator;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.MessageParticipantRealm;
import pl.wp.pocztao2.data.model.realm.SegregatorRealm;
import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;
import pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;
import pl.wp.pocztao2.scriptorium.Scriptorium;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.label.LabelState;

/**
 * This class is responsible for updating and loading the listing per processing chunk
 * described by {@link ListingOffsetsParams}.
 * <p>
 * Main logic of this class lays in its two public methods:
 * one is saveListingChanges and second is loadListing.
 */

public class ListingDBManager extends ARealmDbManager implements IListingPersistenceManager,
        IDbOperationHelperClient {

    /**
     * Decides whether a segregator's label is enabled; a segregator with a disabled label is
     * neither zeroed during sync nor added to a built listing.
     */
    public final LabelState labelState;
    public final LabelRealmUtils labelRealmUtils;
    /**
     * Built with this manager as its client, and the single route to every selector, creator,
     * updater and deleter used below.
     */
    public final DbOperationsMediator dbOperationsMediator;
    /**
     * Inputs of the current saveListingChanges operation, stored in fields
     * for use by the intermediate steps.
     */
    public ListingChanges listingChanges;
    /**
     * Set both by storeInputs and by setOffsetsParams, so a load and a save each see the params of
     * their own call; its folder label id switches the segregator, outbox and skipping rules.
     */
    public ListingOffsetsParams listingOffsetsParams;
    /**
     * Read only by processDeletedMessages, to get the date range that the chunk covers.
     */
    public OffsetMetaData offsetMetaData;

    /**
     * Each helper is created per manager instance, so the instances share no helper state.
     */
    public ListingDBManager() {
        labelState = new LabelState();
        labelRealmUtils = new LabelRealmUtils();
        dbOperationsMediator = new DbOperationsMediator(this);
    }

    /**
     * Runs SelectHighlightsOptions against the current realm and account. A null result is logged
     * as an error but still returned, so ConversationBuilder can receive null options.
     */
    public final HighlightsOptions getHighlightsOptions() {
        final SelectHighlightsOptions selectHighlightsOptions = new SelectHighlightsOptions();
        selectHighlightsOptions.prepare(getRealm(), getAccountName());
        HighlightsOptions retVal = selectHighlightsOptions.execute();
        if (retVal == null) {
            ScriptoriumExtensions.logError(new NullPointerException("HighlightsOptions are null!"), this);
        }
        return retVal;
    }

    /**
     * Applies each modified message from the server: it records the sender as a contact, then
     * selects the stored message by mail id or creates a new one. A message that is not editable
     * gets only its contact and draft attributes updated, and all its other stored fields stay as
     * they are.
     */
    public final void syncModifiedMessages() {
        for (MessageApi message : listingChanges.getModifiedMessages()) {
            updateContact(message);
            MessageRealm messageRealm = dbOperationsMediator.selectors().messageSelector()
                    .selectMessage(message.getMailid());
            if (messageRealm == null) {
                messageRealm = dbOperationsMediator.creators().messageCreator().createMessage();
            }
            // Runs before isEditable, so a newly seen draft already has draft attributes when the
            // editability check reads them.
            updateDraftAttributes(message, messageRealm);
            if (isEditable(messageRealm)) {
                ConversationRealm convRealm = dbOperationsMediator.selectors().messageSelector()
                        .selectConversation(message.getConversationId());
                if (convRealm == null) {
                    convRealm = dbOperationsMediator.creators().messageCreator().createConversation();
                    convRealm.setConversationId(message.getConversationId());
                }

                // The incoming id is stored before isConversationChanged, so the check compares it
                // with the id of the conversation the message is still linked to. For example,
                // linked to conversation "a" and arriving with "b", the message is removed from
                // "a" and added to "b".
                messageRealm.setConversationId(message.getConversationId());
                if (isConversationChanged(messageRealm)) {
                    removeFromConversation(messageRealm);

                    // The contains check keeps a message from appearing twice in the same
                    // conversation's list.
                    if (!convRealm.getMessages().contains(messageRealm)) {
                        convRealm.getMessages().add(messageRealm);
                    }
                    messageRealm.setConversation(convRealm);
                } else if (messageRealm.getConversation() == null) {
                    if (!convRealm.getMessages().contains(messageRealm)) {
                        convRealm.getMessages().add(messageRealm);
                    }
                    messageRealm.setConversation(convRealm);
                }
                messageRealm.setEtag(message.getEtag());
                messageRealm.setIncomingDate(message.getIncomingDate());
                // A stored mail id is only overwritten by a non-empty incoming one.
                if (Utils.hasText(message.getMailid())) {
                    messageRealm.getMessageAttributes().setMailid(message.getMailid());
                }
                // An empty incoming body keeps the stored body, and a missing stored body becomes
                // "" so later reads do not get null.
                if (Utils.hasText(message.getMessage())) {
                    messageRealm.setMessage(message.getMessage());
                } else if (messageRealm.getMessage() == null) {
                    messageRealm.setMessage("");
                }
                messageRealm.setMessageId(message.getMessageId());
                messageRealm.getMessageAttributes().setSnippet(message.getSnippet());
                messageRealm.setSubject(message.getSubject());
                messageRealm.setMarker(message.getMarker());

                messageRealm.getFlags().setDraft(message.isDraft());

                // Runs last, after the scalar fields, because it also replaces participant lists,
                // labels and attachments.
                updateRecipientsAndAttachments(messageRealm, message);
            }
        }
    }

    /**
     * For each highlights collection whose mail is stored, replaces the message's collection with
     * a fresh copy. Collections for mails that are not stored locally are skipped.
     */
    public final void syncHighlights() {
        for (int i = 0; i < listingChanges.getHighlightsCollectionList().size(); i++) {
            final HighlightsCollection highlightsCollection = listingChanges.getHighlightsCollectionList().get(i);

            MessageRealm messageRealm = dbOperationsMediator
                    .selectors()
                    .messageSelector()
                    .selectMessage(highlightsCollection.getMailId());

            if (messageRealm != null) {
                // The old collection is deleted before the new one is attached, so replacing it
                // does not leave the previous collection stored.
                dbOperationsMediator.deleters().highlightsDeleter().deleteHighlightsCollection(messageRealm
                        .getMessageAttributes()
                        .getHighlightsCollection());
                messageRealm.getMessageAttributes().setHighlightsCollection(
                        dbOperationsMediator.creators().highlightsCreator()
                                .createHighlightsCollection(highlightsCollection));
            }
        }
    }

    /**
     * Updates or creates a stored segregator for each segregator in the changes. Then, in folder 1
     * only, it sets the message count to 0 on each earlier stored segregator that the server did
     * not send back, as long as its label exists and is enabled.
     */
    public final void syncSegregators() {
        Collection<SegregatorRealm> segregatorsBeforeSync = new ArrayList<>();
        // In other folders the list stays empty, so the zeroing loop at the end does nothing.
        if (listingOffsetsParams.getFolderLabelId() == 1) {
            segregatorsBeforeSync.addAll(dbOperationsMediator.selectors()
                    .listingSelector()
                    .selectSegregators(listingOffsetsParams));
        }

        Collection<SegregatorRealm> synchronizedSegregators = new ArrayList<SegregatorRealm>();
        for (Segregator segregator : listingChanges.getSegregatorChanges().getSegregators()) {
            SegregatorRealm segregatorRealm = dbOperationsMediator.selectors()
                    .messageSelector()
                    .selectSegregator(segregator);

            // A new segregator gets its label, found or created by label, and its name only here;
            // an existing one keeps its label and name.
            if (segregatorRealm == null) {
                segregatorRealm = dbOperationsMediator.creators().segregatorCreator().createSegregator();

                LabelRealm labelRealm = dbOperationsMediator.selectors()
                        .labelSelector()
                        .selectLabel(segregator.getLabel());
                if (labelRealm == null) {
                    labelRealm = dbOperationsMediator.creators().labelCreator().createLabel(segregator.getLabel());
                }
                segregatorRealm.setLabel(labelRealm);
                segregatorRealm.setName(segregator.getName());
            }
            // Added before its fields change, so the zeroing loop below sees it as synchronized.
            synchronizedSegregators.add(segregatorRealm);
            segregatorRealm.setMessagesCount(segregator.getMessagesCount());
            segregatorRealm.setIncomingDate(segregator.getIncomingDate());
            // The sender list is replaced only when the server sent one; an empty or missing list
            // keeps the stored senders.
            if (Utils.isListNotEmpty(segregator.getFrom())) {
                Deleters.deleteAll(segregatorRealm.getFrom());
                for (MessageParticipant messageParticipant : segregator.getFrom()) {
                    MessageParticipantRealm from = dbOperationsMediator.creators().messageCreator()
                            .createParticipant();
                    dbOperationsMediator.updaters().messageContentUpdater().copyParticipant(messageParticipant, from);
                    segregatorRealm.getFrom().add(from);
                }
            }
        }
        // Example: stored segregators X and Y, and the server sends only X. Y is not in
        // synchronizedSegregators, so if Y's label is enabled its count becomes 0.
        for (SegregatorRealm oldSegregatorRealm : segregatorsBeforeSync) {
            if (!synchronizedSegregators.contains(oldSegregatorRealm)
                    && oldSegregatorRealm.getLabel() != null
                    && labelState.isLabelEnabled(oldSegregatorRealm.getLabel().getId())) {
                oldSegregatorRealm.setMessagesCount(0);
            }
        }
    }

    /**
     * Applies one chunk of listing changes. The inputs go into fields that the sync steps read.
     */
    @Override
    public synchronized void saveListingChanges(ListingChanges listingChanges,
                                                ListingOffsetsParams listingOffsetsParams,
                                                OffsetMetaData offsetMetaData) {
        try {
            // These log lines read the inputs before they are stored, so a null input throws here
            // and goes to errorHandlingHook.
            Scriptorium.log("ListingDbManager", "Modified: " +
                    listingChanges.getModifiedMessages().size());
            Scriptorium.log("ListingDbManager", "Deleted: " +
                    listingChanges.getDeletedMessagesIds().size());
            Scriptorium.log("ListingDbManager", "Segregators: " + listingChanges
                    .getSegregatorChanges().getSegregators().size());
            // Must precede runDbUpdates, since every sync step reads the stored fields instead of
            // taking parameters.
            storeInputs(listingChanges, listingOffsetsParams, offsetMetaData);
            beforeTransactionHook();
            runDbUpdates();
        } catch (Throwable e) {
            errorHandlingHook(e);
        } finally {
            // Runs after success and after failure alike.
            finallyHook();
        }
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    /**
     * Aliases of the current account, passed to {@link ConversationBuilder}.
     */
    public final List<Alias> getAliases() {
        // Aliases are looked up for the session login, while the realm query uses this manager's
        // account name.
        GetAliases getAliases = new GetAliases(SessionManager.getInstance().getLogin());
        getAliases.prepare(getRealm(), getAccountName());
        return getAliases.execute();
    }

    /**
     * A message without draft attributes is always editable. A draft is editable only while it is
     * not marked to delete, not marked to send and has not failed to send.
     */
    public final boolean isEditable(MessageRealm messageRealm) {
        boolean updatable = true;

        if (messageRealm.getDraftAttributes() != null) {
            DraftStateRealm draftStateRealm = messageRealm
                    .getDraftAttributes()
                    .getState();

            updatable = !draftStateRealm
                    .getUserActionsState()
                    .isMarkedToDelete()
                    && !draftStateRealm
                    .getUserActionsState()
                    .isMarkedToSend()
                    && !draftStateRealm.isSendFailed();
        }
        return updatable;
    }

    /**
     * Picks up messages from given list and wraps them into
     * objects which implement {@link IListingObject} interface,
     * so they can be presented to the user.
     * <p>
     * Each conversation is added once. Segregators newer than a conversation
     * are added right before it, the remaining enabled ones at the end.
     */
    public final List<IListingObject> buildListing(List<MessageRealm> messages) {
        // In folder 6 every given message becomes its own outbox entry, with no conversation
        // grouping, segregators, draft skipping or size limit.
        if (listingOffsetsParams.getFolderLabelId() == 6) {
            return buildOutboxListing(messages);
        }

        List<IListingObject> listingObjects = new ArrayList<>();
        List<SegregatorRealm> segregators = new ArrayList<>();

        // Local ids of conversations already added; later messages of the same conversation are
        // skipped.
        Collection<String> visibleConversationsIds = new ArrayList<>();
        // Position in segregators up to which segregators are placed. It is subtracted from the
        // listing size so that the size limit counts conversations only.
        int segregatorIndex = 0;

        // Segregators are shown only in folder 1; elsewhere the list stays empty and both
        // segregator steps do nothing.
        if (listingOffsetsParams.getFolderLabelId() == 1) {
            segregators = dbOperationsMediator.selectors()
                    .listingSelector()
                    .selectSegregators(listingOffsetsParams);
        }

        if (messages != null) {
            // Fetched once per build and shared by every ConversationBuilder below.
            final List<Alias> aliases = getAliases();
            final HighlightsOptions highlightsOptions = getHighlightsOptions();
            // Stops once the count limit is met: with offset 2 the limit is 2 * 25 = 50, so the
            // loop ends when the listing size minus segregatorIndex reaches 50.
            for (int i = 0, messagesSize = messages.size(); i < messagesSize &&
                    listingObjects.size() - segregatorIndex < listingOffsetsParams.getOffset() * 25; i++) {
                MessageRealm messageRealm = messages.get(i);
                if (messageRealm != null) {
                    // A message with no conversation is deleted as it is met, so building a
                    // listing can remove stored rows.
                    if (messageRealm.getConversation() == null) {
                        dbOperationsMediator.deleters().messageDeleter().deleteDetachedMessage(messageRealm);
                    } else if (!visibleConversationsIds.contains(messageRealm
                            .getConversation().getLocalId())) {
                        RealmList<MessageRealm> realmMessages = messageRealm
                                .getConversation()
                                .getMessages();
                        // A conversation that holds only one draft is hidden while that draft is
                        // marked to delete, marked to send or has failed to send.
                        if (realmMessages.size() == 1 && messageRealm.getDraftAttributes() != null) {
                            DraftStateRealm draftStateRealm = messageRealm
                                    .getDraftAttributes()
                                    .getState();
                            if (draftStateRealm.getUserActionsState().isMarkedToDelete()) {
                                continue;
                            } else if ((draftStateRealm
                                    .getUserActionsState()
                                    .isMarkedToSend() ||
                                    draftStateRealm.isSendFailed()) &&
                                    listingOffsetsParams.getFolderLabelId() != 6) {
                                continue;
                            }
                        }
                        // In folder 1, a conversation for which hasOnlySegregatorLabels reports
                        // true is left out of the listing.
                        if (listingOffsetsParams.getFolderLabelId() == 1 &&
                                labelRealmUtils.hasOnlySegregatorLabels(realmMessages)) {
                            continue;
                        }
                        MessageRealm newestMessage = labelRealmUtils.findNewestMessageWithLabel(
                                realmMessages, listingOffsetsParams.getFolderLabelId());
                        // A conversation is added at its newest message carrying the folder label.
                        // An older message is skipped without marking the conversation visible, so
                        // that newest message can still add it later in the loop.
                        if (messageRealm.getIncomingDate() >= newestMessage.getIncomingDate()) {
                            // Every enabled segregator from segregatorIndex on that is newer than
                            // the conversation is added before it. The index then moves just past
                            // the last one added. Example: segregators dated 300, 250, 100 and a
                            // conversation dated 200 add 300 and 250; the index becomes 2, so the
                            // one dated 100 is tried again before the next conversation.
                            if (segregatorIndex < segregators.size()) {
                                // index right after the last segregator added before this conversation
                                int lSegregatorIndex = segregatorIndex;
                                for (; segregatorIndex < segregators.size(); segregatorIndex++) {
                                    SegregatorRealm segregator = segregators.get(segregatorIndex);
                                    if (segregator.getLabel() != null &&
                                            labelState.isLabelEnabled(segregator.getLabel().getId()) &&
                                            segregator.getIncomingDate() > newestMessage.getIncomingDate()) {
                                        listingObjects.add(new Segregator(segregator));
                                        lSegregatorIndex = segregatorIndex + 1;
                                    }
                                }
                                segregatorIndex = lSegregatorIndex;
                            }
                            // When the builder returns null, nothing is added and the conversation
                            // is not marked visible.
                            final Conversation conv = new ConversationBuilder(
                                    listingOffsetsParams.getFolderLabelId(),
                                    messageRealm.getConversation(),
                                    aliases,
                                    highlightsOptions)
                                    .build();
                            if (conv != null) {
                                listingObjects.add(conv);
                                visibleConversationsIds.add(messageRealm.getConversation().getLocalId());
                            }
                        }
                    }
                }
            }
        }
        // When the limit was not reached, every remaining segregator with an enabled label is
        // appended at the end, whatever its date.
        if (listingObjects.size() - segregatorIndex < listingOffsetsParams
                .getOffset() * 25) {
            if (segregatorIndex < segregators.size()) {
                for (; segregatorIndex < segregators.size(); segregatorIndex++) {
                    SegregatorRealm segregator = segregators.get(segregatorIndex);
                    if (segregator.getLabel() != null &&
                            labelState.isLabelEnabled(segregator.getLabel().getId())) {
                        listingObjects.add(new Segregator(segregator));
                    }
                }
            }
        }

        return listingObjects;
    }

    /**
     * Wraps each message as a separate outbox conversation and keeps the order of the input; null
     * input gives an empty list.
     */
    public final List<IListingObject> buildOutboxListing(Iterable<MessageRealm> messages) {
        List<IListingObject> listingObjects = new ArrayList<>();
        if (messages != null) {
            for (MessageRealm realm : messages) {
                listingObjects.add(new OutboxConversation(new Message(realm)));
            }
        }
        return listingObjects;
    }

    /**
     * Unlinks the message from its current conversation and deletes that conversation when no
     * messages remain in it. syncModifiedMessages calls it only after isConversationChanged is
     * true, which means a conversation is linked.
     */
    public final synchronized void removeFromConversation(MessageRealm messageRealm) {
        if (messageRealm.getConversation() != null) {
            messageRealm.getConversation().getMessages().remove(messageRealm);
        }
        if (Utils.isListEmpty(messageRealm.getConversation().getMessages())) {
            dbOperationsMediator.deleters().messageDeleter().deleteConversation(
                    messageRealm.getConversation());
        }
    }

    /**
     * True only when the message is linked to a conversation, has a non-empty conversation id, and
     * that id differs from the linked conversation's id.
     */
    public final boolean isConversationChanged(MessageRealm message) {
        return message.getConversation() != null &&
                Utils.hasText(message.getConversationId()) &&
                !message.getConversationId().equals(message.getConversation().getConversationId());
    }

    /**
     * Requires draft attributes with a state to be present; updateDraftAttributes calls it right
     * after creating them.
     */
    public final void markDraftSynced(MessageRealm messageRealm) {
        messageRealm.getDraftAttributes().getState().setSyncedWithBackend(true);
    }

    /**
     * For each deleted id, acts on the stored message only when its conversation's newest message
     * with the folder label falls in the chunk's date range. Drafts are deleted outright; any
     * other message only loses the folder label.
     */
    public final void processDeletedMessages() {
        for (String deletedId : listingChanges.getDeletedMessagesIds()) {
            MessageRealm deletedMessageRealm = dbOperationsMediator.selectors()
                    .messageSelector()
                    .selectMessage(deletedId);

            // Messages that are not stored, or have no conversation, are skipped.
            if (deletedMessageRealm != null && deletedMessageRealm.getConversation() != null) {
                MessageRealm messageWithLabel = labelRealmUtils.findNewestMessageWithLabel(
                        deletedMessageRealm.getConversation().getMessages(),
                        listingOffsetsParams.getFolderLabelId());

                if (messageWithLabel != null) {
                    // With a count of 0 both bounds stay 0. Equal bounds make the check below pass
                    // for every date.
                    long minEtagDate = 0;
                    long maxEtagDate = 0;
                    if (offsetMetaData.getCount() > 0) {
                        maxEtagDate = offsetMetaData.getMaxDate();
                        minEtagDate = offsetMetaData.getMinDate();
                    }

                    // && binds before ||. Example: count 3, min 100, max 200: a newest date of 150
                    // passes, and 250 fails unless min equals max.
                    if (messageWithLabel.getIncomingDate() <= maxEtagDate
                            && messageWithLabel.getIncomingDate() >= minEtagDate ||
                            maxEtagDate == minEtagDate) {
                        if (deletedMessageRealm.getFlags().isDraft()) {
                            dbOperationsMediator.deleters().messageDeleter().deleteMessage(deletedMessageRealm);
                        } else {
                            removeLabel(deletedMessageRealm,
                                    listingOffsetsParams.getFolderLabelId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the folder label from the message and deletes the message when no label is left, or
     * when the label with id 0 is the only one left.
     */
    public final void removeLabel(MessageRealm messageRealm, int folderLabelId) {
        messageRealm.getLabels().remove(
                dbOperationsMediator.selectors().labelSelector().selectLabel(folderLabelId));
        LabelRealm noLabel = dbOperationsMediator.selectors().labelSelector().selectLabel(0);
        if (messageRealm.getLabels().isEmpty() ||
                (messageRealm.getLabels().size() == 1 && messageRealm.getLabels().contains(noLabel))) {
            dbOperationsMediator.deleters().messageDeleter().deleteMessage(messageRealm);
        }
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    /**
     * Segregators, modified messages and highlights are synced together in the first lambda, in
     * that order. Deleted messages are handled in a second lambda that runs afterwards, so the
     * conversations it reads already reflect the modifications.
     */
    public final void runDbUpdates() {
        realm.d0(realm -> {
            syncSegregators();
            syncModifiedMessages();
            syncHighlights();
        });
        realm.d0(realm -> processDeletedMessages());
    }


    /**
     * Creates a contact from the first sender, but only when that sender has an email and no
     * contact with that email is stored. The contact is flagged as coming from the listing.
     */
    public final void updateContact(MessageApi message) {
        if (Utils.isListNotEmpty(message.getFrom())) {
            MessageParticipant from = message.getFrom().get(0);
            if (from != null && Utils.hasText(from.getEmail()) &&
                    Utils.isListEmpty(dbOperationsMediator.selectors().contactSelector()
                            .selectContacts(from.getEmail(), false))) {
                Contact contactFromListing = new Contact();
                contactFromListing.setEmail(from.getEmail());
                // Falls back to the email when the sender has no name.
                contactFromListing.setName(Utils.hasText(from.getName()) ? from.getName() : from.getEmail());
                contactFromListing.setFromListing(true);
                dbOperationsMediator.creators().contactCreator().createContact(contactFromListing);
            }
        }
    }

    /**
     * For a draft, creates draft attributes when they are missing, marking them as synced, and
     * fills in the draft mail id only when it is empty, so an existing id is kept. Non-draft
     * messages are left unchanged.
     */
    public final void updateDraftAttributes(MessageApi message, MessageRealm messageRealm) {
        if (message.isDraft()) {
            if (messageRealm.getDraftAttributes() == null) {
                messageRealm.setDraftAttributes(dbOperationsMediator.creators()
                        .messageCreator().createDraftAttributes());
                markDraftSynced(messageRealm);
            }
            if (Utils.isTextEmpty(messageRealm.getDraftAttributes().getDraftMailId())) {
                messageRealm.getDraftAttributes().setDraftMailId(message.getMailid());
            }
        }
    }


    /**
     * Replaces flags, participants, mailing info and labels only where the server sent them.
     * Example: an empty incoming cc list keeps the stored cc participants. Attachments are the
     * exception and are always rebuilt.
     */
    public final void updateRecipientsAndAttachments(MessageRealm messageRealm, MessageApi message) {
        if (message.getFlags() != null) {
            dbOperationsMediator.updaters().messageMetadataUpdater().updateFlags(message, messageRealm);
        }
        // The first sender is copied into the message's existing sender object instead of a new
        // one.
        if (Utils.isListNotEmpty(message.getFrom())) {
            dbOperationsMediator.updaters().messageContentUpdater().copyParticipant(message.getFrom().get(0),
                    messageRealm.getFrom());
        }
        if (Utils.isListNotEmpty(message.getTo())) {
            Deleters.deleteAll(messageRealm.getTo());
            dbOperationsMediator.updaters().messageContentUpdater().copyParticipants(message.getTo(),
                    messageRealm.getTo());
        }
        if (Utils.isListNotEmpty(message.getCc())) {
            Deleters.deleteAll(messageRealm.getCc());
            dbOperationsMediator.updaters().messageContentUpdater().copyParticipants(message.getCc(),
                    messageRealm.getCc());
        }
        if (Utils.isListNotEmpty(message.getBcc())) {
            Deleters.deleteAll(messageRealm.getBcc());
            dbOperationsMediator.updaters().messageContentUpdater()
                    .copyParticipants(message.getBcc(), messageRealm.getBcc());
        }
        if (Utils.isListNotEmpty(message.getReplyTo())) {
            Deleters.deleteAll(messageRealm.getMessageAttributes().getReplyTo());
            dbOperationsMediator.updaters().messageContentUpdater().copyParticipants(message.getReplyTo(),
                    messageRealm.getMessageAttributes().getReplyTo());
        }
        if (message.getMailingInfo() != null) {
            dbOperationsMediator.updaters().messageMetadataUpdater().updateMailingInfo(message, messageRealm);
        }
        // A non-null label list, even an empty one, first clears every stored label.
        if (message.getLabels() != null) {
            messageRealm.getLabels().clear();
            dbOperationsMediator.updaters().messageMetadataUpdater().updateLabels(message, messageRealm);
        }
        // Stored attachments are always deleted first; new ones are copied only when
        // canCopyAttachments allows it.
        Deleters.deleteAll(messageRealm.getMessageAttributes().getAttachments());
        if (Utils.isListNotEmpty(message.getAttachments())) {
            if (dbOperationsMediator.updaters().messageContentUpdater()
                    .canCopyAttachments(messageRealm, message)) {
                dbOperationsMediator.updaters().messageContentUpdater().copyAttachments(message, messageRealm);
            }
        } else {
            // When the server sends no attachments, a draft's attachments are deleted as well.
            if (messageRealm.getDraftAttributes() != null) {
                dbOperationsMediator.deleters().attachmentDeleter().deleteAttachments(
                        messageRealm.getDraftAttributes().getAttachments());
            }
        }
    }

    public final void setOffsetsParams(ListingOffsetsParams listingOffsetsParams) {
        this.listingOffsetsParams = listingOffsetsParams;
    }

    @Override
    public synchronized List<IListingObject> loadListing(ListingOffsetsParams listingOffsetsParams) {
        // Must run first, because buildListing and the selectors read the params from the field.
        setOffsetsParams(listingOffsetsParams);

        // Created before the try, so a failure returns an empty list instead of null.
        List<IListingObject> processedListing = new ArrayList<>();
        try {
            beforeTransactionHook();
            realm.beginTransaction();

            // Conversations and segregators are returned together as IListingObject.
            processedListing =
                    buildListing(dbOperationsMediator
                            .selectors()
                            .listingSelector()
                            .selectMessages(listingOffsetsParams));
            realm.g();
        } catch (Throwable e) {
            errorHandlingHook(e);
        } finally {
            finallyHook();
        }
        return processedListing;
    }

    /**
     * Stores the inputs of saveListingChanges for use by the intermediate steps.
     */
    public final void storeInputs(ListingChanges listingChanges,
                                  ListingOffsetsParams listingOffsetsParams,
                                  OffsetMetaData offsetMetaData) {
        // Overwrites the inputs of any earlier call; the synchronized callers keep two calls from
        // mixing their fields.
        this.listingOffsetsParams = listingOffsetsParams;
        this.offsetMetaData = offsetMetaData;
        this.listingChanges = listingChanges;
    }
}
