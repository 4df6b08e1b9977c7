/*
 * Deletes conversations, messages and their dependent Realm objects, removing children before the
 * object that links to them. deleteConversation calls deleteMessage for each message.
 * deleteMessage removes the attributes (with their attachments, flashcards and spam info) and the
 * draft, then the message, then sweeps unlinked message fields. Loops over live results run from
 * the last index down, and validity is checked again after deletions, because removed objects drop
 * out of those results and become invalid.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.Deleters;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class ConversationDeleter extends DbOperationsHelper {

    public ConversationDeleter(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Removes only the conversation row found for the current account; its messages are not
     * touched here.
     */
    public void deleteById(String conversationId) {
        RealmObject conversation = mediator.getFinders().getConversationFinder().findConversation(conversationId);
        if (conversation != null) {
            conversation.deleteFromRealm();
        }
    }

    public void deleteConversation(ConversationLocalDto conversationLocalDto) {
        if (conversationLocalDto != null && conversationLocalDto.isValid()) {
            // Walking down from the end keeps the indexes still to visit in place as deleted
            // messages drop out of the live list.
            for (int i = conversationLocalDto.getMessagesValue().size() - 1; i >= 0; i--) {
                MessageLocalDto message = conversationLocalDto.getMessagesValue().get(i);
                if (message != null && message.isValid()) {
                    deleteMessage(message);
                }
            }

            // The message deletions, including the sweep of unlinked objects, may already have
            // invalidated the conversation.
            if (conversationLocalDto.isValid()) {
                conversationLocalDto.deleteFromRealm();
            }
        }
    }

    /**
     * Runs over every conversation the finder returns, with no account filter. A conversation is
     * deleted when it has no messages, which is logged as an error first, or when its last
     * modification date is earlier than the limit. With untilDateMillis 1000, a date of 999 is
     * deleted and a date of 1000 is kept.
     */
    public void deleteOldConversations(long untilDateMillis) {
        RealmResults<ConversationLocalDto> results = this.mediator.getFinders().getConversationFinder().findAllConversations();

        for (int i = results.size() - 1; i >= 0; i--) {
            ConversationLocalDto dto = results.get(i);
            if (dto != null && dto.isValid()) {
                boolean isEmpty = Utils.isCollectionEmpty(dto.getMessagesValue());

                if (isEmpty) {
                    ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Conversation has no messages!"), this);
                }

                long lastMessageDate = ConversationUtilsKt.getLastModificationDate(dto);
                if (isEmpty || lastMessageDate < untilDateMillis) {
                    deleteConversation(dto);
                }
            }
        }

    }

    public void deleteMessage(MessageLocalDto messageLocalDto) {
        if (messageLocalDto != null && messageLocalDto.isValid()) {
            MessageAttributesLocalDto messageAttributesLocalDto = messageLocalDto.getMessageAttributesValue();
            deleteMessageAttributes(messageAttributesLocalDto);

            DraftLocalDto draft = messageLocalDto.getDraftValue();
            mediator.getDeleters().getDraftDeleter().deleteDraftDto(draft);

            messageLocalDto.deleteFromRealm();

            // Runs after each single message deletion, so deleting a whole conversation sweeps
            // once per message.
            new DeleteNotLinkedMessageFields().deleteAllNotLinked(getRealm());
        }
    }


    public void deleteMessageAttributes(MessageAttributesLocalDto messageAttributes) {
        if (messageAttributes == null) {
            return;
        }

        // Children are deleted first because their lists can no longer be reached once the
        // attributes object is gone.
        Deleters.deleteAll(messageAttributes.getAttachments());
        Deleters.deleteAll(messageAttributes.getDeliveryFlashcards());
        Deleters.deleteAll(messageAttributes.getInvoiceFlashcards());
        if (messageAttributes.getSpamInfo() != null) {
            messageAttributes.getSpamInfo().deleteFromRealm();
        }

        messageAttributes.deleteFromRealm();

    }

    public synchronized void deleteMessageFromConversation(MessageLocalDto messageLocalDto) {
        if (messageLocalDto == null) {
            return;
        }

        // getConversationValue is read without a null check, so the message must belong to a
        // conversation.
        RealmResults<MessageLocalDto> messagesInConversation = messageLocalDto.getConversationValue().getMessagesValue();

        // The last message takes the whole conversation with it
        if (messagesInConversation.size() > 1) {
            deleteMessage(messageLocalDto);
        } else {
            deleteConversation(messageLocalDto.getConversationValue());
        }
    }

}
