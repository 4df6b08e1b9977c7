/*
 * Realm object with one flag marking an attachment for deletion.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftAttachmentUserActionStateRealm extends RealmObject {

    @Getter @Setter
    public boolean markedToDelete;
}
