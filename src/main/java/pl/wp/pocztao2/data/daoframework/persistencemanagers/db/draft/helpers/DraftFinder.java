/*
 * Queries the current user's messages, filtered on fields of each message's linked draft, and
 * returns live Realm results.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import java.util.List;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class DraftFinder extends DbOperationsHelper {
    public DraftFinder(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * The draft's sync state is stored as the enum's name string, so it is matched with name().
     */
    public List findMessagesToDelete() {
        return getRealm().where(MessageLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("draft.syncStateField", DraftLocalDto.SyncState.TO_DELETE.name())
                .findAll();
    }

    /**
     * Matches on the draft's markedToSend flag alone, whatever its sync state.
     */
    public List findMessagesMarkedToSend() {
        return getRealm().where(MessageLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("draft.markedToSend", Boolean.TRUE)
                .findAll();
    }

    /**
     * Matches drafts in NOT_CREATED or TO_UPDATE that are neither marked to send nor currently
     * edited. For example, a TO_UPDATE draft with currentlyEdited true is left out until that flag
     * is cleared.
     */
    public List findUnsyncedMessages() {
        return getRealm().where(MessageLocalDto.class)
                .equalTo("email", getUserEmail())
                .in("draft.syncStateField",
                        new String[]{
                                DraftLocalDto.SyncState.NOT_CREATED.name(),
                                DraftLocalDto.SyncState.TO_UPDATE.name()
                        })
                .equalTo("draft.markedToSend", Boolean.FALSE)
                .equalTo("draft.currentlyEdited", Boolean.FALSE)
                .findAll();
    }
}
