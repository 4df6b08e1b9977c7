package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;

/**
 * Writes a draft's sync and send bookkeeping onto its stored draft; the user's marks are saved on
 * their own.
 */
public class DraftUpdater extends DbOperationsHelper {
    public DraftUpdater(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    public void updateState(DraftState state, DraftLocalDto draftDto) {
        mediator.getCopiers().getDraftCopier().copyDraftStateToDto(state, draftDto);
        // The state knows no "not created": a draft the mail service doesn't hold stays to create.
        if (draftDto.getSyncState() == DraftLocalDto.SyncState.TO_UPDATE && !DraftR2PMapper.isOnServer(draftDto)) {
            draftDto.setSyncState(DraftLocalDto.SyncState.NOT_CREATED);
        }
    }
}
