/*
 * Stores a draft's sync and send bookkeeping as Realm fields: attempt counts, error and block
 * flags, a root mail id and a link to user action state.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftStateRealm extends RealmObject {

    @Getter
    @Setter
    public String rootDraftMailId;

    @Getter
    @Setter
    public int syncAttempts;

    @Getter
    @Setter
    public int sendAttempts;

    @Getter
    @Setter
    public boolean attachmentsErrorOccured;

    @Setter
    public boolean shouldIgnoreMessageAttachments;

    /**
     * Because the field name starts with "is", Lombok generates isBlocked() and setBlocked().
     */
    @Getter
    @Setter
    public boolean isBlocked;

    @Getter
    @Setter
    public boolean syncedWithBackend;

    @Getter
    @Setter
    public boolean sendFailed;

    @Getter
    @Setter
    public UserActionsStateRealm userActionsState;

    public boolean shouldIgnoreMessageAttachments() {
        return shouldIgnoreMessageAttachments;
    }
}
