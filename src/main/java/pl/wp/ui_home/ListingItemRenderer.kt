/*
 * Renders one row of the home listing in a lazy list. It fetches the item by index, wraps it in an
 * animated and possibly highlighted Column, picks the composable for the item's type and adds a
 * divider between rows. Click and swipe handlers come from the shared Callbacks object.
 */
package pl.wp.ui_home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.wp.ui_home.components.PremiumInboxBanner
import pl.wp.ui_home.components.SendingDraft
import pl.wp.ui_home.components.highlightItem
import pl.wp.ui_home.components.ads.BannerAd
import pl.wp.ui_home.components.ads.NativeLinkAd
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.top_bar.topBarHeight
import pl.wp.ui_shared.folders.FoldersState

/**
 * swipeHandlers may be null; it and selectionMode are passed to every conversation row unchanged.
 */
internal class ListingItemRenderer(
    private val listingItems: List<HomeState.ListingItem>,
    private val highlightedConversationId: HomeState.Conversation.Id?,
    private val selectionMode: HomeState.SelectionMode,
    private val swipeHandlers: Pair<HomeState.GestureAction, HomeState.GestureAction>?,
    private val callbacks: Callbacks,
    private val selectedFolder: FoldersState.Folder,
) {

    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside listingItems throws, so the lazy list's item count must equal
        // listingItems.size.
        val item = listingItems[index]
        // animateItem exists only inside LazyItemScope, hence with(scope); it animates rows as
        // they appear, disappear or move.
        val modifier = with(scope) { Modifier.animateItem() }
        // Only conversations carry an id; a null highlightedConversationId means no row is
        // highlighted.
        val isHighlighted = item is HomeState.Conversation &&
            highlightedConversationId != null &&
            item.id == highlightedConversationId
        Column(
            modifier = modifier.highlightItem(isHighlighted),
        ) {
            // Non-conversation rows are sized from topBarHeight: a minimum for drafts and the
            // premium banner, and exactly that height for native link ads; banner ads get no
            // height modifier here.
            when (item) {
                is HomeState.Conversation -> {
                    ConversationItem(
                        item,
                        selectionMode,
                        swipeHandlers,
                        callbacks,
                    )
                }

                is HomeState.SendingDraft ->
                    SendingDraft(
                        modifier = Modifier
                            .heightIn(min = topBarHeight)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        item = item,
                        onClick = callbacks.onSendingDraftClick,
                    )

                is AcquisitionState.PremiumInboxBanner -> {
                    PremiumInboxBanner(
                        modifier = Modifier
                            .heightIn(min = topBarHeight),
                        banner = item,
                        onClick = callbacks.premiumInboxBanner.onClick,
                        onDismiss = callbacks.premiumInboxBanner.onCloseClick,
                        selectedFolder = selectedFolder,
                    )
                }

                is AdListingItem.BannerAdListingItem -> {
                    BannerAd(
                        listingItem = item,
                    )
                }

                is AdListingItem.NativeLinkAdListingItem -> {
                    NativeLinkAd(
                        modifier = Modifier.height(topBarHeight),
                        listingItem = item,
                    )
                }
            }
            // No divider after the last item
            if (index != listingItems.lastIndex) {
                // With three items, rows 0 and 1 get a divider and row 2 does not.
                AppHorizontalDivider()
            }
        }
    }
}
