/*
 * Shows one mail conversation and wires its actions to Mavericks view models. The activity-scoped
 * ConversationViewModel holds the conversation state, and each distinct state triggers reloadData.
 * buildMessageCells then turns the messages into list cells through a ViewCellsGenerator, which is
 * rebuilt whenever the theme mode changes. Unsubscribing goes through a fragment-scoped
 * MailingsViewModel, whose state a ComposeView turns into dialogs, a progress indicator and a
 * finishing result. Spam actions move the conversation to another label on the io dispatcher, and
 * the reply buttons are set up once the content view is laid out.
 */
package pl.wp.pocztao2.ui.fragment.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringArrayResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.ui.cells.CellMessage
import pl.wp.pocztao2.ui.cells.CellMessageShowMore
import pl.wp.pocztao2.ui.customcomponents.FabWithText
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.CloseMessageListWithLabelChange
import pl.wp.pocztao2.ui.message.ConversationState
import pl.wp.pocztao2.ui.message.ConversationViewModel
import pl.wp.pocztao2.ui.message.generator.ViewCellsGenerator
import pl.wp.pocztao2.ui.message.generator.ViewCellsGeneratorCreator
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.tools.mailings.MailingsState
import pl.wp.pocztao2.ui.tools.mailings.MailingsViewModel
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.components.dialogs.ConfirmUnsubscribeDialog
import pl.wp.ui_shared.components.dialogs.UnsubscribeAlreadyDoneDialog
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

@AndroidEntryPoint
class FragmentConversation : Hilt_FragmentConversation() {
    @Inject lateinit var closeWithLabelChange: CloseMessageListWithLabelChange
    @Inject lateinit var infoToast: InfoToast
    @Inject lateinit var viewCellsGeneratorCreator: ViewCellsGeneratorCreator
    @Inject lateinit var getCurrentMainFolderId: GetCurrentMainFolderId
    @Inject lateinit var coroutineDispatchers: CoroutineDispatchers
    @Inject lateinit var getBrandColors: GetBrandColors
    @Inject lateinit var snackbarProviderFactory: SnackbarProviderFactory
    /**
     * Scoped to the activity, so this state is shared with anything else in the same activity that
     * asks for this view model; the theme view model on the next line is shared the same way.
     */
    private val viewModel: ConversationViewModel by activityViewModel()
    private val visualSettingsViewModel: VisualSettingsViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so any pending unsubscribe state goes away with it.
     */
    private val unsubscribeViewModel: MailingsViewModel by fragmentViewModel()
    /**
     * Stays null until the theme flow first emits a mode, and buildMessageCells yields an empty
     * list until then.
     */
    private var viewCellsGenerator: ViewCellsGenerator? = null

    companion object {
        /**
         * The focused message id is stored as Mavericks arguments only when it is non-null;
         * otherwise arguments are left as they are. isOpenFromListing is copied into enabled.
         */
        fun newInstance(
            updatedListener: FragmentMessageList.UpdatedListener,
            focusMessageId: String?,
            isOpenFromListing: Boolean,
        ) = FragmentConversation().apply {
            this.updatedListener = updatedListener
            enabled = isOpenFromListing
            focusMessageId?.let { arguments = it.asMavericksArgs() }
        }
    }

    /**
     * The analytics event is logged before the connection check, so it is counted even when
     * offline. Offline, only a toast is shown and no request reaches the view model.
     */
    override fun onUnsubscribe(mailId: String) {
        statsService.logAnalyticsEvent("a_Mail_unsubscribe")
        if (!connection.isConnected) {
            infoToast.showResMessage(R.string.no_connection)
            return
        }
        unsubscribeViewModel.requestUnsubscribe(MailId(mailId))
    }

