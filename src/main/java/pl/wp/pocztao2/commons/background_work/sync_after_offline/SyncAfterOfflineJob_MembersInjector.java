/*
 * Sets an existing SyncAfterOfflineJob's syncActions field to the given SyncActions, storing null
 * as is.
 */
package pl.wp.pocztao2.commons.background_work.sync_after_offline;

import pl.wp.pocztao2.commons.sync.SyncActions;

public final class SyncAfterOfflineJob_MembersInjector {
    public static void injectSyncActions(SyncAfterOfflineJob instance, SyncActions syncActions) {
        instance.syncActions = syncActions;
    }
}
