/*
 * Binds the composer layout and feeds its edits into the draft. The calls must come in order:
 * setController, then bindView, then setupViews, with the injected fields already filled. Each of
 * those steps reads lateinit properties that the earlier one sets. Once setupViews has run, text
 * watchers push every edit of the recipients, subject and body to the listener. pushFields also
 * sends the full state on pause and before sending. While no listener is set, all of these edits
 * are dropped. showDraft fills the fields and then resets the modification reference point, so
 * loaded content counts as unmodified. showSignature may then add the signature while keeping that
 * state.
 */
package pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import android.webkit.WebView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao
import pl.wp.pocztao2.data.daoframework.dao.signature.request.GetSignatureRequest
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEditTextView
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEntry
import pl.wp.pocztao2.ui.fragment.dialogs.BaseAlertDialogFragment
import pl.wp.pocztao2.ui.fragment.message.FragmentMessage
import pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message.ComposerController
import pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message.ComposerListener
import pl.wp.pocztao2.utils.html.HtmlPurifier
import pl.wp.pocztao2.utils.viewpageradapter.AdapterHorizontalListView
import pl.wp.scriptorium.logThrowableWithTag

/**
 * The composer's views: sender, recipients (To, and Cc and Bcc behind the arrow), subject, body,
 * the quoted message, the attachments and the send and attach buttons. Edits go to the composer
 * listener; buttons and dialogs go to the controller.
 */