    /**
     * Order matters: the dialog ComposeView is bound first, then the theme collector starts, then
     * the reply buttons are configured. Both view-based steps are skipped when the view is null.
     */
    override fun onContentViewLaidOut(fragmentView: View?) {
        super.onContentViewLaidOut(fragmentView)
        if (fragmentView != null) {
            setUnsubsribeActionDialogs(fragmentView)
        }
        lifecycleScope.launch {
            // States without a theme mode are dropped, and the mode becomes a light flag (anything
            // but DARK counts as light). Each emission replaces the generator with one built from
            // the resolved brand colors.
            visualSettingsViewModel
                .stateFlow
                .mapNotNull { it.themeMode() }
                .map { it != ThemeModeData.DARK }
                .collect { viewCellsGenerator = buildCellsGenerator(getBrandColors.resolveColors(it)) }
        }
        if (fragmentView != null) {
            setupReplyFabs(fragmentView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subscription is registered before super.onCreate. uniqueOnly reloads only when the
        // state differs from the last one delivered.
        viewModel.onEach(uniqueOnly()) { reloadData() }
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the current state synchronously. If the base conversation is null, an empty message
     * list is passed; if no generator exists yet, the result is an empty list.
     */
    override fun buildMessageCells(): List<Any> =
        withState(viewModel) {
            viewCellsGenerator?.buildCells(
                conversation?.messages ?: listOf(),
                it.cells,
            ).orEmpty()
        }

    /**
     * Updates the base class first, then the view model. Its state change then reaches reloadData
     * through the onEach subscription.
     */
    override fun setConversation(conversation: Conversation) {
        super.setConversation(conversation)
        viewModel.setConversation(conversation)
    }

    override fun bindMessageCell(message: CellMessage) {
        viewModel.onMessageCellBound(message.sourceCell)
    }

    override fun openDraft(draftId: String) {
        viewModel.openDraft(draftId)
    }

    override fun onShowMoreClicked(group: CellMessageShowMore) {
        viewModel.expandGroup(group.group)
    }

    /**
     * The view model is told to save before the base class handles the draft.
     */
    override fun saveDraft(draftId: String) {
        viewModel.saveDraft(draftId)
        super.saveDraft(draftId)
    }

    override fun onSearchText(draftId: String) {
        viewModel.onSearchText(draftId)
    }

    /**
     * Moves the conversation out of spam into the current main folder. The folder id is resolved
     * on the main dispatcher and only the label change runs on io.
     */
    override fun onSpamReport() {
        statsService.logAnalyticsEvent("a_Move_from_spam")
        if (!connection.isConnected) {
            infoToast.showResMessage(R.string.no_connection)
            return
        }
        lifecycleScope.launch(coroutineDispatchers.main) {
            val mainFolderId = getCurrentMainFolderId.getMainFolderId()
            withContext(coroutineDispatchers.io) {
                closeWithLabelChange.changeLabel(this@FragmentConversation, mainFolderId)
            }
        }
    }

    /**
     * An already-done failure takes precedence, so no confirmation dialog is shown while it is
     * pending. Its middle action consumes the result and then reports the mail as spam through
     * onSpamClick.
     */
    @Composable
    private fun UnsubscribeActionDialogs(
        confirmationRequest: Async<MailingsState.ConfirmationRequest>,
        unsubscribeResult: Async<*>,
        model: MailingsViewModel,
    ) {
        if (unsubscribeResult is Fail && unsubscribeResult.error is MailingsState.UnsubscribeAlreadyDoneError) {
            statsService.logAnalyticsEvent("v_Unsubscribe_already_done")
            UnsubscribeAlreadyDoneDialog(
                model::onUnsubscribeResultConsumed,
                {
                    unsubscribeViewModel.onUnsubscribeResultConsumed()
                    onSpamClick()
                },
                model::onUnsubscribeResultConsumed,
            )
        } else {
            // Invoking the Async gives its value, which is only expected for a Success. Both
            // checks must pass before the confirmation dialog is shown.
            val request = confirmationRequest()
            if (confirmationRequest is Success && request != null) {
                statsService.logAnalyticsEvent("v_Mail_unsubscribe_confirmation")
                val daysToRemember = request.daysToRememberConfirmed
                val explanation = stringArrayResource(id = R.array.unsubscribe_mail_explanation)
                ConfirmUnsubscribeDialog(
                    daysToRemember,
                    explanation,
                    model::onUnsubscribeCanceled,
                    {
                        statsService.logAnalyticsEvent("a_Mail_unsubscribe_confirmation")
                        // The user's choice from the dialog is passed along with the original
                        // request.
                        model.confirmUnsubscribe(request, it)
                    },
                    model::onUnsubscribeCanceled,
                )
            }
        }
    }

    /**
     * Keyed on the theme mode, so colors are resolved again only when the mode changes. A null
     * mode resolves as light, because null is not DARK.
     */
    @Composable
    private fun rememberAppColors(data: ThemeModeData?): AppColors =
        remember(data) {
            getBrandColors.resolveColors(data != ThemeModeData.DARK)
        }

    /**
     * The fragment itself, not its view lifecycle, is set as the lifecycle owner. The composition
     * is therefore disposed when the fragment's lifecycle is destroyed.
     */
    private fun setUnsubsribeActionDialogs(fragmentView: View) {
        fragmentView.findViewById<ComposeView>(R.id.custom_dialog_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setViewTreeLifecycleOwner(this@FragmentConversation)
            setContent {
                val visualSettingsState by visualSettingsViewModel.collectAsState()
                AppTheme(
                    colors = rememberAppColors(visualSettingsState.themeMode()),
                ) {
                    val state by unsubscribeViewModel.collectAsState()
                    // Restarts whenever either async value changes. Progress is shown while either
                    // one is Loading, so it is hidden again once both settle.
                    LaunchedEffect(state.unsubscribeResult, state.confirmationRequest) {
                        val isLoading =
                            state.unsubscribeResult is Loading ||
                                    state.confirmationRequest is Loading
                        setProgressVisible(isVisible = isLoading)
                        // An already-done failure is not consumed in the error handler, so it
                        // stays in state and keeps its dialog visible.
                        when (val result = state.unsubscribeResult) {
                            is Success -> onUnsubscribeSuccess()
                            is Fail -> handleUnsubscribeError(unsubscribeResult = result)
                            else -> Unit
                        }
                    }
                    UnsubscribeActionDialogs(
                        confirmationRequest = state.confirmationRequest,
                        unsubscribeResult = state.unsubscribeResult,
                        unsubscribeViewModel,
                    )
                }
            }
        }
    }

    /**
     * Posted to the layout's queue so the refresh indicator changes on the view thread after
     * pending layout work. Nothing happens when refreshLayout is null.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        refreshLayout?.post {
            refreshLayout.isRefreshing = isVisible
        }
    }

    /**
     * The result is consumed before finishing, so the success branch does not fire again for the
     * same result.
     */
    private fun onUnsubscribeSuccess() {
        unsubscribeViewModel.onUnsubscribeResultConsumed()
        finishWithMessage(getString(R.string.unsubscribe_success))
    }

    /**
     * A lost connection consumes the result and only toasts, leaving the screen open. An
     * already-done error is left for the dialog. Any other error consumes the result and finishes
     * with the snackbar's text for that error.
     */
    private fun handleUnsubscribeError(unsubscribeResult: Fail<*>) {
        when (val error = unsubscribeResult.error) {
            is NoConnectionException -> {
                unsubscribeViewModel.onUnsubscribeResultConsumed()
                infoToast.showResMessage(R.string.no_connection)
            }

            is MailingsState.UnsubscribeAlreadyDoneError -> Unit

            else -> {
                unsubscribeViewModel.onUnsubscribeResultConsumed()
                error.let { finishWithMessage(snackbarProviderFactory.createErrorSnackbar(it).message) }
            }
        }
    }

    /**
     * Moves the conversation into the SPAM system folder. Unlike onSpamReport, it logs no
     * analytics event, and offline it only shows a toast.
     */
    private fun onSpamClick() {
        if (!connection.isConnected) {
            infoToast.showResMessage(R.string.no_connection)
            return
        }
        lifecycleScope.launch(coroutineDispatchers.main) {
            withContext(coroutineDispatchers.io) {
                closeWithLabelChange.changeLabel(this@FragmentConversation, SystemFolderIdentifier.SPAM)
            }
        }
    }

    /**
     * The text is returned to the caller under the "MESSAGE_KEY" extra of the alternative result.
     */
    fun finishWithMessage(message: String) {
        val intent =
            Intent().apply {
                putExtra("MESSAGE_KEY", message)
            }
        finishWithAltResult(intent)
    }

    private fun buildCellsGenerator(appColors: AppColors): ViewCellsGenerator? =
        viewCellsGeneratorCreator.createGenerator(this, webViewCacher, appColors)

    private fun setupReplyFabs(fragmentView: View) {
        // The bottom button always offers plain reply and is shown unconditionally.
        fragmentView.findViewById<FabWithText>(R.id.fab_bottom).apply {
            setVisibility(View.VISIBLE)
            setIcon(R.drawable.ic_reply_outline)
            setText(R.string.conversation_action_reply)
            setOnClickListener { navigationController.reply(it) }
        }
        // The top button follows isReplyAllPossible: it is shown with reply-all when possible and
        // hidden otherwise. The subscription is disposed on ON_DESTROY.
        addDisposableFor(
            viewModel.selectSubscribe(ConversationState::isReplyAllPossible) { replyAll ->
                fragmentView.findViewById<FabWithText>(R.id.fab_top).apply {
                    if (replyAll) {
                        setVisibility(View.VISIBLE)
                        setIcon(R.drawable.ic_reply_all)
                        setText(R.string.conversation_action_reply_all_short)
                        setOnClickListener { navigationController.replyAll() }
                    } else {
                        setVisibility(View.GONE)
                    }
                }
            },
            Lifecycle.Event.ON_DESTROY,
        )
    }
}
