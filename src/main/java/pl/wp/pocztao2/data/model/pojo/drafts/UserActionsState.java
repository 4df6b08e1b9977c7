/*
 * Three independent flags for what the user is doing with a draft: editing, deleting or sending
 * it. The copy constructor copies all three, and DraftState uses it to give each of its copies its
 * own instance.
 */
package pl.wp.pocztao2.data.model.pojo.drafts;

public class UserActionsState {

    private boolean currentlyEdited;
    private boolean markedToDelete;
    private boolean markedToSend;

    public UserActionsState() {
    }

    public UserActionsState(UserActionsState userActionsState) {
        this.markedToDelete = userActionsState.isMarkedToDelete();
        this.currentlyEdited = userActionsState.isCurrentlyEdited();
        this.markedToSend = userActionsState.isMarkedToSend();
    }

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
