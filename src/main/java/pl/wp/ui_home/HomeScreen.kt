/*
 * Builds the mail listing screen in Compose from five Mavericks view models. HomeScreen wires
 * lifecycle calls, collects state and places the bottom sheet, dialogs and onboarding, while
 * rememberCallbacks turns view-model methods into one Callbacks object handed down to every row
 * and bar. ScreenContent merges conversations, a premium-inbox banner and ad slots into one list
 * shown by a LazyColumn, and ties pull-to-refresh, the floating tabs and error component, and the
 * navigation bar to a shared scroll connection. Choosing conversations switches on bulk-action
 * mode, which hides the navigation bar and captures back presses.
 */
package pl.wp.ui_home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_home.ads.AdsViewModel
import pl.wp.ui_home.commons.FlashcardFormatter
import pl.wp.ui_home.commons.LocalFlashcardFormatter
import pl.wp.ui_home.components.ConversationWithAction
import pl.wp.ui_home.components.FloatingComponent
import pl.wp.ui_home.components.FloatingComponentState
import pl.wp.ui_home.components.GestureBottomSheet
import pl.wp.ui_home.components.EmptyListing
import pl.wp.ui_home.components.ListingErrorBox
import pl.wp.ui_home.components.ListingMessages
import pl.wp.ui_home.components.PremiumInboxBanner
import pl.wp.ui_home.components.PromoPanel
import pl.wp.ui_home.components.SelectableHeader
import pl.wp.ui_home.components.SendingDraft
import pl.wp.ui_home.components.SkeletonListing
import pl.wp.ui_home.components.ads.BannerAd
import pl.wp.ui_home.components.ads.NativeLinkAd
import pl.wp.ui_home.components.folderTabsTopBar
import pl.wp.ui_home.components.highlightItem
import pl.wp.ui_home.components.onboarding.BinderTabsOnboardingTooltip
import pl.wp.ui_home.components.ads.getAdsListingItems
import pl.wp.ui_home.components.conversation.toBottomSheetAction
import pl.wp.ui_home.components.dialogs.ListingDialogs
import pl.wp.ui_home.components.onboarding.ListingOnboardingDialog
import pl.wp.ui_home.components.rememberFloatingComponentState
import pl.wp.ui_home.components.stayOnTopOnNewItems
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_shared.commons.DateTimeFormatter
import pl.wp.ui_shared.commons.LocalDateTimeFormatter
import pl.wp.ui_shared.commons.LocalDrawerController
import pl.wp.ui_shared.commons.LocalUIClock
import pl.wp.ui_shared.commons.insertIndexedItems
import pl.wp.ui_shared.commons.insertSorted
import pl.wp.ui_shared.components.HideOnVerticalScroll
import pl.wp.ui_shared.components.LifecycleEvents
import pl.wp.ui_shared.components.bottom_sheet.BottomSheet
import pl.wp.ui_shared.components.desing_system.notices.InfoNotice
import pl.wp.ui_shared.components.rememberScrollConnectionState
import pl.wp.ui_shared.components.top_bar.topBarHeight
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.mappers.getName
import pl.wp.ui_shared.theme.AppTheme

/**
 * Added to the floating component's offset and size to give the pull-to-refresh indicator's
 * resting position, so the spinner settles below the floating component rather than behind it.
 */
private val listingTopInset = 75.dp
/**
 * Used as a height, not a width: it is the minimum height of conversation, banner and draft rows,
 * the fixed height of native link ads and skeleton rows, and an argument to
 * rememberScrollConnectionState.
 */
private val conversationCardWidth = 88.dp
private val bottomSheetPeekHeight = 140.dp

