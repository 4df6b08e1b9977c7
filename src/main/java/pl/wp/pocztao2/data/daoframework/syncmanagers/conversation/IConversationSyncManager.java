/*
 * ConversationSyncManager implements this; it has no members beyond ISyncManager's.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface IConversationSyncManager extends ISyncManager {
}
