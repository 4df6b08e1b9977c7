/*
 * Stores the upload flags of a draft attachment as Realm fields, along with a re-upload counter
 * and a link to the user's action state.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftAttachmentStateRealm extends RealmObject {

    /**
     * This is a separate Realm object, so reading it can give null before it is set.
     */
    @Getter
    @Setter
    public DraftAttachmentUserActionStateRealm userActionState;

    @Getter
    @Setter
    public boolean declaredToUpload;

    @Getter
    @Setter
    public boolean uploaded;

    @Getter
    @Setter
    public boolean uploadCommited;

    @Getter
    @Setter
    public boolean markedToReupload;

    @Getter
    @Setter
    public int reuploadCount;
}