/**
 * FoldersViewModel is taken from the activity, so the selected folder is shared beyond this
 * screen, while the other four view models come from the nearest Mavericks owner. The collected
 * states are passed down by value, except the ads state, which is passed as a State object.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = mavericksViewModel(),
    foldersViewModel: FoldersViewModel = mavericksActivityViewModel(),
    acquisitionViewModel: AcquisitionViewModel = mavericksViewModel(),
    adsViewModel: AdsViewModel = mavericksViewModel(),
    onboardingViewModel: OnboardingViewModel = mavericksViewModel(),
) {
    // Each start reads the selected folder at that moment, so a folder picked while the screen was
    // stopped is the one the three view models receive when it returns.
    LifecycleEvents {
        onStart {
            viewModel.onScreenStart(foldersViewModel.getSelectedFolder())
            acquisitionViewModel.onScreenStart(foldersViewModel.getSelectedFolder())
            adsViewModel.onEnter(foldersViewModel.getSelectedFolder())
        }
        onResume {
            viewModel.onScreenResume()
        }
        // Each pause clears the selection, so a screen that pauses in bulk-action mode leaves that
        // mode before it resumes.
        onPause {
            viewModel.clearSelection()
        }
        // On stop the home and acquisition view models are told the screen stopped, and the ads
        // view model is asked to refresh while the screen is hidden.
        onStop {
            viewModel.onScreenStop()
            acquisitionViewModel.onScreenStop()
            adsViewModel.refreshAds()
        }
    }

    val homeS by viewModel.collectAsState()
    val foldersS by foldersViewModel.collectAsState()
    val acquisitionS by acquisitionViewModel.collectAsState()
    // Not delegated with "by": ScreenContent and getAdsListingItems receive the State object
    // itself and read its value inside them rather than here.
    val adsS = adsViewModel.collectAsState()
    val onboardingS by onboardingViewModel.collectAsState()

    val folderId = foldersS.selectedFolderId
    val folder = foldersS.selectedFolder
    // The current folder id and folder are passed so the callbacks can send them with each action
    // and event.
    val callbacks = rememberCallbacks(viewModel, foldersViewModel, acquisitionViewModel, onboardingViewModel, folderId, folder)

    // Only ChosenSelected counts as selection mode; GestureActive and NoneSelected do not.
    val isInSelectionMode = homeS.selectionMode is HomeState.ChosenSelected
    // Keyed on the boolean, so SelectionStart is reported once per entry into selection mode, not
    // for each change of the chosen ids.
    LaunchedEffect(isInSelectionMode) {
        if (isInSelectionMode) {
            Scriptorium.logEvent(ListingEvent.Click.SelectionStart(foldersS.selectedFolder))
        }
    }

    // Both formatters are built from the current context and UI clock and provided to every
    // composable below, so rows read them from composition locals instead of taking them as
    // parameters.
    CompositionLocalProvider(
        LocalDateTimeFormatter provides DateTimeFormatter(LocalContext.current, LocalUIClock.current),
        LocalFlashcardFormatter provides FlashcardFormatter(LocalContext.current, LocalUIClock.current),
    ) {
        // A non-null request opens the gesture sheet with its actions mapped to sheet actions; a
        // pick is sent to the view model and reported as SwipeRight, and dismissing the sheet
        // clears the selection.
        val moreActionsRequest = homeS.gestureMoreActionsRequest
        if (moreActionsRequest != null) {
            GestureBottomSheet(
                moreActionsRequest.actions.map { it.toBottomSheetAction() },
                { action ->
                    viewModel.onGestureMoreActionClick(action)
                    Scriptorium.logEvent(ListingEvent.Click.SwipeRight(action, foldersS.selectedFolder))
                },
                { viewModel.clearSelection() },
            )
        }

        // The click lambda destructures the clicked item and uses only its third component. The
        // action reaches the view model only when a folder is selected, but the SelectionAction
        // event is reported either way.
        BottomSheet(
            homeS.bottomSheetActions.map { it.toBottomSheetAction() },
            bottomSheetPeekHeight,
            { (_, _, action) ->
                val selectedFolderId = foldersS.selectedFolderId
                if (selectedFolderId != null) {
                    viewModel.onSelectionActionClick(action, selectedFolderId)
                }
                Scriptorium.logEvent(ListingEvent.Click.SelectionAction(action, foldersS.selectedFolder))
            },
            callbacks.onCancelSelection,
            {
                ListingTopBar(homeState = homeS, foldersState = foldersS, callbacks = callbacks)
            },
            {
                ScreenContent(homeS, foldersS, acquisitionS, adsS, onboardingS, callbacks)
            },
        )

        // Undo of moved conversations is routed to the view model, and the dialogs receive both
        // view models and their states.
        ListingDialogs(viewModel, homeS, foldersViewModel, foldersS)
        ListingMessages(homeS, viewModel::onUndoConversationsMove)

        // The listing onboarding dialog shows only while the onboarding view model reports LISTING
        // as current, and closing it goes back to that view model.
        if (onboardingS.currentOnboarding == OnboardingState.Onboarding.LISTING) {
            ListingOnboardingDialog(onboardingViewModel::onListingOnboardingClose)
        }
    }
}

/**
 * Remembering the Callbacks object keeps every lambda the same instance between recompositions, so
 * rows that receive them are not handed new function objects each frame.
 */
