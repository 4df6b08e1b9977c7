/*
 * Builds a flow of grouped conversations for one folder. Each user-settings emission restarts a
 * subscription to the listing rules, and each changed rules value restarts the message query for
 * that user's email. Raw messages are grouped into conversations with the same settings, and
 * clearUserOnForceLogout is applied to the whole chain as a side effect.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.listing.Conversation
import pl.wp.domain.feature.listing.data.ListingParams
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.feature.user.ClearUserOnForceLogout

/**
 * Combines user settings, listing rules and the message store into one conversation flow.
 */
internal class ObserveConversationsImpl(
    private val messageDao: MessageDao,
    private val observeListingRules: ObserveListingRules,
    private val groupInConversations: GroupInConversations,
    private val observeUserSettings: ObserveUserSettings,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : ObserveConversations {

    /**
     * flatMapLatest cancels the previous inner flow, so an older email or rule set stops emitting
     * once a newer one arrives. distinctUntilChanged keeps equal consecutive rules from restarting
     * the query.
     */
    override fun observe(params: ListingParams): Flow<LazyItemsFlow<Conversation>> = observeUserSettings()
        .flatMapLatest { userSettings ->
            observeListingRules()
                .distinctUntilChanged()
                .flatMapLatest { filteringRules ->
                    messageDao.observeMessages(
                        userSettings.email,
                        params.folderIdentifier,
                        params.offsetSize,
                        filteringRules,
                    )
                }
                .map { rawMessages ->
                    groupInConversations(rawMessages, params.folderIdentifier, userSettings)
                }
        }.applySideEffect(clearUserOnForceLogout)
}
