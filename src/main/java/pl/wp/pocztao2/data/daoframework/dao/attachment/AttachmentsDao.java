/*
 * Answers attachment-list requests from the local persistence store and publishes each result as
 * an event. The "attachmentRequestKey" integer in a request bundle picks one of five loaders in
 * processRequest. Each loader reads one value from the bundle, queries the persistence manager,
 * and dispatches a DataBundle built from the request bundle, with the AttachmentsRequest as
 * payload, under an Events constant. Request ids, background threading, sync-manager calls and
 * error events come from ASyncableDao, whose processInBackground calls processRequest.
 */
package pl.wp.pocztao2.data.daoframework.dao.attachment;

import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.IAttachmentsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;

public class AttachmentsDao extends ASyncableDao implements IAttachmentsDao {

   /**
    * getSyncManager returns this, so the base class passes each request to it for a remote fetch
    * unless the bundle is marked persistence-only.
    */
   public final IAttachmentsSyncManager syncManager;
   public final IAttachmentsPersistenceManager persistenceManager;

   public AttachmentsDao(IEventManager eventManager,
                         ThreadManager threadManager,
                         IAttachmentsSyncManager syncManager,
                         IAttachmentsPersistenceManager persistenceManager) {
      super(eventManager, threadManager);
      this.syncManager = syncManager;
      this.persistenceManager = persistenceManager;
   }

   @Override public void processRequest(DataBundle requestSpec) {
      // This is an unboxing cast, so a missing key or a non-Integer value throws. On the
      // background path, ASyncableDao catches that exception and turns it into an ON_ERROR event.
      int requestType = (int) requestSpec.get("attachmentRequestKey");

      switch (requestType) {
         case 1:
            loadUserAttachmentsSince(requestSpec);
            break;
         case 2:
            loadUserAttachments(requestSpec);
            break;
         case 3:
            // Tags this bundle with the key that ASyncableDao.isPersistenceOnly checks. Contact
            // lookups are the only type that sets it here.
            requestSpec.putKey("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
            loadContactAttachments(requestSpec);
            break;
         case 4:
            loadConversationAttachments(requestSpec);
            break;
         case 5:
            loadMessageAttachments(requestSpec);
            break;
         // Unknown request types are ignored, and neither a result nor an error event is sent.
         default:
            break;
      }
   }

   public final void loadUserAttachments(DataBundle requestSpec) {
      AttachmentsRequest result =
            persistenceManager.getAllAttachments();
      // Listeners receive a bundle built from the request bundle, so the request's keys come with
      // the data as its payload.
      eventManager.dispatchEvent(Events.USER_ATTACHMENTS_LIST, new DataBundle(requestSpec).setPayload(result));
   }

   public final void loadContactAttachments(DataBundle requestSpec) {
      // Passes the bundle's "senderEmail" value to getAttachmentsByMessageId.
      AttachmentsRequest result =
            persistenceManager.getAttachmentsByMessageId((String) requestSpec.get("senderEmail"));
      eventManager.dispatchEvent(Events.CONTACT_ATTACHMENTS_LIST, new DataBundle(requestSpec).setPayload(result));
   }

   public final void loadConversationAttachments(DataBundle requestSpec) {
      AttachmentsRequest result =
            persistenceManager.getConversationAttachments((String) requestSpec.get("conversationId"));
      eventManager.dispatchEvent(Events.CONVERSATION_ATTACHMENTS_LIST, new DataBundle(requestSpec).setPayload(result));
   }

   public final void loadMessageAttachments(DataBundle requestSpec) {
      AttachmentsRequest result =
            persistenceManager.getMessageAttachments((String) requestSpec.get("messageId"));
      eventManager.dispatchEvent(Events.MESSAGE_ATTACHMENTS_LIST, new DataBundle(requestSpec).setPayload(result));
   }

   public final void loadUserAttachmentsSince(DataBundle requestSpec) {
      // The timestamp bounds the page that getPage returns. The result goes out under
      // USER_ATTACHMENTS_LIST, the same event as the full list, so listeners handle both through
      // one event.
      Long date = (Long) requestSpec.get("attachmentTimestamp");
      AttachmentsRequest result =
            persistenceManager.getPage(date);
      eventManager.dispatchEvent(Events.USER_ATTACHMENTS_LIST, new DataBundle(requestSpec).setPayload(result));
   }

   /**
    * ASyncableDao.handleError dispatches this event, with the exception as payload, when
    * processing fails.
    */
   @Override public Enum getErrorEvent() {
      return Events.ON_ERROR;
   }

   @Override public ISyncManager getSyncManager() {
      return syncManager;
   }

}
