/*
 * Keeps the sync and send state of one draft: attempt counters, failure and block flags, the root
 * draft mail id, and a nested UserActionsState for what the user asked for. The copy constructor
 * copies every field and builds a new UserActionsState, so changing the copy's user actions leaves
 * the source unchanged. The limits are only exposed here: isSyncable checks syncAttempts, and
 * getMaxAttemptsToAutoSend returns the send limit without this class comparing sendAttempts to it.
 */
package pl.wp.pocztao2.data.model.pojo.drafts;

public class DraftState {

    public static final int MAX_SYNC_ATTEMPTS = 3;
    /**
     * This is private, unlike MAX_SYNC_ATTEMPTS, so other code reads it only through
     * getMaxAttemptsToAutoSend.
     */
    private static final int MAX_SEND_ATTEMPTS = 4;

    private boolean isBlocked;
    private boolean syncedWithBackend;
    private boolean sendFailed;
    private boolean attachmentsErrorOccured;

    private String rootDraftMailId;

    private int sendAttempts;
    private int syncAttempts;

    private boolean shouldIgnoreMessageAttachments;
    private UserActionsState userActionsState = new UserActionsState();

    public DraftState() {
        //no args constructor
    }

    public DraftState(DraftState draftState) {
        this.sendAttempts = draftState.getSendAttempts();
        this.syncAttempts = draftState.getSyncAttempts();
        this.syncedWithBackend = draftState.isSyncedWithBackend();
        this.sendFailed = draftState.isSendFailed();
        this.shouldIgnoreMessageAttachments = draftState.shouldIgnoreMessageAttachments();
        this.attachmentsErrorOccured = draftState.isAttachmentsErrorOccured();
        this.userActionsState = new UserActionsState(draftState.getUserActionsState());
        this.rootDraftMailId = draftState.getRootDraftMailId();
        this.isBlocked = draftState.isBlocked();
    }

    public int getMaxAttemptsToAutoSend() {
        return MAX_SEND_ATTEMPTS;
    }

    public String getRootDraftMailId() {
        return rootDraftMailId;
    }

    public int getSendAttempts() {
        return sendAttempts;
    }

    public int getSyncAttempts() {
        return syncAttempts;
    }

    public UserActionsState getUserActionsState() {
        return userActionsState;
    }

    /**
     * This has no upper bound. setSendAttempts can reset the counter.
     */
    public void incrementSendAttempts() {
        sendAttempts++;
    }

    public boolean isAttachmentsErrorOccured() {
        return attachmentsErrorOccured;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    /**
     * The two combined checks read userActionsState, so it must not be null when they run.
     * setUserActionsState stores whatever reference it is given.
     */
    public boolean isMarkedToSendOrDelete() {
        return userActionsState.isMarkedToDelete()
                || userActionsState.isMarkedToSend();
    }

    /**
     * This is true when the user marked the draft to send, or when an earlier send failed, even if
     * the mark has since been cleared.
     */
    public boolean isMarkedToSendOrSendFailed() {
        return userActionsState.isMarkedToSend() || sendFailed;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    /**
     * With the limit of 3, attempt counts 0, 1 and 2 are syncable and 3 or more are not. The
     * counter only changes through setSyncAttempts.
     */
    public boolean isSyncable() {
        return syncAttempts < MAX_SYNC_ATTEMPTS;
    }

    public boolean isSyncedWithBackend() {
        return syncedWithBackend;
    }

    public void setAttachmentsErrorOccured(boolean attachmentsErrorOccured) {
        this.attachmentsErrorOccured = attachmentsErrorOccured;
    }

    public void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }

    public void setRootDraftMailId(String rootDraftMailId) {
        this.rootDraftMailId = rootDraftMailId;
    }

    public void setSendAttempts(int sendAttempts) {
        this.sendAttempts = sendAttempts;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }

    public void setShouldIgnoreMessageAttachments(boolean shouldIgnoreMessageAttachments) {
        this.shouldIgnoreMessageAttachments = shouldIgnoreMessageAttachments;
    }

    public void setSyncAttempts(int syncAttempts) {
        this.syncAttempts = syncAttempts;
    }

    public void setSyncedWithBackend(boolean syncedWithBackend) {
        this.syncedWithBackend = syncedWithBackend;
    }

    /**
     * This stores the reference without copying it, so later changes made by the caller show up
     * here.
     */
    public void setUserActionsState(UserActionsState userActionsState) {
        this.userActionsState = userActionsState;
    }

    public boolean shouldIgnoreMessageAttachments() {
        return shouldIgnoreMessageAttachments;
    }
}