@Composable
private fun rememberCallbacks(
    viewModel: HomeViewModel,
    foldersViewModel: FoldersViewModel,
    acquisitionViewModel: AcquisitionViewModel,
    onboardingViewModel: OnboardingViewModel,
    folderId: FolderId?,
    folder: FoldersState.Folder?,
): Callbacks {
    // Tied to this composition and used only by the menu button, because openDrawer has to be
    // launched as a coroutine.
    val scope = rememberCoroutineScope()
    val drawerController = LocalDrawerController.current

    // Rebuilt when folderId or folder changes, so the handlers pass the current folder id and folder.
    return remember(viewModel, foldersViewModel, acquisitionViewModel, scope, drawerController, folderId, folder) {
        Callbacks(
            onCancelSelection = { viewModel.clearSelection() },
            onSendingDraftClick = viewModel::onSendingDraftClick,
            onSelectAllClick = {
                viewModel.onSelectAllClick()
                Scriptorium.logEvent(ListingEvent.Click.SelectionMarkAll(folder))
            },
            onEndReached = viewModel::onListingEndReached,
            onRefreshListing = {
                viewModel.onRefresh()
                Scriptorium.logEvent(ListingEvent.Swipe.SwipeRefresh(folder))
            },
            conversation = Callbacks.Conversation(
                onClick = viewModel::onConversationClick,
                onLongClick = { viewModel.onConversationLongClick(it.id) },
                onAttachmentClick = {
                    viewModel.onAttachmentClick(it.id)
                    Scriptorium.logEvent(ListingEvent.Click.Attachment(folder))
                },
                onGestureAction = { action: HomeState.GestureAction, conversation: HomeState.Conversation ->
                    if (folderId != null) {
                        // Skipped when no folder is selected; the swipe event below is reported in
                        // both cases.
                        viewModel.onGestureAction(action, conversation, folderId)
                    }
                    if (action == HomeState.GestureAction.MORE) {
                        // MORE is reported as a right swipe and every other action as a left
                        // swipe.
                        Scriptorium.logEvent(ListingEvent.Swipe.SwipeRight(folder))
                    } else {
                        Scriptorium.logEvent(ListingEvent.Swipe.SwipeLeft(folder))
                    }
                },
                onTrustedSenderClick = {
                    viewModel.onGreenShieldClick()
                    Scriptorium.logEvent(ListingEvent.Click.GreenShield(folder))
                },
            ),
            flashcard = Callbacks.InvoiceFlashcard(
                onPayClick = viewModel::onInvoicePayClick,
                onOpenClick = viewModel::onInvoiceDetailsOpenClick,
            ),
            topBar = Callbacks.TopBar(
                onMenuClick = { scope.launch { drawerController.openDrawer() } },
                onSearchClick = {},
                onAccountClick = {},
            ),
            promoPanel = Callbacks.PromoPanel(
                onClick = acquisitionViewModel::onPromoPanelCheck,
                onCloseClick = acquisitionViewModel::onPromoPanelClose,
            ),
            premiumInboxBanner = Callbacks.PremiumInboxBanner(
                onClick = {
                    acquisitionViewModel.onPremiumInboxBannerClick()
                    Scriptorium.logEvent(ListingEvent.Click.PromoAfterSwipeCta(folder))
                },
                onCloseClick = acquisitionViewModel::onPremiumInboxBannerClose,
            ),
            folderTabs = Callbacks.FolderTabs(
                onButtonClick = {
                    viewModel.clearSelection()
                    foldersViewModel.selectFolder(it.folderId)
                    if (it.folderId == MainFolderId.SIMPLIFIED_MAIN) {
                        // Only the simplified main tab and the simplified OTHER binder report a
                        // tab event; other folders are selected without one. The selection was
                        // cleared just before, so conversations chosen in the old folder are
                        // dropped before the switch.
                        Scriptorium.logEvent(ListingEvent.Click.TabSimplifiedMain)
                    } else if (it.folderId == SimplifiedBinderId.OTHER) {
                        Scriptorium.logEvent(ListingEvent.Click.TabSimplifiedOther)
                    }
                },
                onExpandClick = {
                    viewModel.clearSelection()
                    viewModel.onExpandFolderTabsClick()
                },
                onCollapseClick = viewModel::onCollapseFolderTabsClick,
                onOnboardingClose = onboardingViewModel::onClassicTabsOnboardingClose,
            ),
        )
    }
}

