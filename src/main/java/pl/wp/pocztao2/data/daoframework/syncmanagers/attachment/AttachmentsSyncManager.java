package pl.wp.pocztao2.data.daoframework.syncmanagers.attachment;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;

/**
 * Fetches the user's attachments page by page (request type 1 of AttachmentsDao, paged by
 * attachmentTimestamp in milliseconds), saves them through the attachments persistence manager
 * and dispatches the stored page as USER_ATTACHMENTS_LIST from the web service. The other
 * request types are served from persistence alone.
 */
public class AttachmentsSyncManager extends ASyncManager implements IAttachmentsSyncManager
{
    public final IAttachmentsPersistenceManager persistenceManager;

    public AttachmentsSyncManager(ApiManager apiManager, IEventManager eventManager, Connection connection,
                                  SessionManager sessionManager, IAttachmentsPersistenceManager persistenceManager)
    {
        super(apiManager, eventManager, connection, sessionManager);
        this.persistenceManager = persistenceManager;
    }

    @Override
    public Enum errorEvent()
    {
        return IAttachmentsDao.Events.ON_ERROR;
    }

    @Override
    public void fetchFromWebService(DataBundle inputBundle)
    {
        try
        {
            if (!Integer.valueOf(1).equals(inputBundle.get("attachmentRequestKey")) || !shouldFetchFromWebService(inputBundle))
            {
                return;
            }
            Long timestamp = (Long) inputBundle.get("attachmentTimestamp");
            // The API pages by seconds; no timestamp asks for the newest page.
            AttachmentsRequest response = apiManager.getAttachments(timestamp != null && timestamp > 0 ? timestamp / 1000 : null);
            if (response == null)
            {
                // A 304 (or an unreadable answer) leaves the stored attachments as they are.
                eventManager.dispatchEvent(errorEvent(), new DataBundle(inputBundle).setPayload(new DataNotModifiedException()));
                return;
            }
            persistenceManager.saveAttachments(response.getData());
            eventManager.dispatchEvent(IAttachmentsDao.Events.USER_ATTACHMENTS_LIST,
                    new DataBundle(inputBundle).setPayload(persistenceManager.getPage(timestamp)).putKey("DATA_FROM_WS$ISyncableDao"));
        }
        catch (Exception e)
        {
            handleErrorRetryable(e, inputBundle);
        }
    }

    @Override
    public void fetchFromPersistence(DataBundle inputBundle)
    {
    }
}
