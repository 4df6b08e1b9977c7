/*
 * Persists three independent Realm boolean flags for a draft: marked to delete, marked to send,
 * and currently edited. Nothing here stops more than one from being true at once, and a flag that
 * was never set reads false.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;

public class UserActionsStateRealm extends RealmObject {

    public boolean markedToDelete;

    public boolean markedToSend;

    public boolean currentlyEdited;

    public boolean isCurrentlyEdited() {
        return currentlyEdited;
    }

    public boolean isMarkedToDelete() {
        return markedToDelete;
    }

    public boolean isMarkedToSend() {
        return markedToSend;
    }

    public void setCurrentlyEdited(boolean currentlyEdited) {
        this.currentlyEdited = currentlyEdited;
    }

    public void setMarkedToDelete(boolean markedToDelete) {
        this.markedToDelete = markedToDelete;
    }

    public void setMarkedToSend(boolean markedToSend) {
        this.markedToSend = markedToSend;
    }
}
