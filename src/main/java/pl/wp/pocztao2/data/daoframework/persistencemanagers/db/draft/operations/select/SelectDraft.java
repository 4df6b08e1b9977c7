/*
 * query returns the stored message found by the local draft id, and getMapper supplies
 * DraftR2PMapper to turn it into a Draft. This matches the MessageLocalDto and Draft type
 * parameters.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftR2PMapper;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * The user's stored draft with the given local id; null when there is none.
 */
public class SelectDraft extends ARealmSelectOperation<MessageLocalDto, Draft> implements IDbOperationHelperClient {

    public final String draftId;

    public SelectDraft(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public Object query() {
        // This is the same selector DeleteDraft and TurnDraftIntoMessageAfterSend use, so all of
        // them find a draft by one id.
        return getMediator().getMessageHelper().getSelector().selectById(draftId);
    }

    @Override
    public Mapper getMapper() {
        // A new mapper is made on each call.
        return new DraftR2PMapper();
    }

    public interface Factory {
        SelectDraft create(String draftId);
    }
}
