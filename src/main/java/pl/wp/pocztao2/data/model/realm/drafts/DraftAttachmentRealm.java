/*
 * Persists one draft attachment in Realm. It holds the file's name, type, size, the postfixes of
 * its thumbnail and file URLs, and two long values whose units the code does not fix. It links to
 * separate Realm objects for upload info, the associated local file and upload state. Lombok adds
 * a getter and setter for each field.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftAttachmentRealm extends RealmObject {

    @Getter
    @Setter
    public String id;

    @Getter
    @Setter
    public String userId;

    @Getter
    @Setter
    public String fileName;

    @Getter
    @Setter
    public String mimeType;

    @Getter
    @Setter
    public String thumbnailUrlPostfix;

    @Getter
    @Setter
    public String fileUrlPostfix;

    @Getter
    @Setter
    public long size;

    @Getter
    @Setter
    public long creationTimestamp;

    @Getter
    @Setter
    public long creationOrderId;

    /**
     * This is a to-one Realm link, so it stays null until an upload info object is set.
     */
    @Getter
    @Setter
    public DraftAttachmentUploadInfoRealm draftAttachmentUploadInfo;

    @Getter
    @Setter
    public LocalFileRealm associatedLocalFile;

    @Getter
    @Setter
    public DraftAttachmentStateRealm state;

}
