/*
 * Renders one message of a conversation as a list cell that shows either a collapsed row (snippet
 * and attachment icon) or an expanded body (web view, notice bar and attachment strip). The
 * constructor registers the title, date, outbox marker and attachment list as elements on the base
 * cell and creates the click listeners once. Each `bindView` call resets the recycled binding,
 * attaches those listeners and then picks the collapsed or expanded layout. `binding` and
 * `layoutInflater` are stored at bind time and read later by `refreshRecipients` and the click
 * handlers, so those do nothing before the first bind. User actions leave through
 * `CellMailCallback`, and the popup menu starts `ActivityMessage` with a slide transition.
 */
package pl.wp.pocztao2.ui.cells

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.setViewTreeLifecycleOwner
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.databinding.CellMessageBinding
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher
import pl.wp.pocztao2.ui.customcomponents.notices.spamNotice
import pl.wp.pocztao2.ui.customcomponents.notices.unsubscribeNotice
import pl.wp.pocztao2.ui.fragment.message.GetTrustedSenderTooltip
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.utils.Utils
import pl.wp.pocztao2.utils.UtilsString
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator
import pl.wp.pocztao2.utils.image.ImageLoader
import pl.wp.pocztao2.utils.simple_extensions.orZero
import pl.wp.pocztao2.utils.view.visibilityOf
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.tools.components.IRefreshable
import pl.wp.tools.components.cells.ACell
import pl.wp.tools.components.cells.IXdCell
import pl.wp.tools.components.elements.CellElementListHorizontal
import pl.wp.tools.components.elements.CellElementText
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme

/**
 * `isFirstMessageUnread` is a var because it is used up by the first `bindView`. `sourceCell`
 * supplies the expanded state, the spam alert text and the unsubscribe flag, and these are read
 * again on each bind.
 */