/**
 * Merges the list items, then keeps pull-to-refresh, the hide-on-scroll offsets, the navigation
 * bar and back handling in step with the listing's scroll position and selection state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ScreenContent(
    state: HomeState,
    foldersS: FoldersState,
    acquisitionS: AcquisitionState,
    nativeAdsListS: State<AdsState>,
    onboardingS: OnboardingState,
    callbacks: Callbacks,
) {
    // Ad slots depend on the ads state and the selected folder; the visible slots are collected as
    // a flow that starts empty, so the first frames show the listing without ads.
    val adListingItemsS = getAdsListingItems(nativeAdsListS, foldersS.selectedFolderId)
    val adsItems by remember(adListingItemsS) { adListingItemsS.observeVisibleSlots() }.collectAsState(initial = emptyList())
    // The banner is placed first and ads are inserted into that result, so ad indexes count the
    // banner as an item. Every input is a key, so the merge reruns only when one of them changes.
    val conversations = remember(state.listingItems, foldersS.selectedFolderId, acquisitionS.premiumInboxBanner, adsItems) {
        insertAdsIntoList(
            insertPremiumInboxBanner(state.listingItems, foldersS.selectedFolderId, acquisitionS.premiumInboxBanner),
            adsItems,
        )
    }
    val folderTabs = state.folderTabs
    val isSelectionActive = state.selectionMode is HomeState.ChosenSelected
    // LOADING covers a first load as well as later pages; it drives the skeleton rows, while
    // isSwipeRefresh drives only the pull spinner.
    val isCurrentlyRefreshing = state.listingItemsStatus == HomeState.ListingItemsStatus.LOADING
    // Set to true only by a pull gesture, so refreshes started in other ways do not show the pull
    // spinner.
    var isSwipeRefresh by remember { mutableStateOf(false) }

    // Hide the pull-to-refresh indicator shortly after loading has finished.
    LaunchedEffect(state.listingItemsStatus, isSwipeRefresh) {
        // Example: a pull sets the flag to true; if the status is not LOADING in that frame, the
        // effect restarts on the flag and clears it 300 ms later, so the spinner stays at least
        // that long. If the status turns LOADING during the delay, the restart cancels it and the
        // flag is cleared 300 ms after loading ends.
        if (!isCurrentlyRefreshing) {
            delay(300L)
            isSwipeRefresh = false
        }
    }

    // The folder id is the saveable key, so switching folders starts a fresh state at the top, and
    // LazyListState.Saver keeps the position across configuration changes and process recreation.
    val listingState = rememberSaveable(listOf(foldersS.selectedFolderId), saver = LazyListState.Saver) {
        LazyListState(0, 0)
    }.stayOnTopOnNewItems(conversations)
    // The connection is keyed by folder; the last argument tells it whether the listing can scroll
    // in either direction.
    val scrollState = rememberScrollConnectionState(
        foldersS.selectedFolderId,
        topBarHeight,
        conversationCardWidth,
        { listingState.canScrollForward || listingState.canScrollBackward },
    )

    // Reset the hidden bars whenever the listing cannot be scrolled at all.
    LaunchedEffect(listingState) {
        // snapshotFlow emits only when the flag changes, and the filter passes only true, so reset
        // runs each time the listing becomes unscrollable, for example after items are removed
        // until they all fit on the screen.
        snapshotFlow { !listingState.canScrollForward && !listingState.canScrollBackward }
            .filter { it }
            .collect { scrollState.reset() }
    }

    // The floating component's offset follows the part of it hidden by scrolling. Its offset sets
    // the listing's top padding, and its offset plus size places the refresh spinner: with offset
    // 0 dp and size 56 dp the spinner rests at 75 + 0 + 56 = 131 dp.
    val floatingComponentState = rememberFloatingComponentState(scrollState.componentHiddenPart)
    val pullState = rememberPullRefreshState(
        refreshing = isSwipeRefresh,
        onRefresh = {
            isSwipeRefresh = true
            callbacks.onRefreshListing()
            adListingItemsS.refresh()
        },
        refreshingOffset = listingTopInset + (floatingComponentState.offset + floatingComponentState.size),
    )
    val navigationBarController = LocalNavigationBarController.current

    // Also runs on first composition, so the bar is shown when the screen opens without a
    // selection and hidden for as long as conversations are chosen.
    LaunchedEffect(isSelectionActive) {
        if (isSelectionActive) {
            navigationBarController.hide()
        } else {
            navigationBarController.show()
        }
    }

    // Back is intercepted only in selection mode, where it clears the selection instead of leaving
    // the screen.
    BackHandler(isSelectionActive) {
        callbacks.onCancelSelection()
    }

    // The scroll connection is reset before the jump, and scrollToItem moves to the first item
    // without animation.
    CurrentTabClickHandler {
        scrollState.reset()
        listingState.scrollToItem(0)
    }

    // LazyColumn keeps the first visible item by key, so inserting the keyed panel at the top
    // moves a list that was at its top to index 1; jumping to 0 brings the new panel into view. A
    // list scrolled further down keeps its place.
    LaunchedEffect(acquisitionS.promoPanel) {
        if (acquisitionS.promoPanel != null && listingState.firstVisibleItemIndex == 1) {
            listingState.scrollToItem(0)
        }
    }

    HideOnVerticalScroll(scrollState) {
        // Pull-to-refresh is disabled in selection mode. The translation is applied inside
        // graphicsLayer, so scrolling moves the box in the draw phase without recomposing the
        // listing.
        Box(
            modifier = Modifier
                .pullRefresh(pullState, !isSelectionActive)
                .background(AppTheme.colors.surface)
                .graphicsLayer {
                    // Runs each time the layer block reruns, keeping the navigation bar's hidden
                    // part equal to the floating component's hidden part.
                    navigationBarController.setHiddenPart(scrollState.componentHiddenPart)
                    translationY = scrollState.scrollableOffset
                },
        ) {
            // A conversation is highlighted only while the highlight state is Active; any other
            // highlight state passes null.
            Listing(
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                listingOffset = floatingComponentState.offset,
                isRefreshing = isCurrentlyRefreshing,
                conversations = conversations,
                promoPanel = acquisitionS.promoPanel,
                gestureAction = state.gestureActions,
                foldersState = foldersS.selectedFolder,
                selectionMode = state.selectionMode,
                highlightedConversationId = (state.conversationHighlight as? HomeState.ConversationHighlight.Active)?.conversationId,
                listingState = listingState,
                callbacks = callbacks,
            )

            // Placed after the listing in the Box, so it draws above the rows it overlaps.
            ListingFloatingComponent(
                floatingComponentState = floatingComponentState,
                listingItemsStatus = state.listingItemsStatus,
                folderTabs = folderTabs,
                folder = foldersS.selectedFolder,
                isClassicTabsOnboardingVisible = onboardingS.currentOnboarding == OnboardingState.Onboarding.CLASSIC_TABS,
                modifier = Modifier.align(Alignment.TopCenter),
                callbacks = callbacks,
            )

            // Comes last in the Box, so the spinner draws above both the listing and the floating
            // component.
            PullRefreshIndicator(
                refreshing = isSwipeRefresh,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter).testTag("ListingLoadingIndicator"),
                backgroundColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.primary,
            )
        }
    }
}

/**
 * Rows are emitted in order: an optional promo panel, a notice for spam and trash, then a
 * skeleton, an empty box or the merged rows with their trailing skeleton and end trigger, and
 * finally a 45 dp spacer that is always present.
 */
