/*
 * It has no members of its own; ISyncManager's contract is all it carries.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.search;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface ISearchSyncManager extends ISyncManager {
}
