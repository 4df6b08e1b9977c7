/*
 * Classifies label ids by fixed numeric ranges: system up to 6, segregator 144 through 154, user
 * above 155.
 */
package pl.wp.pocztao2.utils.label

import pl.wp.pocztao2.data.model.pojo.profile.Label

object LabelUtils {
    fun isAccountLabel(label: Label): Boolean = label.accountId > 0

    /**
     * Id 155 itself counts as neither a user label nor a segregator label.
     */
    fun isUserLabel(labelId: Int): Boolean = labelId > 155

    fun isSystemLabel(labelId: Int): Boolean = labelId <= 6

    fun isArchiveOrOutbox(labelId: Int): Boolean =
        labelId == 6 || labelId == 0

    fun isTrashOrSpam(labelId: Int): Boolean =
        labelId == 3 || labelId == 5

    fun isSegregatorLabel(labelId: Int) = labelId in 144..154
}