@Composable
private fun Listing(
    modifier: Modifier = Modifier,
    listingOffset: Dp,
    isRefreshing: Boolean,
    conversations: List<HomeState.ListingItem>?,
    promoPanel: AcquisitionState.PromoPanel?,
    gestureAction: Pair<HomeState.GestureAction, HomeState.GestureAction>?,
    foldersState: FoldersState.Folder?,
    selectionMode: HomeState.SelectionMode,
    highlightedConversationId: HomeState.Conversation.Id?,
    listingState: LazyListState = rememberLazyListState(),
    callbacks: Callbacks,
) {
    // The top padding follows the floating component's offset but never drops below 8 dp, and it
    // animates between values: an offset of 0 dp gives 8 dp, an offset of 60 dp gives 60 dp.
    val topPadding by animateDpAsState(Dp(listingOffset.value.coerceAtLeast(8.dp.value)))
    LazyColumn(
        modifier = modifier.testTag("Listing"),
        state = listingState,
        contentPadding = PaddingValues(top = topPadding, bottom = 8.dp),
        content = {
            if (promoPanel != null) {
                item(key = "promoPanel") {
                    PromoPanelComponent(promoPanel = promoPanel, callbacks = callbacks.promoPanel)
                }
            }

            if (foldersState?.id in listOf(SystemFolderId.SPAM, SystemFolderId.TRASH)) {
                // Shown only for SPAM and TRASH; a null folder has a null id, which is not in the
                // list, so it gets no notice.
                item(key = "folderInfo") {
                    FolderInfoBox(folder = foldersState)
                }
            }
            if (conversations.isNullOrEmpty() && isRefreshing) {
                // A null or empty list while loading shows the skeleton, and a null or empty list
                // otherwise shows the empty box; a promo panel or folder notice can still appear
                // above either.
                item(key = "skeleton") {
                    Skeleton()
                }
            } else if (conversations.isNullOrEmpty()) {
                item(key = "emptyListing") {
                    EmptyInfoBox(folder = foldersState)
                }
            } else {
                // Keys let rows keep their state and scroll anchor when items are inserted above
                // them, and contentType lets rows of the same kind reuse each other's
                // compositions.
                itemsIndexed(
                    items = conversations,
                    key = { _, item -> item.key },
                    contentType = { _, item -> item.name },
                ) { _, item ->
                    when (item) {
                        is HomeState.Conversation -> HighlightedListingItem(isHighlighted = item.id == highlightedConversationId) {
                            ConversationItem(
                                conversation = item,
                                selectionMode = selectionMode,
                                gestureActions = gestureAction,
                                callbacks = callbacks,
                            )
                        }
                        is AcquisitionState.PremiumInboxBanner -> PremiumInboxBannerItem(
                            banner = item,
                            folder = foldersState,
                            callbacks = callbacks.premiumInboxBanner,
                        )
                        is HomeState.SendingDraft -> SendingDraftItem(draft = item, onClick = callbacks.onSendingDraftClick)
                        is AdListingItem -> AdListingItemContent(item = item)
                    }
                }
                // Loading while rows are already shown, as when a further page is requested,
                // appends skeleton rows below them.
                if (isRefreshing) {
                    item(key = "skeletonMore") {
                        Skeleton()
                    }
                }
                // Composed once the end of the listing becomes visible.
                item {
                    // Fires each time this item enters composition, and again whenever the total
                    // count changes while it stays composed. Example: with 30 items, reaching the
                    // end calls onEndReached; if 20 more arrive while it is visible, the count of
                    // 50 fires it again.
                    LaunchedEffect(listingState.layoutInfo.totalItemsCount) {
                        callbacks.onEndReached()
                    }
                }
            }
            item { Spacer(modifier = Modifier.size(45.dp)) }
        },
    )
}

