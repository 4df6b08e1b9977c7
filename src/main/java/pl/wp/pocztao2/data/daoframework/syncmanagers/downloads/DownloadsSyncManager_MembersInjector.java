/*
 * Static helpers that set a DownloadsSyncManager's dependencies by writing directly into its
 * fields, one for the downloads persistence manager and one for the notification channel registry.
 * Each call overwrites the field, so the last value set wins.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.downloads;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.IDownloadsPersistenceManager;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry;

public final class DownloadsSyncManager_MembersInjector {

    public static void injectPersistenceManager(DownloadsSyncManager instance,
                                                IDownloadsPersistenceManager persistenceManager) {
        instance.persistenceManager = persistenceManager;
    }

    /**
     * The registry is stored in the field named channelRegistry, not in a field named after the
     * parameter.
     */
    public static void injectNotificationChannelRegistry(DownloadsSyncManager instance,
                                                         NotificationChannelRegistry notificationChannelRegistry) {
        instance.channelRegistry = notificationChannelRegistry;
    }
}
