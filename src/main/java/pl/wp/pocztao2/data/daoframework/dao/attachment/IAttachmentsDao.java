/*
 * Declares the attachment DAO contract on top of IAsyncResultsDao, together with the event keys
 * under which its results and failures are published.
 */
package pl.wp.pocztao2.data.daoframework.dao.attachment;

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;

public interface IAttachmentsDao extends IAsyncResultsDao {

   enum Events {
      USER_ATTACHMENTS_LIST,
      CONVERSATION_ATTACHMENTS_LIST,
      MESSAGE_ATTACHMENTS_LIST,
      CONTACT_ATTACHMENTS_LIST,
      ON_ERROR;

      /**
       * Returns a new array of all five constants in declaration order, the same set that values()
       * gives.
       */
      public static Events[] getAll() {
         return new Events[] { USER_ATTACHMENTS_LIST, CONVERSATION_ATTACHMENTS_LIST, MESSAGE_ATTACHMENTS_LIST,
                               CONTACT_ATTACHMENTS_LIST, ON_ERROR };
      }
   }

}