/**
 * Stacks the error notice and the folder tabs inside the floating component. Both slide in from
 * twice their height above and slide out by one height.
 */
@Composable
private fun ListingFloatingComponent(
    floatingComponentState: FloatingComponentState,
    listingItemsStatus: HomeState.ListingItemsStatus,
    folderTabs: HomeState.FolderTabs?,
    folder: FoldersState.Folder?,
    isClassicTabsOnboardingVisible: Boolean,
    modifier: Modifier = Modifier,
    callbacks: Callbacks,
) {
    FloatingComponent(floatingComponentState, modifier) {
        // Keyed on the status, so visibility is recomputed each time the status changes: it turns
        // on when the status becomes FAIL, and a close hides it only until the next change.
        // Example: FAIL, closed, LOADING, then FAIL shows it again.
        var isErrorVisible by remember(listingItemsStatus) {
            mutableStateOf(listingItemsStatus == HomeState.ListingItemsStatus.FAIL)
        }

        AnimatedVisibility(
            visible = isErrorVisible,
            enter = slideInVertically { -it * 2 },
            exit = slideOutVertically { -it },
        ) {
            // Its offset comes from rememberErrorOffset, which keeps it lifted by the component's
            // size while the notice is showing.
            ListingErrorNotice(
                folder = folder,
                onCloseClick = { isErrorVisible = false },
                modifier = Modifier.offset(y = rememberErrorOffset(floatingComponentState, isErrorVisible)),
            )
        }

        AnimatedVisibility(
            visible = folderTabs != null,
            enter = slideInVertically { -it * 2 },
            exit = slideOutVertically { -it },
        ) {
            // Checked again because AnimatedVisibility keeps composing its content during the exit
            // animation, after folderTabs has become null.
            if (folderTabs != null) {
                FolderTabs(
                    tabs = folderTabs,
                    isOnboardingVisible = isClassicTabsOnboardingVisible,
                    callbacks = callbacks.folderTabs,
                )
            }
        }
    }
}

/**
 * Turns the selection mode into this row's selected flag, active gesture and allowed gestures,
 * then passes the row callbacks on to ConversationWithAction.
 */
@Composable
internal fun ConversationItem(
    conversation: HomeState.Conversation,
    selectionMode: HomeState.SelectionMode,
    gestureActions: Pair<HomeState.GestureAction, HomeState.GestureAction>?,
    callbacks: Callbacks,
) {
    // Null outside ChosenSelected, and true or false inside it depending on whether this id was
    // chosen.
    val isSelected = isConversationSelected(selectionMode, conversation.id)
    // Gestures are only available when nothing is chosen for a bulk action.
    val activeGestureActions = (
        if (selectionMode is HomeState.NoneSelected || selectionMode is HomeState.GestureActive) gestureActions else null
        ) ?: Pair(HomeState.GestureAction.NONE, HomeState.GestureAction.NONE)
    // Example: in ChosenSelected the allowed gestures become (NONE, NONE); in NoneSelected or
    // GestureActive the screen's pair is used, or (NONE, NONE) when that pair is null.
    ConversationWithAction(
        Modifier.heightIn(min = conversationCardWidth).padding(horizontal = 16.dp, vertical = 8.dp),
        conversation,
        isSelected,
        findGestureAction(selectionMode, conversation.id),
        activeGestureActions,
        callbacks.conversation.onClick,
        callbacks.conversation.onLongClick,
        { flashcard: HomeState.Conversation.Flashcard.InvoiceFlashcard -> callbacks.flashcard.onPayClick(flashcard) },
        callbacks.flashcard.onOpenClick,
        callbacks.conversation.onAttachmentClick,
        callbacks.conversation.onGestureAction,
        callbacks.conversation.onTrustedSenderClick,
    )
}

