/*
 * Renders a pull-to-refresh list of mailings, each with an unsubscribe button, below an expandable
 * description. MailingsScreen collects MailingsState from MailingsViewModel and forwards lifecycle
 * start and stop to it. It passes the state down through ScreenContent and MailingsSection to the
 * item composables, and user actions travel back up through a remembered Callbacks object. A tap
 * on unsubscribe logs a statistic and asks the view model for a request; while the state holds a
 * confirmation request, a dialog is shown that passes the request back on confirm. The unsubscribe
 * result is then shown as a snackbar and reported consumed, and more pages are requested when the
 * list's last item becomes visible.
 */
package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import pl.wp.domain.data.model.listing.MailId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory
import pl.wp.pocztao2.ui.utils.LifecycleEvents
import pl.wp.pocztao2.ui.utils.LocalDateTextGenerator
import pl.wp.ui_shared.commons.rememberLinkedText
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.desing_system.buttons.SecondaryButton
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryButton
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.dialogs.ConfirmUnsubscribeDialog
import pl.wp.ui_shared.components.illustration.errorIllustration
import pl.wp.ui_shared.components.illustration.noMailingsIllustration
import pl.wp.ui_shared.components.modifiers.defaultPlaceholder
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.errorIllustrationColors
import pl.wp.ui_shared.theme.illustrationColors
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.Mailing

/**
 * Entry composable that wires the view model, statistics and snackbar host together. Snackbar and
 * ConfirmationDialog draw nothing into the layout themselves; they only react to state, so the
 * visible content comes from ScreenContent.
 */
@Composable
internal fun MailingsScreen(
    snackbarHostState: SnackbarHostState,
    snackbarProviderFactory: SnackbarProviderFactory,
    statsService: StatsService,
    modifier: Modifier = Modifier,
    viewModel: MailingsViewModel = mavericksViewModel()
) {
    val state by viewModel.collectAsState()
    // Lifecycle start and stop are forwarded to the view model, so its work can follow the
    // screen's visibility.
    LifecycleEvents {
        onStart { viewModel.onStart() }
        onStop { viewModel.onStop() }
    }

    Snackbar(
        state = state,
        snackbarHostState = snackbarHostState,
        snackbarProviderFactory = snackbarProviderFactory,
        viewModel = viewModel
    )
    ConfirmationDialog(
        state = state,
        viewModel = viewModel,
        onRequestShown = {
            statsService.logAnalyticsEvent(
                statName = "v_Mailings_unsubscribe_confirmation",
            )
        },
        onConfirmed = {
            statsService.logAnalyticsEvent(
                statName = "a_Mailings_unsubscribe_confirmation",
            )
        },
    )

    // The expanded flag lives only in this composable, not in MailingsState, so it resets to
    // collapsed whenever this composable leaves the composition.
    var descriptionExpanded by remember { mutableStateOf(false) }
    val callbacks =
        rememberCallbacks(
            onToggleDescriptionExpand = { descriptionExpanded = !descriptionExpanded },
            onUnsubscribeStat = {
                statsService.logAnalyticsEvent(
                    statName = "a_Mailings_unsubscribe",
                )
            },
            viewModel = viewModel,
        )

    ScreenContent(
        modifier = modifier,
        expanded = descriptionExpanded,
        state = state,
        callbacks = callbacks,
    )
}

/**
 * Shows the unsubscribe confirmation only while the state yields a request; with no request it
 * returns before composing anything, so the dialog disappears as soon as the request is cleared.
 */
@Composable
private fun ConfirmationDialog(
    state: MailingsState,
    viewModel: MailingsViewModel,
    onRequestShown: () -> Unit,
    onConfirmed: () -> Unit,
) {
    val request = state.confirmationRequest() ?: return

    // Keyed on the request, so the "shown" statistic is logged once per distinct request rather
    // than on every recomposition.
    LaunchedEffect(request) { onRequestShown() }
    val explanation = stringArrayResource(id = R.array.unsubscribe_mailing_explanation)
    // Closing and cancelling both go to onUnsubscribeCanceled. Confirming logs the statistic
    // first, then hands the same request and the dialog's skipConfirmation choice to
    // confirmUnsubscribe.
    ConfirmUnsubscribeDialog(
        unsubscribeCount = request.daysToRememberConfirmed,
        content = explanation,
        onClose = viewModel::onUnsubscribeCanceled,
        onConfirm = { skipConfirmation ->
            onConfirmed()
            viewModel.confirmUnsubscribe(request, skipConfirmation)
        },
        onCancel = viewModel::onUnsubscribeCanceled,
    )
}

