/*
 * Declares the contract for recording a premium banner placement for a conversation.
 */
package pl.wp.domain.feature.premium.acquisition.banner

import pl.wp.domain.data.model.FolderIdentifier

interface AddPremiumAcquisitionInboxBanner {
    suspend fun add(messageFolder: FolderIdentifier, conversationIsMailing: Boolean, conversationIncomingDate: Long)
}
