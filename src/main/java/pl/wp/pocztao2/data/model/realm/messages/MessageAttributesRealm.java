/*
 * Realm-persisted extra data for a message: a snippet, mailing and highlight info, attachments and
 * reply-to participants, keyed by the mailid and userId strings; Lombok generates a getter and
 * setter for every field.
 */
package pl.wp.pocztao2.data.model.realm.messages;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import pl.wp.pocztao2.data.model.realm.MessageParticipantRealm;
import pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm;
import pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm;
import pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm;

@Getter @Setter
public class MessageAttributesRealm extends RealmObject {

    public String mailid;
    public String userId;
    public String snippet;
    public MailingInfoRealm mailingInfo;
    public HighlightsCollectionRealm highlightsCollection;
    /**
     * Both lists default to null until a list is assigned.
     */
    public RealmList<AttachmentRealm> attachments;
    public RealmList<MessageParticipantRealm> replyTo;

}