/**
 * Turns each new unsubscribeResult into a snackbar and then tells the view model the result was
 * consumed.
 */
@Composable
private fun Snackbar(
    state: MailingsState,
    snackbarHostState: SnackbarHostState,
    snackbarProviderFactory: SnackbarProviderFactory,
    viewModel: MailingsViewModel
) {
    val unsubscribeSuccessMessage = stringResource(id = R.string.unsubscribe_success)

    // The effect restarts whenever unsubscribeResult changes. showSnackbar suspends until the
    // snackbar is dismissed, so onUnsubscribeResultConsumed runs only after the message has gone
    // away, or when the effect is cancelled by a newer result.
    LaunchedEffect(state.unsubscribeResult) {
        when (val result = state.unsubscribeResult) {
            is Success ->
                snackbarHostState.showSnackbar(
                    message = unsubscribeSuccessMessage,
                    duration = SnackbarDuration.Short,
                )
            is Fail -> {
                // UnsubscribeAlreadyDoneError is reported with the same success message, so the
                // user sees no error when the sender was already unsubscribed.
                if (result.error is MailingsState.UnsubscribeAlreadyDoneError) {
                    snackbarHostState.showSnackbar(
                        message = unsubscribeSuccessMessage,
                        duration = SnackbarDuration.Short,
                    )
                } else {
                    snackbarHostState.showSnackbar(
                        snackbarProviderFactory.createErrorSnackbar(throwable = result.error),
                    )
                }
            }
            else -> Unit
        }

        // This also runs for any result that is neither Success nor Fail, which takes the else
        // branch and shows nothing.
        viewModel.onUnsubscribeResultConsumed()
    }
}

/**
 * Lays out the list under a pull-to-refresh gesture. A pull calls the listing onRefresh callback,
 * and the spinner shows whenever state.mailings is Loading.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenContent(
    state: MailingsState,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    callbacks: Callbacks = Callbacks(),
) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.mailings is Loading,
        onRefresh = callbacks.listing.onRefresh
    )

    Column(
        modifier = modifier
            .background(color = AppTheme.colors.background)
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
    ) {
        // TopCenter alignment draws the refresh indicator over the top of the list instead of
        // pushing the list down.
        Box(contentAlignment = Alignment.TopCenter){
            MailingsSection(expanded = expanded, callbacks = callbacks, state = state)
            PullRefreshIndicator(
                refreshing = state.mailings is Loading,
                state = pullRefreshState,
            )
        }
    }
}

/**
 * Builds the lazy list: an info header first, then a single status item if there are no mailings,
 * or else the mailings, an optional retry item and an invisible paging trigger.
 */
@Composable
private fun MailingsSection(expanded: Boolean, callbacks: Callbacks, state: MailingsState) {
    val lazyListState = rememberLazyListState()
    val mailingsAsync = state.mailings
    // Invoking the Mavericks Async returns the value it holds, or null if it holds none. Loading
    // and Fail can still carry the earlier list, which is why the non-empty branch below must also
    // handle Fail.
    val mailings = mailingsAsync()
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = lazyListState
    ) {
        item { MailingsInfo(expanded, callbacks) }

        // With no items to show, the Async type picks the single item: Loading shows a
        // placeholder, Fail shows an error whose button refreshes the whole list, and anything
        // else, such as an empty Success, shows the empty-state message.
        if (mailings.isNullOrEmpty()){
            item {
                when (mailingsAsync){
                    is Loading -> MailingsLoading()
                    is Fail -> MailingsError(callbacks.listing.onRefresh)
                    else -> NoMailings()
                }
            }
        } else {
            itemsIndexed(mailings) { index, mailing ->
                MailingList(mailing, callbacks, index == mailings.lastIndex)
            }
            // A failure while items are already shown gets an error item at the end whose button
            // calls onRetryOffset instead of a full refresh.
            if (mailingsAsync is Fail) {
                item {
                    MailingsError(callbacks.listing.onRetryOffset)
                }
            }
            // This item is always the last one in the list, so it becomes visible only when the
            // user scrolls to the bottom.
            item {
                // Requests the next page once the last item of the list becomes visible
                val endReached by remember {
                    derivedStateOf {
                        val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                        // For example, one header, five mailings and this trigger give
                        // totalItemsCount 7, so endReached becomes true once index 6 is the last
                        // visible item. The retry item, when present, counts toward the total in
                        // the same way.
                        lastVisibleIndex != null && lastVisibleIndex >= lazyListState.layoutInfo.totalItemsCount - 1
                    }
                }
                // The effect restarts only when endReached flips, so onLoadMore fires once per
                // arrival at the bottom. If the whole list fits on screen, it fires right after
                // the first layout.
                LaunchedEffect(endReached) {
                    if (endReached) {
                        callbacks.listing.onLoadMore()
                    }
                }
            }
        }
    }
}

