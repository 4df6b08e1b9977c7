/*
 * A folder-summary entry that fits into message listings next to real conversations. It carries
 * only a folder id, the senders, a message count and the newest incoming date. Every other listing
 * property returns a fixed empty or default value.
 */
package pl.wp.pocztao2.data.model.pojo.segregator;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.wp.domain.data.model.ClassicBinderIdentifier;
import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.utils.Utils;

/**
 * isSegregator() returning true is what tells this entry apart from a conversation with the same
 * interface.
 */
public class Segregator extends ApiCommunicationObject implements IListingObject {

    private ClassicBinderIdentifier folderId;
    private List<MessageParticipant> from;
    @SerializedName("messages_count")
    private int messagesCount;
    @SerializedName("incoming_date")
    private long incomingDate;

    /**
     * incomingDate is unboxed on assignment, so passing null throws NullPointerException.
     */
    public Segregator(ClassicBinderIdentifier folderId, Long incomingDate, int messagesCount, List<MessageParticipant> from) {
        this.folderId = folderId;
        this.incomingDate = incomingDate;
        this.messagesCount = messagesCount;
        this.from = from;
    }

    @Override
    public List<Attachment> getAttachments() {
        // Each call returns a new empty list, so a caller that changes it affects nothing shared.
        return new ArrayList<>();
    }

    @Override
    public String getConversationId() {
        return "";
    }

    @Override
    public DraftState getDraftState() {
        return new DraftState();
    }

    @Override
    public int getDraftsCount() {
        return 0;
    }

    public ClassicBinderIdentifier getFolderId() {
        return folderId;
    }

    @Override
    public List<MessageParticipant> getFrom() {
        return from;
    }

    @Override
    public List<HighlightsCollection> getHighlightsCollection() {
        return new ArrayList<>();
    }

    @Override
    public long getIncomingDate() {
        return incomingDate;
    }

    @Override
    public int getLabel() {
        return 0;
    }

    @Override
    public List<Integer> getLabelIds() {
        return new ArrayList<>();
    }

    @Override
    public MailingInfo getMailingInfo() {
        return new MailingInfo();
    }

    @Override
    public List<IMessage> getMessages() {
        return new ArrayList<>();
    }

    @Override
    public int getMessagesCount() {
        return messagesCount;
    }

    @Override
    public HighlightsCollection getNewestHighlightsCollection() {
        return new HighlightsCollection();
    }

    /**
     * Joins the senders' display names, using the email address whenever the name is null or
     * empty. The result is an empty string when the check below does not report the list as
     * non-empty.
     */
    @Override
    public String getParticipantsString() {
        StringBuilder sb = new StringBuilder();

        if (Utils.isCollectionNotEmpty(from)) {
            if (from.size() == 1) {
                // A single sender is handled here without a separator. For example, name "" and
                // email "a@b" give "a@b".
                sb.append(from.get(0).getName() == null || from.get(0).getName().equals("") ? from.get(0).getEmail() : from.get(0).getName());
            } else {
                for (MessageParticipant participant : from) {
                    sb.append(Utils.isNullOrEmpty(participant.getName()) ? participant.getEmail() : participant.getName());
                    sb.append(", ");
                }

                // Removes the trailing ", " left after the last participant. For example, "Ann"
                // and a nameless "b@x" build "Ann, b@x, ", which trims to "Ann, b@x".
                sb.delete(sb.length() > 1 ? sb.length() - 2 : 0, sb.length());
            }
        }

        return sb.toString();
    }

    @Override
    public String getRequestMarker() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    @Override
    public String getSubject() {
        // Reads the localized no-subject text through the application-wide context, so the
        // application must be initialized before this is called.
        return ApplicationPoczta.getContext().getString(R.string.no_subject);
    }

    @Override
    public List<MessageParticipant> getTo() {
        return new ArrayList<>();
    }

    @Override
    public boolean isFromTrustedSender() {
        return false;
    }

    @Override
    public boolean isFromTrustedSenderPro() {
        return false;
    }

    @Override
    public boolean isSegregator() {
        return true;
    }

    @Override
    public boolean isUnread() {
        // Always reports the entry as read, whatever the state of the messages it counts.
        return false;
    }

    public void setFolderId(ClassicBinderIdentifier folderId) {
        this.folderId = folderId;
    }

    public void setFrom(List<MessageParticipant> from) {
        this.from = from;
    }

    public void setIncomingDate(long incomingDate) {
        this.incomingDate = incomingDate;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }
}
