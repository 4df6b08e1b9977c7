/*
 * Declares the read-only view that a mail listing row reads from. In this code Conversation
 * implements it over a thread whose sender fields come from one chosen message, and
 * OutboxConversation implements it over a single outgoing message, with fixed values for the rest.
 * Both return a 0 or 6 label.
 */
package pl.wp.pocztao2.data.model.pojo;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;

public interface IListingObject {

    List<Attachment> getAttachments();

    String getConversationId();

    DraftState getDraftState();

    int getDraftsCount();

    List<MessageParticipant> getFrom();

    List<HighlightsCollection> getHighlightsCollection();

    long getIncomingDate();

    int getLabel();

    List<Integer> getLabelIds();

    MailingInfo getMailingInfo();

    /**
     * Both implementations shown return a new list. Conversation copies its stored messages, and
     * OutboxConversation returns an empty one.
     */
    List<IMessage> getMessages();

    int getMessagesCount();

    HighlightsCollection getNewestHighlightsCollection();

    String getParticipantsString();

    String getRequestMarker();

    String getSnippet();

    String getSubject();

    List<MessageParticipant> getTo();

    boolean isFromTrustedSender();

    boolean isFromTrustedSenderPro();

    boolean isSegregator();

    boolean isUnread();
}