/**
 * Builds the Callbacks object and remembers it. It is rebuilt only when one of the two lambdas or
 * the view model no longer compares equal to the previous one.
 */
@Composable
private fun rememberCallbacks(
    onToggleDescriptionExpand: () -> Unit,
    onUnsubscribeStat: () -> Unit,
    viewModel: MailingsViewModel,
): Callbacks = remember(onToggleDescriptionExpand, onUnsubscribeStat, viewModel) {
    Callbacks(
        onToggleDescriptionExpand = onToggleDescriptionExpand,
        listing = Callbacks.Listing(
            onUnsubscribe = { mailId ->
                onUnsubscribeStat()
                viewModel.requestUnsubscribe(mailId)
            },
            onRefresh = viewModel::onRefresh,
            onLoadMore = viewModel::onEndReached,
            onRetryOffset = viewModel::retryOffset,
        ),
    )
}

/**
 * Error block with an illustration, a message and a full-width refresh button. The caller decides
 * what the button does: a full refresh when the list is empty, onRetryOffset after loaded items.
 */
@Composable
internal fun MailingsError(onRefresh: () -> Unit) {
    Column {
        Image(
            AppIllustration.errorIllustration(AppTheme.colors.errorIllustrationColors()),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer4()
        Text(
            text = stringResource(id = R.string.mailing_list_error),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textPrimary,
        )
        Spacer16()
        PrimaryButton(
            text = stringResource(id = R.string.mailing_list_refresh),
            onClick = onRefresh,
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_refresh
        )
    }
}

/**
 * Header shown as the first list item: the expandable description followed by the list title, with
 * 16dp spacing around both.
 */
@Composable
internal fun MailingsInfo(
    expanded: Boolean,
    callbacks: Callbacks
) {
    Spacer16()
    DescriptionBlock(
        expanded = expanded,
        onToggleDescriptionExpand = callbacks.onToggleDescriptionExpand,
    )
    Spacer16()
    Text(
        text = stringResource(id = R.string.mailing_list_title),
        style = AppTheme.typography.titleLarge,
        color = AppTheme.colors.textPrimary,
    )
    Spacer16()
}


/**
 * Description text with links, limited to four lines and ellipsized until expanded;
 * animateContentSize animates the height change when the limit switches.
 */
@Composable
private fun DescriptionBlock(
    expanded: Boolean,
    onToggleDescriptionExpand: () -> Unit
) {
    Column {

        val uriHandler = LocalUriHandler.current
        val text = rememberLinkedText(
            id = R.string.mailing_list_description,
            spanStyle = AppTheme.typography.titleSmall.copy(color = AppTheme.colors.textLink).toSpanStyle()
        )

        ClickableText(
            text = text.annotatedString,
            modifier = Modifier
                .animateContentSize(),
            maxLines = if (expanded) Int.MAX_VALUE else 4,
            overflow = TextOverflow.Ellipsis,
            onClick = { offset : Int ->
                text.getAnnotationAt(offset)?.also { uriHandler.openUri(it) }
            },
            style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textPrimary)
        )

        Spacer8()

        ExpandCollapseButton(
            onClick = onToggleDescriptionExpand,
            expanded = expanded
        )
    }
}

/**
 * The label and chevron direction follow the expanded flag: when expanded, the button offers
 * collapse with an up chevron, and when collapsed, it offers expand with a down chevron.
 */
@Composable
private fun ExpandCollapseButton(
    onClick: () -> Unit,
    expanded: Boolean,
) {
    val labelId = stringResource(
        when (expanded) {
            true -> R.string.mailing_list_collapse_description
            false -> R.string.mailing_list_expand_description
        }
    )
    val iconId = when (expanded) {
        true -> R.drawable.ic_chevron_up
        false -> R.drawable.ic_chevron_down
    }
    TertiaryButton(
        text = labelId,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        icon = iconId
    )
}