class CellMessage(
    private val activity: ComponentActivity,
    val sourceCell: MessageCell,
    private var isFirstMessageUnread: Boolean,
    val dataMessage: IMessage,
    private val callback: CellMailCallback,
    private val messageWebViewCacher: CellMessageWebViewCacher,
    incomingDateTextGenerator: IncomingDateTextGenerator,
    private val getTrustedSenderTooltip: GetTrustedSenderTooltip,
    private val imageLoader: ImageLoader,
    private val statsService: StatsService,
    private val appColors: AppColors,
) : ACell(), AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * These listeners stay null until `initClickListeners` runs in `init`, and the same instances
     * are then reused on every bind.
     */
    private var nextClickListener: View.OnClickListener? = null
    private var prevClickListener: View.OnClickListener? = null
    private var cellClickListener: View.OnClickListener? = null
    private var recipientClickListener: View.OnClickListener? = null
    private var menuClickListener: View.OnClickListener? = null
    private var spamAction: (() -> Unit)? = null
    private var unsubscribeAction: (() -> Unit)? = null
    private var trustedSenderClickListener: View.OnClickListener? = null

    /**
     * Assigned in `bindView`; `refreshRecipients` checks `isInitialized` so that it can return
     * early when no bind has happened yet.
     */
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Null until the first bind, then replaced with the newest view's binding on each `bindView`
     * by `resetBinding`.
     */
    private var binding: CellMessageBinding? = null

    // Controls the visibility of the second popup menu item.
    private var hasMultipleRecipients: Boolean = false

    init {
        setData(dataMessage)
        val toSize = dataMessage.to?.size.orZero()
        // Computed once from the message, so it is not updated later. For example, one `to` and no
        // `cc` gives false, while one `to` and one `cc` gives true.
        hasMultipleRecipients = toSize > 1 || !dataMessage.cc.isNullOrEmpty()

        // The attachment list gets `::getAttachmentCells` as its item source and this cell as its
        // click and long-click listener, and it is hidden when the message has no attachments.
        addElements(
            CellElementText(R.id.cell_message_title, buildFromText()),
            CellElementText(
                R.id.cell_message_short_date,
                incomingDateTextGenerator.formatSeconds(dataMessage.incomingDate)
            ),
            CellElementOutboxMarker
                .createAlternateMarker(
                    R.id.cell_message_outbox_wheel,
                    R.id.cell_message_outbox_warning,
                    dataMessage.draftState
                ).setClickListener(::onBodyClicked),
            CellElementListHorizontal(
                R.id.cell_message_list_horizontal, ::getAttachmentCells, this, this
            ).setVisibility(visibilityOf(!dataMessage.attachments.isNullOrEmpty()))
        )
        // `setupListeners` reads these listener fields on every bind. The elements above take
        // method references instead, so running this after `addElements` affects none of them.
        initClickListeners()
    }

    private fun formatParticipantName(participant: MessageParticipant) = getParticipantName(participant)

    /**
     * Uses the short name when it is non-empty and the email otherwise, then keeps only the text
     * before '@'. A string with no '@' is kept whole, and a null participant gives an empty
     * string.
     */
    private fun formatShortName(participant: MessageParticipant?) =
        (participant?.shortName?.takeIf { it.isNotEmpty() } ?: participant?.email)
            ?.substringBefore('@').orEmpty()

    /**
     * The early return on a non-empty container stops repeated `refreshRecipients` calls from
     * adding the same views twice. `resetBinding` empties these containers on each bind, so a new
     * bind fills them again. A null list adds nothing.
     */
    private fun addParticipantViews(
        container: ViewGroup,
        participants: List<MessageParticipant>?,
        action: (ViewGroup, MessageParticipant) -> View
    ) {
        if (container.childCount != 0) return
        participants?.forEach {
            container.addView(
                action(container, it),
            )
        }
    }

    /**
     * Sender names are joined with a bare comma, while `buildRecipientsText` joins with a comma
     * and a space.
     */
    private fun buildFromText() = dataMessage.from?.joinToString(",") { formatParticipantName(it) }.orEmpty()

    private fun buildRecipientsText(): String {
        // `to` comes first and `cc` second, and each is shown by its short name.
        val recipients = (dataMessage.to.orEmpty()) + (dataMessage.cc.orEmpty())
        return recipients.joinToString(separator = ", ") { formatShortName(it) }
    }

    private fun bindExpandedView(binding: CellMessageBinding) {
        binding.cellMessageWebviewWrapper.visibility = View.VISIBLE
        binding.cellMessageShortInfo.subtitleText.visibility = View.GONE
        // `hasUnsubscribeOption` is also true for a spam alert, so the bar is visible exactly when
        // `setupBarNotice` composes a notice.
        binding.barNotice.visibility = visibilityOf(hasUnsubscribeOption())
        when {
            dataMessage.to.isNullOrEmpty() && dataMessage.cc.isNullOrEmpty() -> {
                binding.cellMessageShortInfo.toRow.visibility = View.GONE
                binding.cellMessageShortInfo.actionButton.visibility = View.GONE
            }
            else -> {
                binding.cellMessageShortInfo.toRow.visibility = View.VISIBLE
                // While the draft is marked to send or its send has failed, the reply menu button
                // stays hidden even though recipients exist.
                binding.cellMessageShortInfo.actionButton.visibility = visibilityOf(!isDraftSendingState())
            }
        }
        binding.cellMessageListHorizontal.visibility = visibilityOf(hasAttachments())
        binding.cellMessageWebviewWrapper.apply {
            // `resetBinding` has already emptied the wrapper on this bind, so each expanded bind
            // asks the cacher for the message's web view again. The check stops a second add if
            // the wrapper already has a child.
            if (childCount == 0) {
                addView(messageWebViewCacher.getWebView(dataMessage, binding.cellMessageLoadProgress))
            }
        }
    }

    /**
     * Falls back from an empty or null name to the email, and then to an empty string.
     */
    private fun getParticipantName(participant: MessageParticipant?) =
        participant?.name?.takeIf { it.isNotEmpty() } ?: participant?.email.orEmpty()

    private fun hasAttachments() = !dataMessage.attachments.isNullOrEmpty()

    private fun initClickListeners() {
        nextClickListener = View.OnClickListener { onNextClicked(it) }
        prevClickListener = View.OnClickListener { onPreviousClicked(it) }
        cellClickListener = View.OnClickListener { onCellClicked(it) }
        recipientClickListener = View.OnClickListener { onRecipientClicked(it) }
        menuClickListener = View.OnClickListener { showPopupMenu(it) }
        spamAction = ::handleSpamAction
        unsubscribeAction = ::handleUnsubscribe
        trustedSenderClickListener = View.OnClickListener { showTrustedSenderTooltip(it) }
    }

    /**
     * A recycled view may still show another message's state. This step sets the switcher back to
     * its first child, hides the `to` and `cc` rows, and empties the long-info containers and the
     * web view wrapper.
     */
    private fun resetBinding(binding: CellMessageBinding) {
        this.binding = binding
        binding.cellMessageDetailsSwitcher.displayedChild = 0
        binding.cellMessageShortInfo.toRow.visibility = View.GONE
        binding.cellMessageLongInfo.apply {
            cellMessageLongCcRow.visibility = View.GONE
            cellMessageLongCc.removeAllViews()
            cellMessageLongFrom.removeAllViews()
            cellMessageLongTo.removeAllViews()
            cellMessageLongActionButton.visibility = visibilityOf(!isDraftSendingState())
        }

        binding.cellMessageWebviewWrapper.removeAllViews()
        updateTrustedSenderBar(binding)
    }

    /**
     * A null `draftState` counts as not sending.
     */
    private fun isDraftSendingState() = dataMessage.draftState?.isMarkedToSendOrSendFailed() ?: false

    /**
     * Builds a margin, then each attachment followed by a spacer, with the last attachment
     * followed by a margin instead. Two attachments give [margin, A1, spacer, A2, margin], which
     * is five items. A thumbnail URL longer than one character selects the image cell.
     */
    private fun getAttachmentCells(): List<Any> {
        val resultList = mutableListOf<Any>()
        val attachmentList = dataMessage.attachments.orEmpty()
        if (attachmentList.isEmpty())
            return resultList

        resultList.add(CellListHorizontalMargin())
        attachmentList.forEachIndexed { index, attachment ->
            if (attachment?.rawThumbnailUrl?.length.orZero() > 1) {
                resultList.add(CellAttachmentImage(attachment, imageLoader))
            } else {
                resultList.add(CellAttachment(attachment))
            }
            when (index) {
                attachmentList.size - 1 -> resultList.add(CellListHorizontalMargin())
                else -> resultList.add(CellListHorizontalSpacer())
            }
        }
        return resultList
    }

    /**
     * The layout resource id serves as the cell's view type.
     */
    override fun getType() = R.layout.cell_message

    /**
     * The order matters here. `resetBinding` has to clear the recycled state before
     * `setupListeners` and the layout choice write new state.
     */
    override fun bindView(view: View, inflater: LayoutInflater, refreshable: IRefreshable): View {
        val cellView = super.bindView(view, inflater, refreshable)
        layoutInflater = inflater
        val binding = CellMessageBinding.bind(cellView)

        resetBinding(binding)
        setupListeners(binding)
        if (!sourceCell.isExpanded && !isFirstMessageUnread) {
            bindCollapsed(binding)
        } else {
            // Only the first binding shows the unread message expanded.
            isFirstMessageUnread = false
            bindExpandedView(binding)
        }
        return cellView
    }

    private fun handleMenuItem(item: MenuItem) {
        // Any item id not matched below opens an empty draft instead of a reply or forward.
        val intent = when (item.itemId) {
            R.id.action_message_response -> ActivityMessage.newReplyIntent(activity, dataMessage.mailId)
            R.id.action_message_response_all -> ActivityMessage.newReplyAllIntent(activity, dataMessage.mailId)
            R.id.action_message_forward -> ActivityMessage.newForwardIntent(activity, dataMessage.mailId)
            else -> ActivityMessage.newEmptyDraftIntent(activity)
        }
        UtilsTransitions.startActivityWithSlide(activity, intent)
    }

    /**
     * Builds the sender view in code with small, bold, single-line gray text. `to` and `cc` views
     * are inflated from a layout instead.
     */
    private fun createRecipientView(context: Context, participant: MessageParticipant): TextView {
        return TextView(context).apply {
            bindRecipient(this, participant)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_small))
            setTextColor(ContextCompat.getColor(context, R.color.gray100))
            typeface = Typeface.DEFAULT_BOLD
            setSingleLine()
        }
    }

    /**
     * Inflated with attachToRoot false, so the view is added to the container by
     * `addParticipantViews`.
     */
    private fun inflateRecipientView(inflater: LayoutInflater, container: ViewGroup, recipient: MessageParticipant) =
        (inflater.inflate(R.layout.cell_recipient_text_view, container, false) as TextView)
            .also { tv ->
                bindRecipient(tv, recipient)
            }

    private fun setupListeners(binding: CellMessageBinding) {
        binding.apply {
            cellMessageLongInfo.cellMessageLongButtonLess.setOnClickListener(prevClickListener)
            cellMessageShortInfo.moreButton.setOnClickListener(nextClickListener)
            cellMessageDetailsSwitcher.setOnClickListener(cellClickListener)
            cellMessageShortInfo.actionButton.setOnClickListener(menuClickListener)
            cellMessageLongInfo.cellMessageLongActionButton.setOnClickListener(menuClickListener)
            setupBarNotice(binding)
            cellMessageTrustedSenderClickTarget.setOnClickListener(trustedSenderClickListener)
        }
        // Recipient text and the one-line snippet are set on every bind, because a recycled view
        // may hold another message's values.
        binding.cellMessageShortInfo.toText.text = buildRecipientsText()

        with(binding.cellMessageShortInfo.subtitleText) {
            text = buildSnippet(context)
            maxLines = 1
        }
    }

    private fun setupBarNotice(binding: CellMessageBinding) {
        // The notice's composition follows the lifecycle of the activity.
        binding.barNotice.apply {
            // With this strategy and the activity as lifecycle owner, the notice's composition
            // lives until the activity is destroyed and not only until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setViewTreeLifecycleOwner(activity)

            setContent {
                AppTheme(colors = appColors) {
                    when {
                        // A non-blank spam alert takes precedence over the unsubscribe notice. If
                        // neither applies, nothing is composed.
                        sourceCell.spamAlertMessage.isNullOrBlank() -> {
                            if (sourceCell.canUnsubscribe) {
                                // `LaunchedEffect(Unit)` logs the view event once each time this
                                // branch enters the composition, not on every recomposition.
                                LaunchedEffect(Unit) { statsService.logAnalyticsEvent("v_Unsubscribe_notice") }
                                // The lambdas read the nullable action fields when they are
                                // invoked, so a tap before `initClickListeners` would do nothing.
                                unsubscribeNotice(action = { unsubscribeAction?.invoke() })
                            }
                        }
                        else -> {
                            LaunchedEffect(Unit) { statsService.logAnalyticsEvent("v_Spam_notice") }
                            spamNotice(alertMessage = sourceCell.spamAlertMessage.orEmpty(), action = { spamAction?.invoke() })
                        }
                    }
                }
            }
        }
    }

    private fun hasUnsubscribeOption() = !sourceCell.spamAlertMessage.isNullOrBlank() || sourceCell.canUnsubscribe

    /**
     * The collapsed layout shows only the snippet row and the attachment icon. The web view, the
     * notice bar, the attachment strip and the reply button are all hidden.
     */
    private fun bindCollapsed(binding: CellMessageBinding) {
        with(binding) {
            cellMessageShortInfo.actionButton.visibility = View.GONE
            cellMessageWebviewWrapper.visibility = View.GONE
            cellMessageShortInfo.subtitleText.visibility = View.VISIBLE
            cellMessageListHorizontal.visibility = View.GONE
            barNotice.visibility = View.GONE
            cellMessageShortInfo.attachmentsIcon.visibility = visibilityOf(hasAttachments())
        }
    }

    private fun bindRecipient(textView: TextView, participant: MessageParticipant) {
        textView.apply {
            text = getParticipantName(participant)
            // The participant is kept in the view tag so that `onRecipientClicked` can read it
            // back from the clicked view.
            tag = participant
            setOnClickListener(recipientClickListener)
        }
    }

    private fun updateTrustedSenderBar(binding: CellMessageBinding) {
        when {
            // The pro flag is checked first, so it wins when both trusted flags are set.
            // `showTrustedSenderTooltip` uses the same order.
            dataMessage.flags?.isFromTrustedSenderPro() == true -> {
                binding.cellMessageTrustedSender.show()
                binding.cellMessageTrustedSenderLine.setBackgroundResource(R.color.trusted_sender_pro)
                binding.cellMessageTrustedSenderIcon.setImageResource(R.drawable.ic_trusted_sender_pro_triangle_icon)
            }
            dataMessage.flags?.isFromTrustedSender() == true -> {
                binding.cellMessageTrustedSender.show()
                binding.cellMessageTrustedSenderLine.setBackgroundResource(R.color.trusted_sender)
                binding.cellMessageTrustedSenderIcon.setImageResource(R.drawable.ic_trusted_sender_triangle_icon)
            }
            else -> binding.cellMessageTrustedSender.hide()
        }
    }

    /**
     * A null snippet gives an empty, unstyled string. Otherwise the whole text gets a gray80
     * foreground span.
     */
    private fun buildSnippet(context: Context): Spannable {
        val snippet = dataMessage.snippet.orEmpty()
        return SpannableString(snippet).apply {
            dataMessage.snippet?.let {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray80)),
                    0,
                    snippet.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Fills the sender, `to` and `cc` rows of the long-info panel and shows the full date. It
     * returns without work if the cell has never been bound.
     */
    fun refreshRecipients() {
        val b = binding ?: return
        val inflater = if (::layoutInflater.isInitialized) layoutInflater else return

        addParticipantViews(b.cellMessageLongInfo.cellMessageLongFrom, dataMessage.from, ::createFromParticipantView)
        addParticipantViews(b.cellMessageLongInfo.cellMessageLongTo, dataMessage.to, { it, p -> createToParticipantView(inflater, it, p) })
        addParticipantViews(b.cellMessageLongInfo.cellMessageLongCc, dataMessage.cc, { it, p -> createCcParticipantView(inflater, it, p) })

        b.cellMessageLongInfo.cellMessageLongCcRow.visibility = visibilityOf(!dataMessage.cc.isNullOrEmpty())
        b.cellMessageLongInfo.cellMessageLongDate.text = UtilsString.formatDate(dataMessage.incomingDate)
    }

    private fun createFromView(context: Context, container: ViewGroup, recipient: MessageParticipant): TextView =
        createRecipientView(context, recipient)

    private fun createToView(inflater: LayoutInflater, container: ViewGroup, recipient: MessageParticipant): TextView =
        inflateRecipientView(inflater, container, recipient)

    private fun createCcView(inflater: LayoutInflater, container: ViewGroup, recipient: MessageParticipant): TextView =
        inflateRecipientView(inflater, container, recipient)

    private fun onBodyClicked(view: View) {
        // Taps on the outbox marker and taps on the cell body both report this cell to the same
        // callback method.
        callback.onCellClick(this)
    }

    private fun onCellClicked(view: View) {
        callback.onCellClick(this)
    }

    private fun onRecipientClicked(view: View) {
        try {
            // A missing or wrong-typed tag throws here, and the exception is logged instead of
            // being passed to the callback.
            val participant = view.tag as MessageParticipant
            callback.onParticipantClick(participant)
        } catch (e: Exception) {
            logThrowableWithTag(e, this)
        }
    }

    private fun showPopupMenu(view: View) {
        PopupMenu(view.context, view).apply {
            setOnMenuItemClickListener {
                handleMenuItem(it)
                // Returning false reports the menu click as not consumed. The activity has already
                // been started at this point.
                false
            }
            menuInflater.inflate(R.menu.cell_message_popup_menu, menu)
            menu.getItem(1).isVisible = hasMultipleRecipients
            show()
        }
    }

    private fun handleSpamAction() {
        // A spam report goes out only when the source cell has a spam alert message.
        sourceCell.spamAlertMessage?.let { callback.onSpamReport() }
    }

    private fun handleUnsubscribe() {
        val mailId = dataMessage.mailId
        // Both the unsubscribe flag and a non-null mail id are needed before the callback runs.
        if (sourceCell.canUnsubscribe && mailId != null) {
            callback.onUnsubscribe(mailId)
        }
    }

    private fun showTrustedSenderTooltip(view: View) {
        // The tooltip needs the bound anchor view, and it is skipped when the message carries
        // neither trusted-sender flag.
        val anchor = binding?.cellMessageTrustedSenderAnchor ?: return
        val type = when {
            dataMessage.flags?.isFromTrustedSenderPro() == true -> GetTrustedSenderTooltip.Type.PRO
            dataMessage.flags?.isFromTrustedSender() == true -> GetTrustedSenderTooltip.Type.REGULAR
            else -> return
        }
        getTrustedSenderTooltip.createTooltip(activity, type).showAlignBottom(anchor)
    }

    private fun onNextClicked(view: View) {
        // Switches to the long-info panel and fills its participant rows when the panel is opened.
        binding?.cellMessageDetailsSwitcher?.showNext()
        refreshRecipients()
    }

    private fun onPreviousClicked(view: View) {
        binding?.cellMessageDetailsSwitcher?.showPrevious()
    }

    private fun createFromParticipantView(container: ViewGroup, participant: MessageParticipant): View =
        createFromView(container.context, container, participant)

    private fun createToParticipantView(inflater: LayoutInflater, container: ViewGroup, participant: MessageParticipant): View =
        createToView(inflater, container, participant)

    private fun createCcParticipantView(inflater: LayoutInflater, container: ViewGroup, participant: MessageParticipant): View =
        createCcView(inflater, container, participant)

    fun getMessageCellSource() = sourceCell

    /**
     * Margin and spacer items do not unwrap to an `Attachment`, so clicks on them return early.
     * The index passed to the callback is found by matching `fileUrl` in the message's attachment
     * list.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (position < 0)
            return

        if (position > parent?.adapter?.count.orZero())
            return

        val attachment = when (val item = parent?.adapter?.getItem(position)) {
            is IXdCell -> item.getData2()
            else -> null
        } as? Attachment ?: return

        callback.onAttachmentClick(
            attachment, dataMessage, Utils.findAttachmentIndex(dataMessage.attachments, attachment.fileUrl), view
        )
    }

    /**
     * Long clicks on attachments are never consumed.
     */
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = false

    /**
     * Receives every user action this cell cannot handle itself, such as cell, participant and
     * attachment taps, spam reports and unsubscribe requests.
     */
    interface CellMailCallback {
        fun onParticipantClick(messageParticipant: MessageParticipant)
        fun onUnsubscribe(mailId: String)
        fun onCellClick(cell: ACell)
        fun onAttachmentClick(attachment: Attachment, message: IMessage, position: Int, view: View)
        fun onSpamReport()
    }
}
