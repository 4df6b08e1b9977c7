/*
 * Creates quote DTOs for drafts, either as standalone objects or embedded in a draft through the
 * Realm from the inherited helper.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft.local.DraftQuoteLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class DraftCreator extends DbOperationsHelper {

    public DraftCreator(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    public DraftQuoteLocalDto newQuoteDto() {
        return new DraftQuoteLocalDto();
    }

    /**
     * Creates the quote as an embedded object in the draft's "quote" field; Realm requires this to
     * happen inside a write transaction.
     */
    public DraftQuoteLocalDto createQuoteForDraft(DraftLocalDto draftDto) {
        return (DraftQuoteLocalDto) getRealm().createEmbeddedObject(DraftQuoteLocalDto.class, draftDto, "quote");
    }
}