/**
 * Empty-state block, shown when loading succeeded but produced no mailings.
 */
@Composable
internal fun NoMailings() {
    Column {
        Image(
            AppIllustration.noMailingsIllustration(AppTheme.colors.illustrationColors()),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer4()
        Text(
            text = stringResource(id = R.string.mailing_list_empty),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * One mailing followed by its spacing. The divider is drawn only between items; for example, with
 * three mailings, indices 0 and 1 get a divider and index 2 does not.
 */
@Composable
internal fun MailingList(
    mailing: Mailing,
    callbacks: Callbacks,
    isLast: Boolean
) {

    MailingListItem(
        mailing = mailing,
        onClick = callbacks.listing.onUnsubscribe
    )
    if (!isLast) {
        Spacer16()
        AppHorizontalDivider()
    }
    Spacer16()
}

/**
 * A mailing whose isUnsubscribing flag is set is replaced by the loading placeholder, which also
 * drops its button until the flag clears. Otherwise the item shows the formatted incoming date and
 * a button that passes this mailing's MailId to onClick.
 */
@Composable
private fun MailingListItem(
    mailing: Mailing,
    onClick: (MailId) -> Unit
) {
    if (mailing.isUnsubscribing) {
        MailingsLoading()
    } else {
        val dateText = LocalDateTextGenerator.current.formatMillis(mailing.incomingDate)
        val clickAction: () -> Unit = { onClick(mailing.mailId) }
        MailingListItem(
            name = mailing.name,
            email = mailing.email,
            date = dateText,
            subject = mailing.subject,
            snippet = mailing.snippet,
            onClick = clickAction
        )
    }
}

/**
 * Shared layout for real items and the loading placeholder. The same placeholder modifier goes to
 * every text and to the button, so when isUnsubscribing is true the whole item is covered; real
 * items pass the default false.
 */
@Composable
private fun MailingListItem(
    name: String,
    email: String,
    date: String,
    subject: String,
    snippet: String,
    isUnsubscribing: Boolean = false,
    onClick: () -> Unit,
) {
    val placeholderModifier = Modifier.defaultPlaceholder(visible = isUnsubscribing)
    Column(modifier = Modifier.fillMaxWidth()) {
        SenderDetails(
            name = name,
            email = email,
            date = date,
            modifier = placeholderModifier
        )
        Spacer8()
        MailDetails(
            subject = subject,
            snippet = snippet,
            modifier = placeholderModifier
        )
        Spacer8()
        UnsubscribeButton(onClick = onClick, modifier = placeholderModifier)
    }
}

@Composable
private fun UnsubscribeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    SecondaryButton(
        text = stringResource(id = R.string.mailing_list_unsubscribe),
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        icon = R.drawable.ic_unsubscribe_outline
    )
}

/**
 * The modifier is applied to each Text rather than the Column, so a placeholder covers each line
 * separately. The name and date share one row, pushed to opposite edges.
 */
@Composable
private fun SenderDetails(
    name: String,
    date: String,
    email: String,
    modifier: Modifier = Modifier
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = name,
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.textPrimary,
                modifier = modifier,
            )
            Text(
                text = date,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
                modifier = modifier,
            )
        }

        Text(
            text = email,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary,
            modifier = modifier
        )
    }


}

/**
 * Subject and snippet are each cut to one line with an ellipsis, so every item keeps the same
 * height whatever the mail content.
 */
@Composable
private fun MailDetails(
    subject: String,
    snippet: String,
    modifier: Modifier = Modifier
) {

    Text(
        text = subject,
        modifier = modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.titleSmall,
        color = AppTheme.colors.textPrimary,
    )
    Text(
        text = snippet,
        modifier = modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.textSecondary
    )

}

/**
 * Placeholder item made of blank strings whose lengths, 20 for the name, 30 for the email, 10 for
 * the date, 30 for the subject and 60 for the snippet, set the widths of the placeholder bars. Its
 * click action does nothing.
 */
@Composable
internal fun MailingsLoading() {
    MailingListItem(
        name = " ".repeat(20),
        email = " ".repeat(30),
        date = " ".repeat(10),
        subject = " ".repeat(30),
        snippet = " ".repeat(60),
        isUnsubscribing = true,
        onClick = {}
    )
}
