/*
 * A conversation as received through Gson, usable as a listing entry. Most members map JSON fields
 * directly. The display text comes from derived values: the participants string and the subject
 * fallback both read app-wide state and string resources. It counts as a segregator whenever name
 * is set. Several IListingObject members return a fresh empty object or null rather than stored
 * data.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;

public class ConversationOld extends ApiCommunicationObject implements IListingObject {
    public List<Attachment> attachments;

    public int attachments_count;
    public boolean answered;
    @SerializedName("drafts_count")
    public int draftsCount;
    public boolean draft;

    public boolean favourite;

    public List<MessageParticipant> from;
    public String id;

    @SerializedName("incoming_date")
    public long incomingDate;
    public int label;

    public List<Integer> labelids;

    @SerializedName("mailing")
    public MailingInfo mailingInfo;

    @SerializedName("messages_count")
    public int messagesCount;

    @SerializedName("modification_date")
    public long modificationDate;

    public String name;

    @SerializedName("is_participant")
    public boolean participant;

    public String snippet;

    public String subject;

    public List<MessageParticipant> to;

    public boolean unread;
    /**
     * Gson skips transient fields, so this local id is never read from or written to JSON. It is
     * exposed as getLocalId, which DBManager uses to find the stored conversation.
     */
    public transient int uniqueId;

    /**
     * Recipient mode applies when from is null or empty, or when the app's current label is 2 or
     * 4. Otherwise sender mode lists names, with the email used when a name is empty, and adds ",
     * ja" when participant is set.
     */
    private String generateSendersString() {
        final StringBuilder stringBuilder = new StringBuilder();

        // Reads global state on every call, so the same object can render differently after the
        // current label changes.
        if (from == null || from.isEmpty() || ApplicationPoczta.getState().getCurrentLabel() == 2 || ApplicationPoczta.getState().getCurrentLabel() == 4) {
            if (to != null && !to.isEmpty()) {
                stringBuilder.append("Do: ");
                if (to.size() == 1) {
                    stringBuilder.append(to.get(0).getShortName() == null || to.get(0).getShortName().equals("") ? to.get(0).getEmail() : to.get(0).getShortName());
                } else {
                    for (MessageParticipant t : to) {
                        stringBuilder.append((t.getShortName() == null || t.getShortName().equals("") ? t.getEmail() : t.getShortName()) + ", ");
                    }
                    // Removes the trailing ", " left by the join. For example, "a, b, " becomes
                    // "a, b".
                    stringBuilder.delete(stringBuilder.length() > 1 ? stringBuilder.length() - 2 : 0, stringBuilder.length());
                }
            } else {
                stringBuilder.append("Do: ");
                // The short no-receivers text is used only when both draftsCount and messagesCount
                // are positive.
                if (draftsCount > 0 && messagesCount > 0) {
                    stringBuilder.append(ApplicationPoczta.getAppContext().getString(R.string.no_receivers_short));
                } else {
                    stringBuilder.append(ApplicationPoczta.getAppContext().getString(R.string.no_receivers));
                }
            }
        } else {
            if (from.size() == 1) {
                stringBuilder.append(from.get(0).getName() != null && !from.get(0).getName().equals("") ? from.get(0).getName() : from.get(0).getEmail());
            } else {
                for (MessageParticipant f : from) {
                    stringBuilder.append((f.getName() != null && !f.getName().equals("") ? f.getName() : f.getEmail()) + ", ");
                }
                stringBuilder.delete(stringBuilder.length() > 1 ? stringBuilder.length() - 2 : 0, stringBuilder.length());
            }
            if (isParticipant()) {
                stringBuilder.append(", ja");
            }
        }
        return stringBuilder.toString();
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int getAttachments_count() {
        return attachments_count;
    }

    public String getConversationId() {
        return id;
    }

    /**
     * Comes from global app state, not from this object's label field.
     */
    public int getCurrentLabel() {
        return ApplicationPoczta.getState().getCurrentLabel();
    }

    /**
     * Returns a new default object on each call; nothing is stored.
     */
    public DraftState getDraftState() {
        return new DraftState();
    }

    public int getDraftsCount() {
        return draftsCount;
    }

    public List<MessageParticipant> getFrom() {
        return from;
    }

    /**
     * Each call returns a new empty list, so additions to it are lost.
     */
    public List<HighlightsCollection> getHighlightsCollection() {
        return new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public long getIncomingDate() {
        return incomingDate;
    }

    public int getLabel() {
        return label;
    }

    public List<Integer> getLabelids() {
        return labelids;
    }

    @Override
    public int getLocalId() {
        return uniqueId;
    }

    public MailingInfo getMailingInfo() {
        return mailingInfo;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    /**
     * Always a new empty list; the stored messages are not kept in this class.
     */
    public List<IMessage> getMessages() {
        return new ArrayList<>();
    }

    public long getModificationDate() {
        return modificationDate;
    }

    public String getName() {
        return name;
    }

    public HighlightsCollection getNewestHighlightsCollection() {
        return new HighlightsCollection();
    }

    public String getParticipantsString() {
        return generateSendersString();
    }

    /**
     * Always null.
     */
    public String getRequestMarker() {
        return null;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getSubject() {
        // A null or empty subject is replaced by the localized no_subject string.
        if (this.subject == null || this.subject.length() <= 0) {
            return ApplicationPoczta.getAppContext().getString(R.string.no_subject);
        }
        return this.subject;
    }

    public List<MessageParticipant> getTo() {
        return to;
    }


    public int getUniqueId() {
        return uniqueId;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isDraft() {
        return draft;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isParticipant() {
        return participant;
    }

    @Override
    public boolean isSegregator() {
        // Derived from name being non-null, not from a stored flag. DBManager uses it to choose
        // between deleting a conversation and deleting a segregator.
        return name != null;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttachments_count(int attachments_count) {
        this.attachments_count = attachments_count;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    /**
     * The setter names follow the JSON keys, while the fields use camel case.
     */
    public void setDrafts_count(int drafts_count) {
        this.draftsCount = drafts_count;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setFrom(List<MessageParticipant> from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomingDate(long incomingDate) {
        this.incomingDate = incomingDate;
    }

    public void setIs_participant(boolean participant) {
        this.participant = participant;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setLabelids(List<Integer> labelids) {
        this.labelids = labelids;
    }

    public void setMailingInfo(MailingInfo mailingInfo) {
        this.mailingInfo = mailingInfo;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public void setModificationDate(long modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(List<MessageParticipant> to) {
        this.to = to;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
