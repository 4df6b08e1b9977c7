/*
 * It declares nothing itself and serves as an ISyncManager under its own type.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.downloads;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface IDownloadsSyncManager extends ISyncManager {
}
