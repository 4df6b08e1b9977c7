/*
 * Holds one draft for the composer and also serves as the JSON body of the drafts endpoints. Gson
 * skips transient fields, so only the fields from subject down are written. sender, receivers,
 * ccReceivers and bccReceivers go out as from, to, cc and bcc. Everything marked transient lives
 * only in memory and must reach the endpoints some other way. The getters and setters are plain,
 * with no checks or copies.
 */
package pl.wp.pocztao2.data.model.pojo.drafts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;

/**
 * A draft as the composer edits it. Its participants, subject, message and, for an answer or a
 * forward, its variant and parent mail are the body of the drafts endpoints; the local id, the
 * server's mail id (which the endpoints take in their path), the sync state, the quoted message
 * and the attachments (sent on their own) are not.
 */
public class Draft {

    /**
     * draftId and mailId are distinct: the first names the draft locally, the second on the
     * server.
     */
    private transient String draftId;
    private transient String mailId;
    /**
     * state and quoteProperties start as fresh objects, so a new draft's getters return non-null
     * values until a setter replaces them, possibly with null.
     */
    private transient DraftState state = new DraftState();
    /**
     * attachments has no default and is null until set.
     */
    private transient List<DraftAttachment> attachments;
    private transient DraftQuoteProperties quoteProperties = new DraftQuoteProperties();

    private String subject;
    private String message;
    private String variant;
    /**
     * Sent as "parent_mailid". Gson leaves null fields out of the body by default, so a draft with
     * no parent sends no such key.
     */
    @SerializedName("parent_mailid")
    private String parentMailId;

    /**
     * sender is a single participant. Each of the three receiver lists may be null or empty, and
     * list order is kept in the JSON array.
     */
    @SerializedName("from")
    private MessageParticipant sender;
    @SerializedName("to")
    private List<MessageParticipant> receivers;
    @SerializedName("cc")
    private List<MessageParticipant> ccReceivers;
    @SerializedName("bcc")
    private List<MessageParticipant> bccReceivers;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public DraftState getState() {
        return state;
    }

    public void setState(DraftState state) {
        this.state = state;
    }

    public List<DraftAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<DraftAttachment> attachments) {
        this.attachments = attachments;
    }

    public MessageParticipant getSender() {
        return sender;
    }

    public void setSender(MessageParticipant sender) {
        this.sender = sender;
    }

    public List<MessageParticipant> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<MessageParticipant> receivers) {
        this.receivers = receivers;
    }

    public List<MessageParticipant> getCcReceivers() {
        return ccReceivers;
    }

    public void setCcReceivers(List<MessageParticipant> ccReceivers) {
        this.ccReceivers = ccReceivers;
    }

    public List<MessageParticipant> getBccReceivers() {
        return bccReceivers;
    }

    public void setBccReceivers(List<MessageParticipant> bccReceivers) {
        this.bccReceivers = bccReceivers;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getParentMailId() {
        return parentMailId;
    }

    public void setParentMailId(String parentMailId) {
        this.parentMailId = parentMailId;
    }

    public DraftQuoteProperties getQuoteProperties() {
        return quoteProperties;
    }

    public void setQuoteProperties(DraftQuoteProperties quoteProperties) {
        this.quoteProperties = quoteProperties;
    }
}
