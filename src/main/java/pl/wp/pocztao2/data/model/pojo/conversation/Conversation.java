/*
 * A mail thread as shown in a listing, filled entirely through setters. Sender, recipients, date,
 * snippet, request marker and trusted-sender flags all come from lastMessageWithCurrentLabel, so
 * that message needs to be set before those getters are used. The participant list getters fall
 * back to an empty list and the flags to false when it is null. getIncomingDate, getRequestMarker
 * and getSnippet use it without a check. Every other getter returns its field as stored.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.data.model.pojo.messages.Message;

public class Conversation implements IListingObject {

    private List<Attachment> attachments;
    private String conversationId;
    private DraftState draftState;
    private int draftCount;
    /**
     * Boxed, so it stays null until set, and it is returned as stored.
     */
    private Boolean hasDraftCountMessage;
    private List<HighlightsCollection> highlightsCollection;
    private List<Integer> labels;
    /**
     * The message whose fields stand for the whole thread in the listing.
     */
    private Message lastMessageWithCurrentLabel;
    private MailingInfo mailingInfo;
    private HighlightsCollection newestHighlightsCollection;
    private List<Message> messages;
    /**
     * Set separately from messages; nothing here keeps it equal to messages.size().
     */
    private int messageCount;
    private String participantsString;
    private String subject;
    private boolean unread;

    @Override
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<MessageParticipant> getCc() {
        // Falls back to the shared, raw, immutable empty list, so callers must not add to the
        // result. The same holds for getFrom and getTo.
        return lastMessageWithCurrentLabel == null ? Collections.EMPTY_LIST : lastMessageWithCurrentLabel.getCc();
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public DraftState getDraftState() {
        return draftState;
    }

    @Override
    public int getDraftsCount() {
        return draftCount;
    }

    @Override
    public List<MessageParticipant> getFrom() {
        return lastMessageWithCurrentLabel == null ? Collections.EMPTY_LIST : lastMessageWithCurrentLabel.getFrom();
    }

    public Boolean getHasDraftCountMessage() {
        return hasDraftCountMessage;
    }

    @Override
    public List<HighlightsCollection> getHighlightsCollection() {
        return highlightsCollection;
    }

    @Override
    public long getIncomingDate() {
        // Unlike getFrom, this has no null check and throws NullPointerException when the last
        // message is unset. getRequestMarker and getSnippet behave the same way.
        return lastMessageWithCurrentLabel.getIncomingDate();
    }

    @Override
    public int getLabel() {
        // Always 0 for a thread; its labels are read through getLabelIds.
        return 0;
    }

    @Override
    public List<Integer> getLabelIds() {
        return labels;
    }

    public Message getLastMessageWithCurrentLabel() {
        return lastMessageWithCurrentLabel;
    }

    @Override
    public MailingInfo getMailingInfo() {
        return mailingInfo;
    }

    @Override
    public List<IMessage> getMessages() {
        // Copies into a new IMessage-typed list, so callers cannot change the stored list. Throws
        // NullPointerException if messages was never set.
        return new ArrayList<>(messages);
    }

    @Override
    public int getMessagesCount() {
        return messageCount;
    }

    @Override
    public HighlightsCollection getNewestHighlightsCollection() {
        return newestHighlightsCollection;
    }

    @Override
    public String getParticipantsString() {
        return participantsString;
    }

    @Override
    public String getRequestMarker() {
        return lastMessageWithCurrentLabel.getMarker();
    }

    @Override
    public String getSnippet() {
        return lastMessageWithCurrentLabel.getSnippet();
    }

    public List<Message> getSourceMessages() {
        // Returns the stored list itself, unlike getMessages, so changes made through it change
        // this conversation.
        return messages;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public List<MessageParticipant> getTo() {
        return lastMessageWithCurrentLabel == null ? Collections.EMPTY_LIST : lastMessageWithCurrentLabel.getTo();
    }

    @Override
    public boolean isFromTrustedSender() {
        // False when there is no last message or it carries no flags. isFromTrustedSenderPro
        // follows the same rule.
        return lastMessageWithCurrentLabel == null ? false :
                lastMessageWithCurrentLabel.getFlags() != null && lastMessageWithCurrentLabel.getFlags().isFromTrustedSender();
    }

    @Override
    public boolean isFromTrustedSenderPro() {
        return lastMessageWithCurrentLabel == null ? false :
        lastMessageWithCurrentLabel.getFlags() != null && lastMessageWithCurrentLabel.getFlags().isFromTrustedSenderPro();
    }

    @Override
    public boolean isSegregator() {
        // Always false for a thread.
        return false;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public void setDraftState(DraftState draftState) {
        this.draftState = draftState;
    }

    public void setHasDraftCountMessage(Boolean hasDraftCountMessage) {
        this.hasDraftCountMessage = hasDraftCountMessage;
    }

    public void setHighlightsCollection(List<HighlightsCollection> highlightsCollection) {
        this.highlightsCollection = highlightsCollection;
    }

    public void setLabels(List<Integer> labels) {
        this.labels = labels;
    }

    public void setLastMessageWithCurrentLabel(Message lastMessageWithCurrentLabel) {
        this.lastMessageWithCurrentLabel = lastMessageWithCurrentLabel;
    }

    public void setMailingInfo(MailingInfo mailingInfo) {
        this.mailingInfo = mailingInfo;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setNewestHighlightsCollection(HighlightsCollection newestHighlightsCollection) {
        this.newestHighlightsCollection = newestHighlightsCollection;
    }

    public void setParticipantsString(String participantsString) {
        this.participantsString = participantsString;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
