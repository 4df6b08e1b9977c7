/*
 * Contract for attachment storage: date-grouped reads for a page, a conversation, a message, a
 * message id or everything, saving a batch, and purging rows older than a cutoff.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;

public interface IAttachmentsPersistenceManager extends IPersistenceManager {
    AttachmentsRequest getPage(Long date);

    AttachmentsRequest getConversationAttachments(String conversationId);

    AttachmentsRequest getAllAttachments();

    AttachmentsRequest getAttachmentsByMessageId(String messageId);

    void deleteOlderThan(long monthAgoDate);

    void saveAttachments(List attachments);

    AttachmentsRequest getMessageAttachments(String messageId);
}