class ComposerViewManager @AssistedInject constructor(
    @Assisted private val fragment: FragmentMessage,
) {
    /**
     * Field-injected: the constructor does not receive these. setupViews, showSignature and
     * showQuote read them, so injection must happen before those run.
     */
    @Inject
    lateinit var aliasesDao: AliasesDao

    @Inject
    lateinit var signatureDao: SignatureDao

    @Inject
    lateinit var htmlPurifier: HtmlPurifier

    /**
     * Must be set before bindView, which registers it as a click listener. Until then, any access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ComposerController
    /**
     * Optional. While it is null, the watchers and pushFields send nothing.
     */
    private var listener: ComposerListener? = null

    private lateinit var sender: Spinner
    private lateinit var to: RecipientEditTextView
    private lateinit var cc: RecipientEditTextView
    private lateinit var bcc: RecipientEditTextView
    private lateinit var ccBcc: View
    private lateinit var arrow: View
    private lateinit var subject: EditText
    private lateinit var body: EditText
    private lateinit var quote: WebView
    private lateinit var attachmentsList: LinearLayout

    /**
     * The caller supplies only the fragment. The other dependencies arrive later through field
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(fragment: FragmentMessage): ComposerViewManager
    }

    fun setController(controller: ComposerController) {
        this.controller = controller
    }

    fun setComposerListener(listener: ComposerListener) {
        this.listener = listener
    }

    /**
     * Looks up every view and wires the clicks. The arrow and the receivers area share the
     * controller as their OnClickListener, so the controller tells them apart by view.
     */
    fun bindView(root: View) {
        sender = root.findViewById(R.id.composer_sender)
        to = root.findViewById(R.id.composer_to)
        cc = root.findViewById(R.id.composer_cc)
        bcc = root.findViewById(R.id.composer_bcc)
        ccBcc = root.findViewById(R.id.composer_cc_bcc)
        arrow = root.findViewById(R.id.composer_arrow)
        subject = root.findViewById(R.id.composer_subject)
        body = root.findViewById(R.id.composer_body)
        quote = root.findViewById(R.id.composer_quote)
        attachmentsList = root.findViewById(R.id.composer_attachments)
        arrow.setOnClickListener(controller)
        root.findViewById<View>(R.id.fragment_create_new_message_receivers).setOnClickListener(controller)
        root.findViewById<View>(R.id.composer_send).setOnClickListener { controller.onSendMessageClick() }
        root.findViewById<View>(R.id.composer_attach_file).setOnClickListener { controller.onAddAttachmentFileClick() }
        root.findViewById<View>(R.id.composer_attach_image).setOnClickListener { controller.onAddAttachmentImageClick() }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun setupViews() {
        // A null alias list gives an empty spinner. Aliases without an email are dropped before
        // the adapter is built, so spinner positions index this same list, which onItemSelected
        // relies on.
        val aliases = aliasesDao.getAliases().orEmpty().mapNotNull { it.email }
        sender.adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, aliases)
        sender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                listener?.setSender(aliases[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // Each change rebuilds the whole set from the chip field and replaces the draft's list. It
        // does not send only the difference.
        to.doAfterTextChanged { listener?.updateRecipients(getToRecipients()) }
        cc.doAfterTextChanged { listener?.updateCcRecipients(getCcRecipients()) }
        bcc.doAfterTextChanged { listener?.updateBccRecipients(getBccRecipients()) }
        subject.doAfterTextChanged { listener?.setSubject(it.toString()) }
        body.doAfterTextChanged { listener?.setMessage(it.toString()) }
        // The quote page runs script, and the controller is exposed to that page under its class's
        // simple name as the bridge.
        quote.settings.javaScriptEnabled = true
        quote.addJavascriptInterface(controller, controller.javaClass.simpleName)
        // Returns false so the web view still handles the touch itself. The controller is only
        // notified.
        quote.setOnTouchListener { _, _ ->
            controller.onWebViewTouched()
            false
        }
    }

    /**
     * Shows a draft that is opened for editing, a reply or a forward; it counts as not modified
     * afterwards. A new mail, a reply or a forward gets the account's signature.
     */
    fun showDraft(
        senderEmail: String?,
        toAddresses: List<String>,
        ccAddresses: List<String>,
        bccAddresses: List<String>,
        subjectText: String?,
        message: String?,
    ) {
        (0 until sender.count).firstOrNull { sender.getItemAtPosition(it) == senderEmail }?.let(sender::setSelection)
        // Each address gets a trailing ", ", e.g. ["a@x", "b@y"] becomes "a@x, b@y, ", and an
        // empty list gives "". If setupViews has run, this setText also fires the watcher and
        // pushes the recipients to the draft.
        to.setText(toAddresses.joinToString(separator = "") { "$it, " })
        cc.setText(ccAddresses.joinToString(separator = "") { "$it, " })
        bcc.setText(bccAddresses.joinToString(separator = "") { "$it, " })
        // Only ever shows the Cc/Bcc block, never hides it, and leaves the arrow's rotation
        // unchanged.
        if (ccAddresses.isNotEmpty() || bccAddresses.isNotEmpty()) ccBcc.visibility = View.VISIBLE
        subject.setText(subjectText.orEmpty())
        body.setText(message.orEmpty())
        // Runs after all the setText calls, whose watchers already updated the draft, so the
        // loaded content becomes the unmodified baseline.
        controller.setDraftModificationReferencePoint()
        // Adds the signature for every context except editing an existing draft.
        if (controller.draftEditContext != DraftEditContext.EDIT_EXISTING_DRAFT) showSignature()
    }

    /**
     * The signature goes in the body under the text that the body opened with and an empty line, as
     * it is stored and then as the mail service has it, while the body holds nothing else; an empty
     * one adds nothing. It leaves the draft as modified as it was.
     */
    private fun showSignature() {
        // start is the body as it was when this was called. shown tracks what the body last got
        // from this method.
        val start = body.text.toString()
        var shown = start
        // The source may emit more than once. Each emission replaces the signature only while the
        // body still equals shown. For example, with start "Hi" and signature "BR", the body
        // becomes "Hi\n\nBR". If the user then types, later emissions are ignored.
        val disposable = signatureDao.observe(GetSignatureRequest())
            .filter { it.error == null && !it.signature?.signature.isNullOrBlank() }
            .map { "\n\n" + it.signature.signature }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text ->
                if (body.text.toString() == shown) {
                    // Read before setText, because setText fires the body watcher and setMessage
                    // marks the draft modified. The reference point is reset only if the draft was
                    // unmodified before.
                    val modified = controller.composerListener.isModified()
                    body.setText(start + text)
                    shown = start + text
                    if (!modified) controller.setDraftModificationReferencePoint()
                }
            }, { it.logThrowableWithTag(this) })
        // The subscription is handed to the fragment with ON_DESTROY, so it stops with the screen.
        fragment.addDisposableFor(disposable, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The quoted message of a reply or forward, cleaned of its scripts as the reading view cleans a
     * message (the quote's web view runs the composer's own script and bridge); none hides the quote.
     */
    fun showQuote(html: String?) {
        // A null or empty quote hides the view, but the next line still loads an empty container.
        quote.visibility = if (html.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Relative references resolve against the app's assets. The purified HTML sits in an
        // editable div with id "container", which the controller's update script works on through
        // updateWebView.
        quote.loadDataWithBaseURL("file:///android_asset/", "<div id=\"container\" contenteditable=\"true\">${htmlPurifier.purify(html.orEmpty())}</div>", "text/html", "utf-8", null)
    }

    /**
     * The draft's attachments in the composer's strip, where each one's 'x' has the controller
     * remove it.
     */
    fun showAttachments(attachments: List<IAttachment>) {
        // The controller gets the new list before the strip is rebuilt.
        controller.updateAttachments(attachments)
        // The whole strip is rebuilt on each call. One fresh view is created per attachment, with
        // no recycling, since convertView is null.
        val adapter = AdapterHorizontalListView(fragment.requireContext(), attachments.toMutableList(), controller, true)
        attachmentsList.removeAllViews()
        (0 until adapter.count).forEach { attachmentsList.addView(adapter.getView(it, null, attachmentsList)) }
    }

    /**
     * The live Editable of the To field, not a copy.
     */
    fun getRecipientsText(): Editable = to.text

    /**
     * Copies the field's recipients into a LinkedHashSet. This keeps their order and drops entries
     * that are equal as RecipientEntry. The Cc and Bcc getters below work the same way.
     */
    fun getToRecipients(): MutableSet<RecipientEntry> = LinkedHashSet(to.getRecipients())

    fun getCcRecipients(): MutableSet<RecipientEntry> = LinkedHashSet(cc.getRecipients())

    fun getBccRecipients(): MutableSet<RecipientEntry> = LinkedHashSet(bcc.getRecipients())

    /**
     * Flips the Cc/Bcc block: a visible block becomes GONE with the arrow at 0°; otherwise it
     * becomes VISIBLE with the arrow at 180°.
     */
    fun toggleRecipientFields(view: View) {
        val show = ccBcc.visibility != View.VISIBLE
        ccBcc.visibility = if (show) View.VISIBLE else View.GONE
        arrow.rotation = if (show) 180f else 0f
    }

    fun fillFromSharedText(intent: Intent) {
        // Each extra is applied only when present. Addresses are joined as in showDraft, and each
        // setText fires its watcher.
        intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.let { to.setText(it.joinToString(separator = "") { address -> "$address, " }) }
        intent.getStringExtra(Intent.EXTRA_SUBJECT)?.let(subject::setText)
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let(body::setText)
    }

    /**
     * Ends the addresses being typed and hands every field to the draft.
     */
    fun prepareForSend() {
        // Commits half-typed addresses first, so they are counted among the recipients that
        // pushFields sends.
        listOf(to, cc, bcc).forEach(RecipientEditTextView::commitTypedAddress)
        pushFields()
    }

    /**
     * Sends every field's current state whatever the watchers already sent. Used on pause and
     * before sending.
     */
    private fun pushFields() {
        listener?.updateRecipients(getToRecipients())
        listener?.updateCcRecipients(getCcRecipients())
        listener?.updateBccRecipients(getBccRecipients())
        listener?.setSubject(subject.text.toString())
        listener?.setMessage(body.text.toString())
    }

    /**
     * 1: an invalid or no recipient, 2: more than 100 recipients, 3: too many attachments,
     * 4: attachments still uploading.
     */
    fun showSendError(error: Int) = toast(
        when (error) {
            // Any code other than 1 to 3 shows the uploading message.
            1 -> R.string.composer_error_recipients
            2 -> R.string.composer_error_too_many_recipients
            3 -> R.string.composer_error_attachments_count
            else -> R.string.composer_error_attachments_uploading
        }
    )

    fun showAttachmentsTooLargeError() = toast(R.string.composer_error_attachments_size)

    fun showEmptyAttachmentError() = toast(R.string.composer_error_empty_attachment)

    fun showNoConnectionDialog() = toast(R.string.no_connection)

    /**
     * Asks whether to save the draft (11) or, for a blocked send, whether to send it anyway (5).
     */
    fun showDialog(id: Int) = when (id) {
        // The id is passed on as the dialog fragment's id. Every id other than BLOCKED_SEND_DIALOG
        // gets the save/delete question.
        BLOCKED_SEND_DIALOG -> showDialog(id, R.string.composer_send_blocked_message, R.string.composer_send_anyway, R.string.dialog_cancel)
        else -> showDialog(id, R.string.composer_save_draft_message, R.string.composer_save_draft, R.string.composer_delete_draft)
    }

    fun showSendBlockedDialog() = showDialog(BLOCKED_SEND_DIALOG)

    /**
     * Reports a positive result to the controller, the same way the dialog's answer does.
     */
    fun confirmBlockedSend() = controller.onSaveDialogResult(true)

    fun onAttachmentPickerClosed() {
        body.requestFocus()
    }

    fun updateWebView() {
        // Loads the controller's script string into the quote page.
        quote.loadUrl(controller.getJsToUpdateQuoteMessage())
    }

    fun onResume() {
        // Refreshes only the To recipients. Cc, Bcc, subject and body are not re-sent here.
        listener?.updateRecipients(getToRecipients())
    }

    fun onPause() {
        // Pushes every field, so edits made since the last watcher call reach the draft.
        pushFields()
    }

    private fun showDialog(id: Int, message: Int, positive: Int, negative: Int) {
        // Both dialogs use the same request key and tag. Their results come back under
        // "ComposerDialogs" and are told apart by id.
        BaseAlertDialogFragment.Builder(id)
            .setMessage(fragment.getString(message))
            .setPositiveButton(fragment.getString(positive))
            .setNegativeButton(fragment.getString(negative))
            .setFragmentRequestKey("ComposerDialogs")
            .build()
            .show(fragment.parentFragmentManager, "ComposerDialogs")
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    private fun toast(message: Int) = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()

    private companion object {
        const val BLOCKED_SEND_DIALOG = 5
    }
}
