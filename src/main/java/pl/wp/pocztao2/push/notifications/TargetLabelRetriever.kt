package pl.wp.pocztao2.push.notifications

import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.scriptorium.logException
import pl.wp.pocztao2.utils.label.LabelState
import pl.wp.pocztao2.utils.label.LabelUtils

class TargetLabelRetriever(private val labelState: LabelState) {

    fun resolveTargetLabel(messages: List<MessageNotificationData>): Int {
        // Uses the first message with exactly one valid label; falls back to label 1 when none
        // qualifies or the list is empty.
        return messages.mapNotNull { findFirstValidLabel(it) }.firstOrNull() ?: 1
    }

    /**
     * If exactly one of the Labels is a "user" Label or a visible "system" Label,
     * return its id
     *
     * @return Label id of the above Label or null otherwise
     */
    private fun findFirstValidLabel(data: MessageNotificationData): Int? {
        val labelIds = data.labelIds
        if (labelIds.isNullOrEmpty()) {
            // Empty labels are logged, not thrown, so this message is just skipped.
            IllegalStateException("Notification labels are empty!").logException(this)
            return null
        }

        val validLabels = labelIds.filter { LabelUtils.isUserLabel(it) || labelState.isLabelVisible(it) }
        // Exactly one valid label is required.
        return if (validLabels.size == 1) validLabels[0] else null
    }
}
