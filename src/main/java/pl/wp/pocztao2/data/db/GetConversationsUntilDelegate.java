/*
 * Builds the newest-first list of conversations shown for a folder from its messages.
 * getConversationsBefore queries the folder's messages for one account from a given time onward,
 * widening to all of them when fewer than 25 match, and hands them to getConversationsUntil. That
 * walk runs inside one Realm transaction, removes messages without a conversation and skips hidden
 * drafts. Each conversation is added once, checked against findRepresentativeMessage. The
 * constructor leaves the three public fields null, so they must be set before use.
 */
package pl.wp.pocztao2.data.db;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.SystemFolderIdentifier;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetMessagesListingRuleQuery;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule;
import pl.wp.pocztao2.utils.CascadeRemoveMessages;

public class GetConversationsUntilDelegate
{
    public IsLabelsMatchingRule labelsMatcher;
    public GetMessagesListingRuleQuery listingRuleQuery;
    public CascadeRemoveMessages cascadeRemover;

    public GetConversationsUntilDelegate()
    {
    }

    /**
     * Synchronized, so concurrent calls on the same instance cannot overlap their transactions.
     * With until null, collection stops at 25 conversations. With until set, it continues until a
     * conversation older than until appears while the list holds a multiple of 25, such as 0, 25
     * or 50.
     */
    public final synchronized List getConversationsUntil(Realm realm, String email, FolderListingRule rule,
                                                 List<MessageLocalDto> messages, Long until)
    {
        List result = new ArrayList<>();
        Comparator<MessageLocalDto> comparator = Comparator.comparingLong(MessageLocalDto::getIncomingDateMillisValue);

        // The transaction is needed because cascade removal writes. A runtime failure cancels it,
        // while both break paths still commit.
        realm.beginTransaction();
        try
        {

        for (int i = 0; i < messages.size(); i++)
        {
            if (until != null || result.size() < 25)
            {
                MessageLocalDto message = messages.get(i);
                if (message != null && message.isValid())
                {
                    if (message.getConversationValue() == null)
                    {
                        cascadeRemover.removeMessages(message, email, realm);
                    }
                    else if (!result.contains(message.getConversationValue()))
                    {
                        // The thread's messages are copied before sorting, so the conversation's
                        // own message list is not reordered.
                        List<MessageLocalDto> threadMessages = new ArrayList<>(message.getConversationValue().getMessagesValue());

                        // In the draft folder, a conversation whose only message is a draft due
                        // for deletion or marked to send is not listed.
                        if (rule.getId() == SystemFolderIdentifier.DRAFT)
                        {
                            if (threadMessages.size() == 1
                                    && (message.getDraftValue().getSyncState() == DraftLocalDto.SyncState.TO_DELETE
                                        || message.getDraftValue().getMarkedToSend()))
                            {
                                continue;
                            }

                            if (message.getFolderIdsValue().contains(3))
                            {
                                continue;
                            }
                        }

                        threadMessages.sort(comparator);
                        MessageLocalDto last = findRepresentativeMessage(threadMessages, rule);

                        if (until != null && until > 0 && last.getIncomingDateMillisValue() < until && result.size() % 25 == 0)
                        {
                            break;
                        }

                        // A conversation is added only through a message at least as new as its
                        // representative, so an older message of the same thread does not list it.
                        if (message.getIncomingDateMillisValue() >= last.getIncomingDateMillisValue())
                        {
                            result.add(message.getConversationValue());
                        }
                    }
                }
            }
            else
            {
                break;
            }
        }
        }
        catch (RuntimeException e)
        {
            realm.cancelTransaction();
            throw e;
        }

        realm.commitTransaction();
        return result;
    }

    /**
     * Walks the ascending-sorted thread from newest to oldest and returns the first message whose
     * folders match the rule; outside the draft folder, drafts are skipped. If none qualifies, the
     * newest message is returned, and an empty list makes that fallback throw.
     */
    public final MessageLocalDto findRepresentativeMessage(List<MessageLocalDto> threadMessages, FolderListingRule rule)
    {
        int i = threadMessages.size() - 1;
        boolean ignoreDrafts = rule.getId() != SystemFolderIdentifier.DRAFT;
        for (; i > -1; i--)
        {
            if (labelsMatcher.matchesLabels(threadMessages.get(i).getFolderIdsValue(), rule)
                    && (!ignoreDrafts || threadMessages.get(i).getDraftValue() == null))
                return threadMessages.get(i);
        }
        return threadMessages.get(threadMessages.size() - 1);
    }

    public List getConversationsBefore(Realm realm, long timestamp, String email, FolderListingRule rule)
    {
        RealmQuery query = listingRuleQuery
                .queryMessages(realm, rule)
                .equalTo("email", email);

        // Scaled by 1000 to match incomingDateMillis, so 1700000000 becomes 1700000000000.
        timestamp *= 1000;

        RealmResults messagesDuringInterval = query
                .greaterThanOrEqualTo("incomingDateMillis", timestamp)
                .sort("incomingDateMillis", Sort.DESCENDING)
                .findAll();

        // Fewer than 25 matches widens the query to every message of the account in that folder,
        // still newest first. The scaled timestamp still bounds the walk in getConversationsUntil.
        if (messagesDuringInterval.size() < 25)
        {
            messagesDuringInterval = listingRuleQuery
                    .queryMessages(realm, rule)
                    .equalTo("email", email)
                    .sort("incomingDateMillis", Sort.DESCENDING)
                    .findAll();
        }
        return getConversationsUntil(realm, email, rule, messagesDuringInterval, timestamp);
    }
}
