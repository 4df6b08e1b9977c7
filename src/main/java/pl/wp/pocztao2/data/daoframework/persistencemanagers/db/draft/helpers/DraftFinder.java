package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import java.util.List;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

/**
 * Every query filters on "email" with the current user's email. Paths through "draft." read the
 * message's draft.
 */
public class DraftFinder extends DbOperationsHelper {
    public DraftFinder(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    public List findMessagesToDelete() {
        return getRealm().T1(MessageLocalDto.class)
                .p("email", getUserEmail())
                .p("draft.syncStateField", DraftLocalDto.SyncState.TO_DELETE.name())
                .r();
    }

    public List findMessagesMarkedToSend() {
        return getRealm().T1(MessageLocalDto.class)
                .p("email", getUserEmail())
                .n("draft.markedToSend", Boolean.TRUE)
                .r();
    }

    /**
     * Unsynced means NOT_CREATED or TO_UPDATE, excluding drafts marked to send or currently
     * edited.
     */
    public List findUnsyncedMessages() {
        return getRealm().T1(MessageLocalDto.class)
                .p("email", getUserEmail())
                .y("draft.syncStateField",
                        new String[]{
                                DraftLocalDto.SyncState.NOT_CREATED.name(),
                                DraftLocalDto.SyncState.TO_UPDATE.name()
                        })
                .n("draft.markedToSend", Boolean.FALSE)
                .n("draft.currentlyEdited", Boolean.FALSE)
                .r();
    }
}
