/*
 * It declares no members, so it carries exactly ISyncManager's contract.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.contact;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface IContactSyncManager extends ISyncManager {
}