/**
 * Keeps the error notice above the floating component until the component has fully settled.
 */
@Composable
private fun rememberErrorOffset(state: FloatingComponentState, isMessageShowing: Boolean): Dp {
    // Starts true only when the notice is showing; once the component's progress reaches 0f it
    // becomes false and stays false until isMessageShowing changes.
    var hasFixedPosition by remember(isMessageShowing) { mutableStateOf(isMessageShowing) }
    LaunchedEffect(state.progress, hasFixedPosition) {
        if (state.progress == 0f) {
            hasFixedPosition = false
        }
    }
    // Example: with a component size of 48 dp the notice sits at -48 dp until progress reaches 0f,
    // then at 0 dp.
    return if (hasFixedPosition) -state.size else 0.dp
}

/**
 * A null ad list or an empty listing returns the input unchanged, so ads never appear without
 * conversations; otherwise a mutable copy receives the indexed ads through insertIndexedItems.
 */
private fun insertAdsIntoList(list: List<HomeState.ListingItem>, adsListingItems: List<Pair<UInt, AdListingItem>>?): List<HomeState.ListingItem> {
    return adsListingItems?.let { adsItems ->
        list.takeIf { it.isNotEmpty() }?.let { listItems ->
            listItems.toMutableList().insertIndexedItems(adsItems)
        }
    } ?: list
}

/**
 * The banner is added only in the folder it belongs to, using a newest-first comparator.
 * Conversations rank by their timestamp, the banner by its timestamp value, and every other item
 * as 0, so drafts and ads rank as oldest. Example: conversations at 300 and 100 with a banner at
 * 200 rank 300, 200, 100.
 */
private fun insertPremiumInboxBanner(
    list: List<HomeState.ListingItem>,
    folderId: FolderId?,
    banner: AcquisitionState.PremiumInboxBanner?,
): List<HomeState.ListingItem> {
    return if (banner != null && banner.folderId == folderId) {
        list.toMutableList().insertSorted(banner, compareByDescending<HomeState.ListingItem> {
            (it as? HomeState.Conversation)?.timestamp ?: (it as? AcquisitionState.PremiumInboxBanner)?.timestamp?.value ?: 0
        })
    } else {
        list
    }
}

/**
 * Returns the action in progress only for the conversation named in GestureActive; every other
 * row, and every other mode, gets NONE.
 */
private fun findGestureAction(mode: HomeState.SelectionMode, conversationId: HomeState.Conversation.Id): HomeState.GestureAction {
    return (mode as? HomeState.GestureActive)
        ?.takeIf { it.conversationId == conversationId }
        ?.action
        ?: HomeState.GestureAction.NONE
}

private fun isConversationSelected(mode: HomeState.SelectionMode, conversationId: HomeState.Conversation.Id): Boolean? {
    return (mode as? HomeState.ChosenSelected)?.selectedIds?.contains(conversationId)
}

/**
 * The notice string is formatted with the folder's name, or with an empty name when the folder is
 * null.
 */
@Composable
internal fun FolderInfoBox(folder: FoldersState.Folder?) {
    InfoNotice(stringResource(R.string.t, folder?.getName().orEmpty()))
}

/**
 * Serves as the LazyColumn contentType. Banner ads include their request's hash, so banner rows
 * reuse compositions only with banners whose request hash matches, while every other kind shares
 * one type. The when has no else, so a new ListingItem subtype needs a branch here and in key.
 */
internal val HomeState.ListingItem.name: String
    get() {
        return when (this) {
            is HomeState.Conversation -> {
                "Conversation"
            }
            is AcquisitionState.PremiumInboxBanner -> {
                "PremiumInboxBanner"
            }
            is HomeState.SendingDraft -> {
                "SendingDraft"
            }
            is AdListingItem.BannerAdListingItem -> {
                "BannerAdListingItem${request.hashCode()}"
            }
            is AdListingItem.NativeLinkAdListingItem -> {
                "NativeLinkAdListingItem"
            }
        }
    }

