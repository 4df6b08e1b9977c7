/*
 * Adapts one outgoing message to the listing interface. Sender, recipients, date, snippet, draft
 * state and conversation id are read from the wrapped message on each call. Subject and the
 * participants line are built from it, with localized fallbacks. The remaining members return
 * fixed values: label 6, a message count of 1, no attachments, no drafts, every flag false, and
 * fresh empty collections or default objects.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;

public class OutboxConversation implements IListingObject {

    /**
     * Assigned once in the constructor and never replaced. A null argument makes every delegating
     * getter throw.
     */
    private final IMessage message;

    public OutboxConversation(final IMessage outboxMessage) {
        message = outboxMessage;
    }

    /**
     * Builds "Do: " followed by each recipient's short name, or the e-mail when the short name is
     * null or empty. For recipients "Ann" and "b@x" the loop gives "Do: Ann, b@x, ", and the
     * delete then drops the final two characters. With no recipients, the localized no_receivers
     * text follows the prefix.
     */
    private String generateSendersString() {
        final StringBuilder builder = new StringBuilder();

        final List<MessageParticipant> receivers = message.getTo();

        if (receivers != null && !receivers.isEmpty()) {
            builder.append("Do: ");
            if (receivers.size() == 1) {
                builder.append(receivers.get(0).getShortName() != null && !receivers.get(0).getShortName().equals("") ?
                        receivers.get(0).getShortName() : receivers.get(0).getEmail());
            } else {
                for (final MessageParticipant recipient : receivers) {
                    builder.append(recipient.getShortName() != null && !recipient.getShortName().equals("") ?
                            recipient.getShortName() : recipient.getEmail()).append(", ");
                }
                builder.delete(builder.length() > 1 ? builder.length() - 2 : 0, builder.length());
            }
        } else {
            builder.append("Do: ").append(ApplicationPoczta.getContext().getString(R.string.no_receivers));
        }

        return builder.toString();
    }

    @Override
    public List<Attachment> getAttachments() {
        // Null rather than an empty list, unlike getHighlightsCollection, so callers must handle
        // null here.
        return null;
    }

    @Override
    public String getConversationId() {
        return message.getConversationId();
    }

    @Override
    public DraftState getDraftState() {
        return message.getDraftState();
    }

    @Override
    public int getDraftsCount() {
        return 0;
    }

    @Override
    public List<MessageParticipant> getFrom() {
        return message.getFrom();
    }

    @Override
    public List<HighlightsCollection> getHighlightsCollection() {
        return new ArrayList<>();
    }

    @Override
    public long getIncomingDate() {
        return message.getIncomingDate();
    }

    @Override
    public int getLabel() {
        // Fixed; getLabelIds returns the same value in a new one-element list.
        return 6;
    }

    @Override
    public List<Integer> getLabelIds() {
        ArrayList<Integer> labels = new ArrayList<>();
        labels.add(6);
        return labels;
    }

    @Override
    public MailingInfo getMailingInfo() {
        return new MailingInfo();
    }

    public IMessage getMessage() {
        return message;
    }

    @Override
    public List<IMessage> getMessages() {
        // Empty even though getMessagesCount reports 1; the wrapped message is reached through
        // getMessage.
        return new ArrayList<>();
    }

    @Override
    public int getMessagesCount() {
        return 1;
    }

    @Override
    public HighlightsCollection getNewestHighlightsCollection() {
        return new HighlightsCollection();
    }

    @Override
    public String getParticipantsString() {
        // Rebuilt on every call, with nothing cached.
        return generateSendersString();
    }

    @Override
    public String getRequestMarker() {
        return null;
    }

    @Override
    public String getSnippet() {
        return message.getSnippet();
    }

    @Override
    public String getSubject() {
        // Falls back to the localized no_subject text when the subject is null or empty.
        return message.getSubject() != null && !message.getSubject().isEmpty() ?
                message.getSubject() :
                ApplicationPoczta.getContext().getString(R.string.no_subject);
    }

    @Override
    public List<MessageParticipant> getTo() {
        // Returned as the wrapped message gives it, null included.
        return message.getTo();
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
        return false;
    }

    @Override
    public boolean isUnread() {
        // Outgoing messages always list as read.
        return false;
    }
}
