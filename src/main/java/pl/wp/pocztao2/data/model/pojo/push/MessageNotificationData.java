/*
 * Holds the fields of a new-message push as read from JSON. It has no setters, so only reflection,
 * such as Gson's, fills it, and the getters return the values as read.
 */
package pl.wp.pocztao2.data.model.pojo.push;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A new message as a push notification announces it (the JSON of the push's "data" entry).
 */
public class MessageNotificationData {

    @SerializedName("mailid")
    private String mailId;
    @SerializedName("conversation_id")
    private String conversationId;
    /**
     * labelIds uses boxed Integer, so the list and any entry in it may be null when the push omits
     * them.
     */
    @SerializedName("labelids")
    private List<Integer> labelIds;
    private String subject;
    private String snippet;
    @SerializedName("from_name")
    private String senderName;
    @SerializedName("from_email")
    private String senderEmail;

    public String getMailId() {
        return mailId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public List<Integer> getLabelIds() {
        return labelIds;
    }

    public String getSubject() {
        return subject;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderEmail() {
        return senderEmail;
    }
}
