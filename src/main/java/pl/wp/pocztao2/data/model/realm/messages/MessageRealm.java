/*
 * Realm-persisted message record that combines the message text, subject, sender and recipient
 * lists, labels, flags and extra attributes, with links to its conversation and draft data; Lombok
 * generates a getter and setter for every field.
 */
package pl.wp.pocztao2.data.model.realm.messages;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.MessageParticipantRealm;
import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;
import pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm;

@Getter @Setter
public class MessageRealm extends RealmObject {

    public String message;
    public String messageId;
    public String userId;
    public String subject;
    public FlagsRealm flags;
    public MessageParticipantRealm from;
    public RealmList<MessageParticipantRealm> to;
    public RealmList<MessageParticipantRealm> cc;
    public RealmList<MessageParticipantRealm> bcc;
    public RealmList<LabelRealm> labels;
    public MessageAttributesRealm messageAttributes;
    public String etag;
    public long incomingDate;
    /**
     * The conversation link and the conversationId string are stored separately, and nothing here
     * keeps them in step, so callers set both.
     */
    public ConversationRealm conversation;
    public String conversationId;
    public DraftAttributesRealm draftAttributes;
    public String marker;
    public int localId;
}
