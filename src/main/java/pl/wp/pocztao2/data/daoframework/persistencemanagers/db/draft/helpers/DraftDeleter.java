/*
 * Removes draft DTOs and their attachment DTOs from Realm, either a whole draft at once or only
 * the attachments the backend has committed.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import java.util.List;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.Deleters;
import pl.wp.pocztao2.utils.Utils;

public class DraftDeleter extends DbOperationsHelper {
    public DraftDeleter(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    public void deleteAttachmentDto(DraftAttachmentLocalDto dto) {
        // Skipping objects that are already deleted keeps deleteFromRealm from throwing on them.
        if (dto == null || !dto.isValid()) {
            return;
        }

        dto.deleteFromRealm();
    }

    public void deleteDraftDto(DraftLocalDto draftDto) {
        if (draftDto != null) {
            // Children go first, because a deleted Realm object's fields can no longer be read to
            // reach its attachments and quote.
            Deleters.deleteAll(draftDto.getAttachments());
            if (draftDto.getQuote() != null) {
                draftDto.getQuote().deleteFromRealm();
            }
            draftDto.deleteFromRealm();
        }
    }

    public void deleteCommittedAttachments(List attachments) {
        if (Utils.isCollectionNotEmpty(attachments)) {
            // In a live Realm list, deleting an object also removes it from the list and shifts
            // the later indices. Walking from the end leaves the indices still to visit unchanged.
            for (int i = attachments.size() - 1; i >= 0; i--) {
                DraftAttachmentLocalDto attachment = (DraftAttachmentLocalDto) attachments.get(i);
                if (attachment.getSyncState() == DraftAttachmentLocalDto.SyncState.COMMITTED) {
                    deleteAttachmentDto(attachment);
                }
            }
        }
    }
}
