/*
 * Gathers the home screen's event handlers into one value. Top-level lambdas cover selection,
 * sending drafts, reaching the end and refreshing, while nested data classes group the handlers
 * for each part of the screen. As data classes, two instances compare equal only when each held
 * lambda compares equal.
 */
package pl.wp.ui_home

import pl.wp.ui_home.HomeState.GestureAction

internal data class Callbacks(
    val onCancelSelection: () -> Unit,
    val onSendingDraftClick: (HomeState.SendingDraft) -> Unit,
    val onSelectAllClick: () -> Unit,
    val onEndReached: () -> Unit,
    val onRefreshListing: () -> Unit,
    val conversation: Conversation,
    val flashcard: InvoiceFlashcard,
    val topBar: TopBar,
    val promoPanel: PromoPanel,
    val premiumInboxBanner: PremiumInboxBanner,
    val folderTabs: FolderTabs
) {
    data class TopBar(
        val onMenuClick: () -> Unit,
        val onSearchClick: () -> Unit,
        val onAccountClick: () -> Unit
    )

    data class PromoPanel(
        val onClick: () -> Unit,
        val onCloseClick: () -> Unit
    )

    data class PremiumInboxBanner(
        val onClick: () -> Unit,
        val onCloseClick: () -> Unit
    )

    /**
     * Each handler here except onTrustedSenderClick receives the conversation it was triggered on,
     * and onGestureAction also receives which GestureAction fired.
     */
    data class Conversation(
        val onClick: (HomeState.Conversation) -> Unit,
        val onLongClick: (HomeState.Conversation) -> Unit,
        val onAttachmentClick: (HomeState.Conversation) -> Unit,
        val onGestureAction: (gestureAction: GestureAction, HomeState.Conversation) -> Unit,
        val onTrustedSenderClick: () -> Unit
    )

    data class FolderTabs(
        val onButtonClick: (HomeState.FolderTab) -> Unit,
        val onExpandClick: () -> Unit,
        val onCollapseClick: () -> Unit,
        val onOnboardingClose: () -> Unit
    )

    /**
     * Every handler here defaults to a no-op, so an InvoiceFlashcard built with no arguments
     * ignores all three clicks, while every other group must be given each handler.
     */
    data class InvoiceFlashcard(
        val onPayClick: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit = {},
        val onOpenClick: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit = {},
        val onChangeStatusClick: () -> Unit = {}
    )
}
