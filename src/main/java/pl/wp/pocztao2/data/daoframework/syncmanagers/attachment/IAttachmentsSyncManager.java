/*
 * AttachmentsSyncManager implements this; it adds nothing beyond ISyncManager.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.attachment;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface IAttachmentsSyncManager extends ISyncManager {
}
