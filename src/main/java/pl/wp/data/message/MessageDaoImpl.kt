package pl.wp.data.message

import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.base.utils.EmittedItem
import pl.wp.data.base.utils.onEachItemWithoutBlockingEmit
import pl.wp.data.listing_rules.functions.GetFolderListingRule
import pl.wp.data.message.functions.GetMoveMessageRequest
import pl.wp.data.message.functions.GetRemoveMessagesRequest
import pl.wp.data.message.functions.GetSourceFolderRules
import pl.wp.data.message.functions.UpdateOffsetDataFromRemote
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessagesLocalRepository
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.data.message.mappers.ConversationMessagesLocalDtoToEntityMapper
import pl.wp.data.message.mappers.FolderIdToFolderIdentifierMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.data.message.mappers.MoveMessagesResultToSwapFoldersMapper
import pl.wp.data.message.remote.MessagesRemoteRepository
import pl.wp.data.message.remote.SetMessagesFoldersRemoteRequest
import pl.wp.data.message.remote.request.MessagesUnreadFlagRequest
import pl.wp.data.message.remote.request.RemoveAllMessagesFromFolderRemoteRequest
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MessageFolders
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.ConversationMessages
import pl.wp.domain.data.model.listing.MailId

internal class MessageDaoImpl(
    private val localRepository: Lazy<MessagesLocalRepository>,
    private val remoteRepository: MessagesRemoteRepository,
    private val messagesLocalDtoToEntityMapper: ConversationMessagesLocalDtoToEntityMapper,
    private val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper,
    private val folderIdToFolderIdentifierMapper: FolderIdToFolderIdentifierMapper,
    private val updateOffsetDataFromRemote: UpdateOffsetDataFromRemote,
    private val getFolderListingRule: GetFolderListingRule,
    private val getMoveMessageRequest: GetMoveMessageRequest,
    private val moveMessagesResultToSwapFoldersMapper: MoveMessagesResultToSwapFoldersMapper,
    private val baseDataExceptionMapper: ThrowableToBaseDataExceptionMapper,
    private val folderApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    private val getRemoveMessagesRequest: GetRemoveMessagesRequest,
    private val getSourceFolderRules: GetSourceFolderRules,
) : MessageDao {
    override suspend fun getMessageFolders(
        email: String,
        conversationIds: List<ConversationId>
    ): List<MessageFolders> {
        // Each pair returned by the local call becomes a MessageFolders; toSet drops duplicate
        // folder identifiers within one mail.
        return localRepository.get()
            .getMessagesFolders(
                email = email,
                conversationIds = conversationIds.map { it.value }
            ).map { (id, folders) ->
                MessageFolders(
                    mailId = MailId(id),
                    folderIds = folders.mapNotNull(folderIdToFolderIdentifierMapper::map).toSet()
                )
            }
    }

    override suspend fun deleteConversationsInFolder(
        email: String,
        conversationIds: List<ConversationId>,
        folderId: FolderIdentifier,
        listingRules: ListingRules,
    ) {
        // Exceptions thrown inside are mapped through baseDataExceptionMapper, so callers see base
        // data exceptions.
        baseDataExceptionMapper.mapCatching {
            val threadIds = conversationIds.map { it.value }
            // The local change runs before the remote call, and its returned snapshot is what the
            // remote request is built from. If the remote call throws, the later local step is
            // skipped and this change is not undone here.
            val deletedConversation = localRepository.get()
                .archiveConversations(
                    email = email,
                    conversationIds = threadIds
                )
            // Resolved before any remote call so the same rule can be used for the local step that
            // follows it.
            val folderRule = getFolderListingRule(folderId, listingRules)

            val request = getRemoveMessagesRequest.createRequest(
                mailIds = deletedConversation,
                folderId = folderId,
                listingRules = listingRules
            )
            remoteRepository.removeMessages(
                request = request,
            )
            // Reached only when the remote removal returned without throwing.
            localRepository.get()
                .restoreConversations(
                    email = email,
                    conversationIds = threadIds,
                    sourceFolderRule = folderRule.toSourceFolderRules(),
                )
        }
    }

    override suspend fun markConversationsUnread(
        email: String,
        isUnread: Boolean,
        conversationIds: List<ConversationId>
    ) {
        baseDataExceptionMapper.mapCatching {
            // Remote first: if it throws, the local unread flags stay as they were.
            remoteRepository.updateUnreadFlags(
                MessagesUnreadFlagRequest(
                    unreadFlag = MessagesUnreadFlagRequest.UnreadFlag(isUnread),
                    ids = conversationIds.map { it.value }
                )
            )
            localRepository.get().setConversationsUnread(
                email = email,
                isUnread = isUnread,
                conversationIds = conversationIds.map { it.value },
            )
        }
    }

    override suspend fun moveConversations(
        email: String,
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
        targetFolder: FolderIdentifier,
        listingRules: ListingRules,
    ) {
        baseDataExceptionMapper.mapCatching {
            val threadIds = conversationIds.map { it.value }
            // The local move happens first and returns the snapshot that the remote move request
            // is built from.
            val conversationSnapshot =
                localRepository.get()
                    .moveConversations(
                        email = email,
                        conversationIds = threadIds,
                        sourceFolderRules = getSourceFolderRules.resolve(
                            sourceFolder = sourceFolder,
                            listingRules = listingRules,
                        ),
                    )

            val moveRequest = getMoveMessageRequest.createRequest(
                listingRules = listingRules,
                mailIds = conversationSnapshot,
                moveFrom = sourceFolder,
                moveTo = targetFolder,
            )
            val result = remoteRepository.moveMessages(moveRequest)
            // The folder swap is derived from the remote result, so it runs only after the remote
            // move succeeded.
            localRepository.get().swapConversationFolders(
                email = email,
                conversationIds = threadIds,
                swapFolders = moveMessagesResultToSwapFoldersMapper.map(result),
            )
        }
    }

    /**
     * Not wrapped in runBaseDataCatching, so exceptions from either repository reach the caller
     * unmapped. The local update runs only after the remote call returns.
     */
    override suspend fun setMessagesFolders(
        email: String,
        messagesFolders: List<MessageFolders>
    ) {
        remoteRepository.setMessagesFolders(
            request = SetMessagesFoldersRemoteRequest(
                messages = messagesFolders.map {
                    SetMessagesFoldersRemoteRequest.MessageFolders(
                        mailId = it.mailId.value,
                        folderIds = folderIdentifierToFolderIdMapper.mapAll(it.folderIds),
                    )
                },
            ),
        )
        localRepository.get().updateMessageFolders(
            email = email,
            messageIdToNewFolders = messagesFolders.associate {
                // associate keeps the last entry when a mailId repeats, while the remote request
                // above sends every entry.
                it.mailId.value to folderIdentifierToFolderIdMapper.mapAll(it.folderIds)
            },
        )
    }

    override suspend fun deleteMessagesInFolder(
        email: String,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ) {
        baseDataExceptionMapper.mapCatching {
            val folderRule = getFolderListingRule(folderId, listingRules)
            remoteRepository.removeAllMessagesFromFolder(
                request = RemoveAllMessagesFromFolderRemoteRequest(
                    folder = folderApiNamesMapper.map(folderId),
                ),
            )
            // Local messages matching the folder rule are deleted only after the remote folder
            // clear succeeded.
            localRepository.get().deleteMessagesByRules(
                email = email,
                sourceFolderRules = folderRule.toSourceFolderRules(),
            )
        }
    }

    override suspend fun deleteConversations(email: String, conversationIds: List<ConversationId>) {
        localRepository.get().deleteConversations(email = email, conversationIds = conversationIds.map { it.value })
    }

    /**
     * The outer flow emits one rule, and flatMapLatest builds the offset marker and status fresh
     * on each collection. Separate collectors never share paging state.
     */
    override fun observeMessages(
        email: String,
        folderIdentifier: FolderIdentifier,
        offsetSize: Int,
        listingRules: ListingRules
    ): Flow<LazyItemsFlow<ConversationMessages>> = flow {
        // The listing rule is looked up only when the flow is collected, not when this method is
        // called.
        val folderListingRules: FolderListingRule = getFolderListingRule(folderIdentifier, listingRules)
        emit(folderListingRules)
    }.flatMapLatest { folderListingRules ->

        var currentOffsetMarker: OffsetMarker? = null
        // Starts as Loading until the first fetch finishes. After a Fail, every later item returns
        // early, so no further page is requested during this collection.
        val loadingStatus: MutableStateFlow<LazyItemsFlow.Status> =
            MutableStateFlow(LazyItemsFlow.Loading)

        // Pairs the locally observed conversations with the current remote loading status.
        combine(
            observeLocalMessages(
                email = email,
                folderListingRules = folderListingRules,
            )
                .onEachItemWithoutBlockingEmit(
                    { conversationMessages -> messagesLocalDtoToEntityMapper.map(conversationMessages) },
                    onEmitItem = {
                        if (loadingStatus.value is LazyItemsFlow.Fail) return@onEachItemWithoutBlockingEmit
                        if (shouldLoadPage(
                                emittedItem = it,
                                currentOffsetMarker = currentOffsetMarker,
                                offsetSize = offsetSize
                            ).not()
                        ) return@onEachItemWithoutBlockingEmit

                        loadingStatus.emit(LazyItemsFlow.Loading)
                        val fullMails = it.source
                            .map { it.first }

                        val result = updateOffsetDataFromRemote.fetchOffsetData(
                            email = email,
                            folderId = folderIdentifier,
                            offsetSize = offsetSize,
                            localConversations = fullMails,
                            currentOffsetMarker = currentOffsetMarker,
                            bindersListingRuleMode = listingRules.bindersListingRules
                        )
                        result.onSuccess {
                            // The marker is stored before Success is emitted, so items handled
                            // after this fetch are compared against the new marker.
                            currentOffsetMarker = it
                            loadingStatus.emit(LazyItemsFlow.Success)
                        }.onFailure { exception ->
                            loadingStatus.emit(
                                LazyItemsFlow.Fail(
                                    error = baseDataExceptionMapper.map(
                                        data = exception,
                                    )
                                )
                            )
                        }
                    },
                    triggerOnStart = true
                ).map { it.toList() },
            loadingStatus,
        ) { conversationMessages, status ->
            LazyItemsFlow(conversationMessages, status)
        }
    }

    /**
     * A page is requested in three cases: nothing has been fetched yet (null marker), the last
     * local item was reached while the marker's value is non-null, or the item closes a new full
     * page.
     */
    private fun shouldLoadPage(
        emittedItem: EmittedItem<Pair<MessageLocalDto, List<MessageLocalDto>>>,
        currentOffsetMarker: OffsetMarker?,
        offsetSize: Int
    ) = currentOffsetMarker == null ||
            (emittedItem.isLastIndex && currentOffsetMarker.value != null) ||
            isPageBoundary(
                emittedItem = emittedItem,
                currentOffsetMarker = currentOffsetMarker,
                offsetSize = offsetSize
            )

    /**
     * Local data is filtered by the same allOf, anyOf and noneOf sets used for the listing rule.
     */
    private fun observeLocalMessages(
        email: String,
        folderListingRules: FolderListingRule,
    ) = localRepository.get().observeMessages(
        userEmail = email,
        sourceFolderRules = folderListingRules.toSourceFolderRules(),
    )

    // True when the next item ends a full page lying beyond the pages already loaded.
    private fun isPageBoundary(
        emittedItem: EmittedItem<*>,
        currentOffsetMarker: OffsetMarker?,
        offsetSize: Int
    ): Boolean {
        // Index of the item after this one; a page boundary is reached when it is a multiple of
        // offsetSize.
        val nextIndex = emittedItem.index + 1
        // With offsetSize 20 and offsetIndex 1, minIndex is 40. The item at index 39 gives
        // nextIndex 40, which passes both the range check and the modulo check. A null marker
        // gives 0, but the value check below then returns false.
        val minIndex = (if (currentOffsetMarker != null) currentOffsetMarker.offsetIndex + 1 else 0) * offsetSize
        // Pages that were already fetched are skipped because nextIndex must reach minIndex. A
        // null marker value stops any further boundary loads.
        return nextIndex >= minIndex &&
                currentOffsetMarker?.value != null &&
                nextIndex % offsetSize == 0
    }

    /**
     * Only the allOf, anyOf and noneOf sets carry over to the local query.
     */
    private fun FolderListingRule.toSourceFolderRules(): SourceFolderRules =
        SourceFolderRules(
            allOf = allOf,
            anyOf = anyOf,
            noneOf = noneOf,
        )
}
