package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select;

import java.util.List;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftFinder;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftsToSync;

/**
 * The user's drafts that the mail service must get: the changed ones that are neither edited nor
 * waiting to be sent, the ones marked to delete, and apart the ones waiting in the outbox to be
 * sent (a failed send is sent again only by the user).
 */
public class SelectDraftToSync extends ARealmSelectOperation<MessageLocalDto, DraftsToSync> implements IDbOperationHelperClient {

    @Override
    @SuppressWarnings("unchecked")
    public Object query() {
        DraftFinder finder = getMediator().getFinders().getDraftFinder();
        DraftsToSync drafts = new DraftsToSync();
        addIds(finder.findUnsyncedMessages(), drafts);
        addIds(finder.findMessagesToDelete(), drafts);
        for (MessageLocalDto message : (List<MessageLocalDto>) finder.findMessagesMarkedToSend()) {
            if (message.getDraftValue().getSendAttempts() == 0) {
                drafts.getDraftIdsToSend().add(message.getDraftValue().getDraftId());
            }
        }
        return drafts;
    }

    @SuppressWarnings("unchecked")
    private void addIds(List messages, DraftsToSync drafts) {
        for (MessageLocalDto message : (List<MessageLocalDto>) messages) {
            drafts.getDraftIds().add(message.getDraftValue().getDraftId());
        }
    }

    @Override
    public Mapper getMapper() {
        return from -> from == null ? new DraftsToSync() : from;
    }
}
