/*
 * Answers label questions about lists of Realm messages, using LabelUtils to classify ids and
 * LabelState to check enabled and visible state. Any message carrying a segregator label is seen
 * through its effective labels, which drop label id 1. Both hasOnlySegregatorLabels and
 * getNewestMessageWithLabel use that filtered view.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.helpers.label

import pl.wp.pocztao2.data.model.realm.LabelRealm
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm
import pl.wp.pocztao2.utils.label.LabelState
import pl.wp.pocztao2.utils.label.LabelUtils

class LabelRealmUtils(
        private val labelState: LabelState = LabelState()
) {

    /**
     * An empty message list gives no ids, so the result is true.
     */
    fun hasOnlySegregatorLabels(messages: List<MessageRealm>): Boolean {
        val ids = messages
                .flatMap { getEffectiveLabels(it) }
                .map { it.id }

        val segregatorIds = ids.filter {
            LabelUtils.isSegregatorLabel(it)
        }

        // minus removes every copy of each segregator id, so any remaining id means a
        // non-segregator label was found.
        return ids.minus(segregatorIds).isEmpty() && segregatorIds.all { labelState.isLabelEnabled(it) }
    }

    fun containsLabelId(realmLabels: List<LabelRealm>, labelId: Int): Boolean {
        return realmLabels.any { it.id == labelId }
    }

    private fun getUserLabels(realm: MessageRealm): List<LabelRealm> {
        return realm
                .labels
                .filterNot { it.id == 1 }
    }

    private fun getEffectiveLabels(realm: MessageRealm): List<LabelRealm> {
        return if (hasSegregatorLabel(realm)) {
            getUserLabels(realm)
        } else {
            realm.labels
        }
    }

    /**
     * Messages are sorted ascending by incomingDate and then scanned newest first. Drafts are
     * skipped unless labelId is 4. When labelId is 1, a message with a label that LabelUtils
     * reports as a user label also matches. If nothing matches, the newest message is returned. An
     * empty list throws NoSuchElementException.
     */
    fun getNewestMessageWithLabel(
        messages: List<MessageRealm>,
        labelId: Int
    ): MessageRealm {
        val sortedMessages = messages.sortedBy { it.incomingDate }

        return sortedMessages
                .reversed()
                .asSequence()
                .filter {
                    /* For drafts, we will always pick latest draft */
                    labelId == 4 || !isDraft(it)
                }
                .firstOrNull {
                    val labels = getEffectiveLabels(it)
                    containsLabelId(labels, labelId)
                            || (labelId == 1 && hasSpecialLabel(it))/* Special should go to inbox */
                } ?: sortedMessages.last()
    }

    private fun isDraft(realm: MessageRealm): Boolean {
        // A message with null flags counts as not a draft.
        return realm.flags?.isDraft ?: false
    }

    /**
     * Checks whether the current message contains a label that is visible to the user.
     */
    fun hasStateLabel(message: MessageRealm): Boolean {
        return message.labels.any { labelState.isLabelVisible(it.id) }
    }

    private fun hasSegregatorLabel(realm: MessageRealm): Boolean {
        return realm.labels.any { LabelUtils.isSegregatorLabel(it.id) }
    }

    /**
     * Matches any label id that LabelUtils.isUserLabel accepts.
     */
    private fun hasSpecialLabel(realm: MessageRealm): Boolean {
        return realm.labels.any { LabelUtils.isUserLabel(it.id) }
    }
}
