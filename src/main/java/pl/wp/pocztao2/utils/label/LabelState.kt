/*
 * Decides whether each inbox label is enabled: the outbox by whether conversations exist, the
 * archive never, and keyed labels by a stored per-user boolean that defaults to true.
 * setLabelEnabled writes to the same preferences, and getDisabledLabelsString joins the disabled
 * ids from ListingConfig with "+".
 */
package pl.wp.pocztao2.utils.label

import pl.wp.pocztao2.config.ListingConfig
import pl.wp.pocztao2.data.PrefsManager
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.utils.UtilsUI

class LabelState @Inject constructor(
    val converstaionDao: IConversationDao
) {
    /**
     * Uses the app's conversation DAO. The primary constructor lets another IConversationDao be
     * passed in.
     */
    constructor() : this(
        EntryPointAccessors.fromApplication(ApplicationPoczta.context, UtilsUI.UiUtilsEntryPoint::class.java).getConversationDao()
    )

    /**
     * Only these ids have a stored preference. Any other id reads as enabled, and writes to it are
     * ignored.
     */
    private val labelKeys: HashMap<Int, String> = hashMapOf(
        144 to "KEY_LABEL_GAMING",
        145 to "KEY_LABEL_SCHOOL",
        146 to "KEY_LABEL_E_PRESCRIPTION",
        147 to "KEY_LABEL_SHOPPING",
        148 to "KEY_LABEL_NOTIFICATION",
        149 to "KEY_LABEL_BOOKING",
        150 to "KEY_LABEL_MONEY",
        152 to "KEY_LABEL_COMMERCE",
        153 to "KEY_LABEL_SOCIAL",
        154 to "KEY_LABEL_NEWSLETTER"
    )

    private val defaultEnabled = true

    fun isLabelEnabled(labelId: Int): Boolean {
        return when (labelId) {
            // Skrzynka nadawcza jest włączona tylko, gdy zawiera jakieś konwersacje
            6 -> converstaionDao.getConversationCount() > 0
            // Archiwum nigdy nie jest włączone
            0 -> false
            else -> readLabelPref(labelId)
        }
    }

    /**
     * True only for an id in 144..154 that is also enabled, so the archive and the outbox are
     * never visible.
     */
    fun isLabelVisible(labelId: Int): Boolean = LabelUtils.isSegregatorLabel(labelId) && isLabelEnabled(labelId)

    private fun readLabelPref(labelId: Int): Boolean =
        labelKeys[labelId]?.let { PrefsManager.User.getBoolean(it, defaultEnabled) } ?: defaultEnabled

    fun setLabelEnabled(labelId: Int, enabled: Boolean) {
        labelKeys[labelId]?.let { writeLabelPref(it, enabled) }
    }

    private fun writeLabelPref(labelPrefKey: String, enabled: Boolean) = PrefsManager.User.putBoolean(labelPrefKey, enabled)

    /**
     * Example: if labelIds holds 0 and 144 and gaming is disabled, the result is "0+144". With
     * nothing disabled, the result is null rather than an empty string. Checking the outbox
     * queries the DAO.
     */
    fun getDisabledLabelsString(): String? {
        val disabledLabelsString = ListingConfig.InboxLabels
            .labelIds
            .asSequence()
            .filter { labelId -> !isLabelEnabled(labelId) }
            .joinToString(separator = "+")

        return if (disabledLabelsString.isBlank()) null else disabledLabelsString
    }
}
