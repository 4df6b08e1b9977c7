/*
 * Stores an attachment upload's id and URL postfix as Realm fields with Lombok accessors.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftAttachmentUploadInfoRealm extends RealmObject {

    @Getter @Setter
    public String attachmentUploadId;

    @Getter @Setter
    public String attachmentUploadUrlPostfix;

}
