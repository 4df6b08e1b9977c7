/*
 * Persists a draft's attributes in Realm. These are its own ids, the ids of its parent, its
 * variant and content type. It links to a draft state, quote settings, a stored message and a list
 * of attachment objects. Lombok generates the accessors.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public class DraftAttributesRealm extends RealmObject {

    @Getter
    @Setter
    public String draftMessageId;

    @Getter
    @Setter
    public String userId;

    @Getter
    @Setter
    public String draftMailId;

    @Getter
    @Setter
    public String draftConversationId;

    @Getter
    @Setter
    public String parentMessageId;

    @Getter
    @Setter
    public String parentMailId;

    @Getter
    @Setter
    public String variant;

    @Getter
    @Setter
    public String contentType;

    @Getter
    @Setter
    public DraftStateRealm state;

    @Getter
    @Setter
    public DraftQuotePropertiesRealm draftQuoteProperties;

    @Getter @Setter
    public MessageRealm message;

    /**
     * A Realm to-many link, which keeps its items in insertion order, so each attachment's order
     * is held by the list.
     */
    @Getter
    @Setter
    public RealmList<DraftAttachmentRealm> attachments;

}