/**
 * LazyColumn needs keys that are unique within the list and stable across updates so rows keep
 * their state. Each kind uses its own id, the banner its timestamp, and insertPremiumInboxBanner
 * adds at most one banner.
 */
private val HomeState.ListingItem.key: String
    get() {
        return when (this) {
            is HomeState.Conversation -> id.value
            is AcquisitionState.PremiumInboxBanner -> timestamp.toString()
            is HomeState.SendingDraft -> id
            is AdListingItem -> id
        }
    }

/**
 * Heads the selection's actions: the select-all checkbox and the count of chosen conversations.
 */
@Composable
private fun ListingTopBar(homeState: HomeState, foldersState: FoldersState, callbacks: Callbacks) {
    // Cancelling from the header clears the selection and sends SelectionMarkNone, while the
    // bottom sheet's own cancel only clears it.
    SelectableHeader(
        state = homeState,
        onSelectAll = callbacks.onSelectAllClick,
        onCancelSelection = {
            callbacks.onCancelSelection()
            Scriptorium.sendEvent(ListingEvent.Click.SelectionMarkNone(foldersState.selectedFolder))
        },
    )
}

@Composable
private fun PromoPanelComponent(promoPanel: AcquisitionState.PromoPanel, callbacks: Callbacks.PromoPanel) {
    // The panel's click and close go to the acquisition view model through the callbacks.
    PromoPanel(
        panel = promoPanel,
        onClick = callbacks.onClick,
        onCloseClick = callbacks.onCloseClick,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

@Composable
private fun Skeleton() {
    // Ten placeholder rows with the same minimum height as real conversation rows.
    SkeletonListing(conversationCount = 10, itemMinHeight = conversationCardWidth)
}

@Composable
private fun EmptyInfoBox(folder: FoldersState.Folder?) {
    EmptyListing(folder = folder)
}

@Composable
private fun HighlightedListingItem(isHighlighted: Boolean, content: @Composable () -> Unit) {
    // The highlight is applied as a modifier on a wrapping Box, so the row itself does not change.
    Box(modifier = Modifier.highlightItem(isHighlighted)) {
        content()
    }
}

@Composable
private fun PremiumInboxBannerItem(
    banner: AcquisitionState.PremiumInboxBanner,
    folder: FoldersState.Folder?,
    callbacks: Callbacks.PremiumInboxBanner,
) {
    // The banner's dismiss is wired to the close callback, and it receives the selected folder.
    PremiumInboxBanner(
        banner = banner,
        onClick = callbacks.onClick,
        onDismiss = callbacks.onCloseClick,
        selectedFolder = folder,
        modifier = Modifier.heightIn(min = conversationCardWidth),
    )
}

@Composable
private fun SendingDraftItem(draft: HomeState.SendingDraft, onClick: (HomeState.SendingDraft) -> Unit) {
    SendingDraft(
        modifier = Modifier.heightIn(min = conversationCardWidth).padding(horizontal = 16.dp, vertical = 8.dp),
        item = draft,
        onClick = onClick,
    )
}

@Composable
private fun AdListingItemContent(item: AdListingItem) {
    // Native link ads get a fixed row height, while banner ads are given no modifier.
    when (item) {
        is AdListingItem.BannerAdListingItem -> BannerAd(listingItem = item)
        is AdListingItem.NativeLinkAdListingItem -> NativeLinkAd(
            modifier = Modifier.height(conversationCardWidth),
            listingItem = item,
        )
    }
}

/**
 * The listing failed to load; the failure is reported each time the notice appears.
 */
@Composable
private fun ListingErrorNotice(folder: FoldersState.Folder?, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    // The folder is captured on first composition, so a folder change while the notice stays
    // visible sends no new event.
    LaunchedEffect(Unit) {
        Scriptorium.sendEvent(ListingEvent.View.ErrorCantLoadMails(folder))
    }
    ListingErrorBox(onDismiss = onCloseClick, modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

@Composable
private fun FolderTabs(tabs: HomeState.FolderTabs, isOnboardingVisible: Boolean, callbacks: Callbacks.FolderTabs) {
    // The tooltip wraps the tabs bar: its visibility comes from the onboarding state and hiding it
    // calls onOnboardingClose. Tab clicks select a folder, and the edit button expands the tabs.
    BinderTabsOnboardingTooltip(
        isVisible = isOnboardingVisible,
        onHide = callbacks.onOnboardingClose,
        tooltipContent = {
            folderTabsTopBar(
                tabs = tabs,
                onFolderClick = callbacks.onButtonClick,
                onEditClick = callbacks.onExpandClick,
                modifier = Modifier.testTag("FoldersTabsBar"),
            )
        },
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
