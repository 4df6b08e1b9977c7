/*
 * Builds the queries behind a listing page: one for the messages in a folder and one for
 * segregators, both matched on the current user's id. A positive start timestamp in
 * ListingOffsetsParams turns on paging. It adds an incomingDate condition against that timestamp,
 * plus one condition for each id the params list as already shown, kept separately for
 * conversations and segregators. Results are sorted by incomingDate descending, so each page
 * continues from where the previous one stopped.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.ListingOffsetsParams;
import pl.wp.pocztao2.data.model.realm.SegregatorRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public class ListingFinder extends DbOperationsHelper {

    public ListingFinder(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * For the outbox folder the result comes straight from the message finder's outbox query,
     * bypassing every condition, sort and paging step below. Otherwise messages are matched on
     * user id and the folder label id.
     */
    public RealmResults<MessageRealm> findMessages (ListingOffsetsParams offsets) {
        // label 6 is the outbox
        if (offsets.getFolderLabelId() == 6) {
            return mediator.getFinders().getMessageFinder().getOutboxQuery().q();
        }

        RealmQuery<MessageRealm> query = getRealm().D0(MessageRealm.class);
        query.l("userId", getUserId());
        query.k("labels.id", offsets.getFolderLabelId());

        // skip drafts that are queued for sending or deletion or failed to send
        query.a();
        query.A("draftAttributes");
        query.H();
        query.j("draftAttributes.state.userActionsState.markedToSend", false);
        query.j("draftAttributes.state.userActionsState.markedToDelete", false);
        query.j("draftAttributes.state.sendFailed", false);
        query.h();

        // A timestamp of zero or less marks the first page, so no date condition and no exclusions
        // are added. Each conversation local id listed for ignoring adds its own condition.
        if (offsets.getStartFromTimestamp() > 0) {
            query.D("incomingDate", offsets.getStartFromTimestamp());
            for (int localId : offsets.getObjectsToIgnoreIds().getConversationIds()) {
                query.E("conversation.localId", localId);
            }
        }

        // Ties on incomingDate are ordered by ascending conversation local id, which gives a fixed
        // order from one page to the next.
        query.K(new String[] {"incomingDate", "conversation.localId"}, new Sort[] {Sort.DESCENDING, Sort.ASCENDING});

        return query.q();
    }

    /**
     * Segregators are matched on user id with a messagesCount condition against zero. They are
     * then paged like messages, using segregator local ids for the exclusions, and sorted by
     * incomingDate alone.
     */
    public List<SegregatorRealm> findSegregators(ListingOffsetsParams offsets) {
        RealmQuery<SegregatorRealm> query = getRealm().D0(SegregatorRealm.class);
        query.l("userId", getUserId());
        query.u("messagesCount", 0);

        if (offsets.getStartFromTimestamp() > 0) {
            query.D("incomingDate", offsets.getStartFromTimestamp());
            for (int localId : offsets.getObjectsToIgnoreIds().getSegregatorIds()) {
                query.E("localId", localId);
            }
        }

        query.J("incomingDate", Sort.DESCENDING);

        return query.q();
    }
}
