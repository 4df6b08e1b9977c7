/*
 * It declares no methods, so it adds nothing to ISyncManager.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.segregator;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface ISegregatorSyncManager extends ISyncManager {
}
