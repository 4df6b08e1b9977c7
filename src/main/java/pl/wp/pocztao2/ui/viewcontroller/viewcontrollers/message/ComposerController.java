/*
 * Drives the message composer behind FragmentMessage: it picks the kind of draft to edit, opens an
 * editor through ComposerListener, and turns user actions into draft edits, sends, deletes and
 * closing. setViewManager has to come before setupLogic, because setupLogic and saveDraft use the
 * view manager right away. Lifecycle hooks start and stop editing and persist the draft's message
 * id in user preferences on pause. closeComposer clears that id and finishes the activity.
 * Attachments arrive from pickers, permission results and shared intents, and each route passes
 * through addAttachments into ComposerAttachments.
 */
package pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.DraftEditorBuilder;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;
import pl.wp.pocztao2.statistics.Stats;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin;
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEntry;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessage;
import pl.wp.pocztao2.ui.viewcontroller.IAddAttachmentsCallback;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.file.TakePersistableUriPermission;
import pl.wp.pocztao2.utils.viewpageradapter.IAttachmentDeletedListener;
import pl.wp.scriptorium.ScriptoriumExtensions;

@SuppressLint("NonConstantResourceId")
public class ComposerController implements View.OnClickListener, IAttachmentDeletedListener, IAddAttachmentsCallback {

	public final ComposerListener composerListener = new ComposerListener();

	public final ComposerAttachments attachments;

	public final StatsService statsService;

	public final TimeRelatedStatsService timeStats;

	public final Connection connection;

	public final SessionManager sessionManager;

	public final FragmentMessage fragment;

	public final TakePersistableUriPermission uriPermission;

	/**
	 * Address taken from a mailto intent. It stays empty unless handleIncomingIntent matches one.
	 */
	public String emailFromIntent = "";

	public ComposerViewManager viewManager;

	public String messageId;

	/**
	 * Set when there is no stored login or startEditing throws. Afterwards, resume and destroy
	 * skip the editor calls.
	 */
	public boolean initFailed = false;

	/**
	 * Keeps onWebViewTouched to a single repeating refresh loop. The loop clears it when it sees
	 * paused.
	 */
	public boolean touchHandled;

	/**
	 * Last URIs passed to addAttachments, kept so that a grant for request code 28 can retry them.
	 */
	public Uri[] pendingUris;

	public DraftEditContext draftEditContext = DraftEditContext.NEW_EMPTY_DRAFT;

	public final ActivityResultLauncher pickMediaLauncher;

	/**
	 * Starts true until handleOnResume. The web view refresh loop reads it to decide whether to
	 * stop.
	 */
	public boolean paused = true;

	/**
	 * Set by closeComposer so that storeMessageId does not write the id back after it was cleared.
	 */
	public boolean closed;

	public ComposerController(final FragmentMessage fragment,
							  final StatsService statsService,
							  final Connection connection,
							  final TimeRelatedStatsService timeStats,
							  final TakePersistableUriPermission uriPermission,
							  final SessionManager sessionManager) {
		this.statsService = statsService;
		this.connection = connection;
		this.timeStats = timeStats;
		this.uriPermission = uriPermission;
		this.sessionManager = sessionManager;
		this.fragment = fragment;
		this.attachments = new ComposerAttachments(this);
		// Registration happens in the constructor because the Activity Result API requires it
		// before the fragment is started. Picked media come back through onPickedMedia.
		pickMediaLauncher = fragment.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(),
			mediaUris -> onPickedMedia(uriPermission, mediaUris));
	}

	public void setupLogic() {
		// Without a stored login the composer logs an error, opens the login screen and closes.
		// initFailed keeps later lifecycle hooks away from the editor, which was never started.
		if (!sessionManager.hasStoredLogin()) {
			initFailed = true;
			ScriptoriumExtensions.logError(new IllegalStateException("User is not logged in!"), this);
			fragment.getHostActivity().startActivity(new Intent(fragment.getHostActivity(), ActivityLogin.class));
			closeComposer();
			return;
		}
		final Bundle args = fragment.getArguments();
		if (args != null) {
			if (args.containsKey("MESSAGE_ACTION_TYPE")) {
				draftEditContext = (DraftEditContext) args.getSerializable("MESSAGE_ACTION_TYPE");
			}
			messageId = args.getString("TAG_MESSAGE_ID");
		}
		viewManager.setupViews();
		// A new empty draft may resume an unfinished one: restoreStoredMessageId switches to
		// EDIT_EXISTING_DRAFT when an id is stored. Every other context drops the stored id so it
		// is not reused.
		if (draftEditContext.equals(DraftEditContext.NEW_EMPTY_DRAFT)) {
			restoreStoredMessageId();
		} else {
			clearStoredMessageId();
		}
		saveDraft();
	}

	public final void saveDraft() {
		// Validation must come first, because buildDraftEditor switches on the context and hands
		// messageId to the builder.
		validateDraftContext();
		final DraftEditorBuilder builder = buildDraftEditor();
		this.composerListener.setDraftEditor(builder.build());
		// If startEditing throws, the composer closes and the listener is never handed to the view
		// manager, and no intent is processed.
		try {
			this.composerListener.startEditing();
		} catch (final Exception e) {
			initFailed = true;
			ScriptoriumExtensions.logError(e, this);
			closeComposer();
			return;
		}
		this.viewManager.setComposerListener(composerListener);
		handleIncomingIntent();
	}

	public void goBack() {
		// A modified, unsent draft gets dialog 11. An unmodified one closes at once and is also
		// deleted, unless it was an existing draft or was already sent.
		if (this.composerListener.isModified()) {
			if (this.composerListener.isSent()) {
				closeComposer();
			} else {
				viewManager.showDialog(11);
			}
		} else {
			closeComposer();
			if (!draftEditContext.equals(DraftEditContext.EDIT_EXISTING_DRAFT)
					&& !composerListener.isSent()) {
				composerListener.deleteDraft();
			}
		}
	}

	public void handleOnResume() {
		paused = false;
		if (!initFailed) {
			composerListener.startEditing();
		}
		viewManager.onResume();
	}

	public void handleOnPause() {
		paused = true;
		trackEditStats();
		viewManager.onPause();
		storeMessageId();
	}

	public void handleOnDestroy() {
		if (!initFailed) {
			composerListener.stopEditing();
		}
	}

	public final boolean canAttach() {
		return fragment.isAdded() && Utils.requestStoragePermission(fragment.getHostActivity(), 28);
	}

	public final void handleIncomingIntent() {
		if (fragment.getHostActivity() != null) {
			try {
				final Intent i = fragment.getHostActivity().getIntent();
				// The data URI is normalized by dropping "mailto:" and turning "%40" into "@"
				// before matching Patterns.EMAIL_ADDRESS, and the same normalized text becomes
				// emailFromIntent.
				if (i != null && i.getData() != null && Patterns.EMAIL_ADDRESS.matcher(i.getData().toString()
					.replace("mailto:", "")
					.replace("%40", "@")
				).matches()) {
					emailFromIntent = i.getData().toString()
						.replace("mailto:", "")
						.replace("%40", "@");
					if (viewManager.getRecipientsText() != null) {
						// The address is appended right away if the field is empty, and a
						// main-looper post tries again. prefillEmailAddress appends only to an
						// empty field, so the address is not doubled.
						new Handler(fragment.getHostActivity().getMainLooper()).post(this::prefillEmailAddress);
					}
					if (!emailFromIntent.isEmpty() && viewManager.getRecipientsText().length() == 0) {
						viewManager.getRecipientsText().append(emailFromIntent);
					}
					// After 2000 ms the To recipients shown in the view are pushed into the
					// listener, so the draft picks up the prefilled address.
					new Handler().postDelayed(this::refreshRecipients, 2000);
				} else {
					// Any intent whose data is not a matching mailto address is handled as a
					// share.
					handleSharedIntent(i);
				}
			} catch (final Exception e) {
				ScriptoriumExtensions.logError(e, this);
			}
		}
	}

	public final void prefillEmailAddress() {
		if (viewManager.getRecipientsText().length() == 0) {
			viewManager.getRecipientsText().append(emailFromIntent);
		}
	}

	public final void refreshRecipients() {
		composerListener.updateRecipients(viewManager.getToRecipients());
	}

	public final void handleSharedIntent(final Intent receivedIntent) {
		if (!fragment.isAdded()) {
			return;
		}
		final String action = receivedIntent.getAction();
		final String type = receivedIntent.getType();
		// A plain-text ACTION_SEND fills the fields from the shared text. An ACTION_SEND of any
		// other type is a single EXTRA_STREAM attachment, and ACTION_SEND_MULTIPLE is a list of
		// streams. Any other action is ignored.
		if (Intent.ACTION_SEND.equals(action)) {
			if ("text/plain".equals(type)) {
				viewManager.fillFromSharedText(receivedIntent);
			} else {
				addSingleStreamAttachment(receivedIntent);
			}
		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
			addMultipleStreamAttachments(receivedIntent);
		}
	}

	public final void addSingleStreamAttachment(final Intent receivedIntent) {
		addAttachments((Uri) receivedIntent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	public final void addMultipleStreamAttachments(final Intent receivedIntent) {
		final ArrayList<Uri> uris = receivedIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		if (Utils.isCollectionNotEmpty(uris)) {
			addAttachments(uris.toArray(new Uri[uris.size()]));
		}
	}

	public final void logNewMessageStat() {
		statsService.logDotEvent("Composer_nowa");
	}

	public final void logReplyStat() {
		statsService.logDotEvent("Composer_odp");
	}

	public final void logForwardStat() {
		statsService.logDotEvent("Composer_fwd");
	}

	public final void logDraftStat() {
		statsService.logDotEvent("Composer_draft");
	}

	public final DraftEditorBuilder buildDraftEditor() {
		final DraftEditorBuilder draftEditorBuilder = new DraftEditorBuilder();
		// Each context logs its own stat and configures the builder, and reply and reply-to-all
		// share the reply stat. NEW_DRAFT_FROM_HYPERLINK falls to default and gets only the view
		// manager.
		switch (draftEditContext) {
			case EDIT_EXISTING_DRAFT:
				logDraftStat();
				draftEditorBuilder.asExistingDraft(messageId);
				break;
			case NEW_EMPTY_DRAFT:
				logNewMessageStat();
				draftEditorBuilder.asNewDraft();
				break;
			case NEW_DRAFT_AS_A_REPLY:
				logReplyStat();
				draftEditorBuilder.asReply(messageId);
				break;
			case NEW_DRAFT_AS_A_REPLY_TO_ALL:
				logReplyStat();
				draftEditorBuilder.asReplyToAll(messageId);
				break;
			case NEW_DRAFT_AS_MESSAGE_FORWARD:
				logForwardStat();
				draftEditorBuilder.asForward(messageId);
				break;
			default:
				break;
		}
		draftEditorBuilder.withViewManager(viewManager);
		return draftEditorBuilder;
	}

	public final void validateDraftContext() {
		// Contexts that build on an existing message need messageId. Without one, the context
		// falls back to NEW_EMPTY_DRAFT and an error is logged; for example, a forward with no id
		// opens as a blank draft.
		if (messageId == null
			&& draftEditContext != DraftEditContext.NEW_EMPTY_DRAFT
			&& draftEditContext != DraftEditContext.NEW_DRAFT_FROM_HYPERLINK) {
			draftEditContext = DraftEditContext.NEW_EMPTY_DRAFT;
			ScriptoriumExtensions.logError(new IllegalArgumentException("Creating message dependent draft with invalid local message id!"), this);
		}
	}

	public final void restoreStoredMessageId() {
		// The stored id is adopted only when its value is non-null, and only then does the context
		// switch to editing.
		if (PrefsManager.User.getPrefs() != null && PrefsManager.User.contains("TAG_MESSAGE_ID")) {
			if (PrefsManager.User.getString("TAG_MESSAGE_ID", null) != null) {
				messageId = PrefsManager.User.getString("TAG_MESSAGE_ID", null);
				draftEditContext = DraftEditContext.EDIT_EXISTING_DRAFT;
			}
		}
	}

	public final void storeMessageId() {
		if (PrefsManager.User.getPrefs() != null && !closed) {
			// The listener's id is written only when none is stored, so an id saved on an earlier
			// pause is kept.
			if (PrefsManager.User.getString("TAG_MESSAGE_ID", null) == null) {
				PrefsManager.User.putString("TAG_MESSAGE_ID", composerListener.getMessageId());
			}
		}
	}

	public final void clearStoredMessageId() {
		if (PrefsManager.User.getPrefs() != null) {
			PrefsManager.User.remove("TAG_MESSAGE_ID");
		}
	}

	public void setViewManager(final ComposerViewManager viewManager) {
		this.viewManager = viewManager;
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.fragment_create_new_message_receivers:
			case R.id.composer_arrow:
				viewManager.toggleRecipientFields(view);
				break;
			default:
				break;
		}
	}

	public void onSendMessageClick() {
		trackEditStats();
		viewManager.prepareForSend();
		// Checks run in order and the first failure picks the error. Invalid or absent recipients
		// give 1, more than 100 recipients give 2, and a count rejected by ComposerAttachments
		// goes to onWrongAttachmentsCount. Attachments not yet uploaded give 4. Only when every
		// check passes is the draft sent.
		if (areRecipientsValid()) {
			if (attachmentCountWithinLimit()) {
				if (attachments.isCountValid()) {
					if (attachments.allUploaded()) {
						saveDraftAndClose();
					} else {
						viewManager.showSendError(4);
					}
				} else {
					onWrongAttachmentsCount();
				}
			} else {
				viewManager.showSendError(2);
			}
		} else {
			viewManager.showSendError(1);
		}
	}

	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (fragment.isAdded()) {
				fragment.getHostActivity().onBackPressed();
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean areRecipientsValid() {
		// The To set is extended with the Cc and Bcc entries, so entries that are equal across
		// fields count once. Any invalid entry fails, and an empty union fails too.
		final Set<RecipientEntry> allRecipientsSuggestions = viewManager.getToRecipients();
		allRecipientsSuggestions.addAll(viewManager.getCcRecipients());
		allRecipientsSuggestions.addAll(viewManager.getBccRecipients());
		for (RecipientEntry suggestion : allRecipientsSuggestions) {
			if (!suggestion.isValid()) {
				return false;
			}
		}
		return !allRecipientsSuggestions.isEmpty();
	}

	public final void saveDraftAndClose() {
		// When sending is blocked, the blocked dialog is shown and the composer stays open.
		// Otherwise sendDraft runs before closing.
		if (composerListener.isSendBlocked()) {
			refreshViewAfterSave();
		} else {
			composerListener.sendDraft();
			closeComposer();
		}
	}

	public final void refreshViewAfterSave() {
		this.viewManager.showSendBlockedDialog();
	}

	public void onDialogSaveClicked() {
		closeComposer();
		UtilsUI.showToast(R.string.draft_save_successful);
	}

	public void onDialogDeleteClicked() {
		this.composerListener.deleteDraft();
		closeComposer();
		UtilsUI.showToast(R.string.draft_delete_single);
	}

	public final void closeComposer() {
		clearStoredMessageId();
		closed = true;
		// Clearing and flagging happen even when the fragment is detached; only finishing the
		// activity needs an added fragment with a host.
		if (fragment.isAdded() && fragment.getHostActivity() != null) {
			fragment.getHostActivity().finish();
		}
	}

	public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
										   final int[] grantResults) {
		// Only the first grant result is read, and a denial or an empty result shows the
		// permission error whatever the request code. Each code resumes the action that asked for
		// it: 27 opens the file picker, 28 retries pendingUris and 26 launches the media picker.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			switch (requestCode) {
				case 27:
					if (fragment.isAdded()) {
						UtilsUI.openFilePicker(fragment.getHostActivity(), 333);
					}
					break;
				case 28:
					if (pendingUris != null) {
						addAttachmentsSafely(pendingUris);
					}
					break;
				case 26:
					if (fragment.isAdded()) {
						pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
							.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE)
							.build());
					}
					break;
				default:
					break;
			}
		} else {
			UtilsUI.showToast(R.string.attachment_upload_permission_error);
		}
	}

	public final void onPickedMedia(final TakePersistableUriPermission uriPermission, final List<android.net.Uri> mediaUris) {
		// Persistable permissions are taken for the picked URIs before they are added. The view
		// manager hears that the picker closed even when nothing was picked.
		if (!mediaUris.isEmpty()) {
			final Uri[] mediaUris0 = mediaUris.toArray(new Uri[0]);
			uriPermission.takePermissions(1, mediaUris0);
			addAttachmentsSafely(mediaUris0);
		}
		viewManager.onAttachmentPickerClosed();
	}

	public void onAddAttachmentFileClick() {
		// The picker and timer start here only when permission is already granted. After a later
		// grant, onRequestPermissionsResult opens the picker without starting the timer.
		if (fragment.isAdded() && Utils.requestStoragePermission(fragment.getHostActivity(), 27)) {
			UtilsUI.openFilePicker(fragment.getHostActivity(), 333);
			timeStats.setLockState(Stats.Events.draftEditScreenName(draftEditContext), true);
			timeStats.startTimer("a_wybor_zalacznikow_emaila");
		}
	}

	public void onAddAttachmentImageClick() {
		if (fragment.isAdded() && Utils.requestStoragePermission(fragment.getHostActivity(), 26)) {
			pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build());
			timeStats.setLockState(Stats.Events.draftEditScreenName(draftEditContext), true);
			timeStats.startTimer("a_wybor_zalacznikow_emaila");
		}
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
		// Request code 8 carries the save dialog's answer, where RESULT_OK means save, and it
		// returns before the picker-closed call. Any other result with a data URI is treated as a
		// picked file.
		if (requestCode == 8) {
			onSaveDialogResult(Activity.RESULT_OK == resultCode);
			return;
		} else if (result != null && result.getData() != null) {
			final Uri uri = result.getData();
			uriPermission.takePermissions(1, new Uri[]{uri});
			addAttachmentsSafely(uri);
		}
		viewManager.onAttachmentPickerClosed();
	}

	public void onBlockedDialogConfirm() {
		if (connection.isConnected()) {
			viewManager.confirmBlockedSend();
		} else {
			viewManager.showNoConnectionDialog();
		}
	}

	public final void onSaveDialogResult(boolean save) {
		// The answer is recorded even when it is false. Only true goes on to saving and closing.
		this.composerListener.setConfirmed(save);
		if (save) {
			saveDraftAndClose();
		}
	}

	@Override
	public void onAttachmentAdded(final IAttachment attachment) {
		// The attachment joins the draft either way. The toast only warns that the device is
		// offline.
		this.composerListener.addAttachment(attachment);
		if (!connection.isConnected()) {
			UtilsUI.showToast(R.string.no_connection);
		}
	}

	@Override
	public void onWrongAttachmentsSize() {
		this.viewManager.showAttachmentsTooLargeError();
	}

	@Override
	public void onWrongAttachmentsCount() {
		this.viewManager.showSendError(3);
	}

	@JavascriptInterface
	public void onQuoteMessage(final String quote) {
		if (quote != null) {
			this.composerListener.setQuote(quote);
		}
	}

	@Override
	public void onAttachmentDeleted(final IAttachment iAttachment) {
		this.composerListener.removeAttachment(iAttachment);
	}

	@Override
	public void onEmptyAttachment() {
		this.viewManager.showEmptyAttachmentError();
	}

	public final boolean attachmentCountWithinLimit() {
		// Adds the To, Bcc and Cc sizes. For example, 60 + 30 + 10 = 100 passes and 101 fails.
		// Unlike areRecipientsValid, an entry repeated across fields counts each time.
		return viewManager.getToRecipients().size() + viewManager.getBccRecipients().size() + viewManager.getCcRecipients().size() <= 100;
	}

	public DraftEditContext getDraftEditContext() {
		return draftEditContext;
	}

	public void updateAttachments(final List<IAttachment> iAttachmentList) {
		this.attachments.update(iAttachmentList);
	}

	public boolean isInitFailed() {
		return initFailed;
	}

	public void onWebViewTouched() {
		// The lock and flag allow only one loop. The Runnable reposts itself every 500 ms while
		// resumed, and once paused it stops and clears touchHandled so the next touch starts a new
		// loop.
		synchronized (this) {
			if (!touchHandled) {
				touchHandled = true;
				// Repeats every 500 ms until the composer is paused
				fragment.postOnHandlerDelayed(new Runnable() {

					@Override
					public void run() {
						if (paused) {
							touchHandled = false;
						} else {
							viewManager.updateWebView();
							fragment.postOnHandlerDelayed(this, 500);
						}
					}
				}, 500);
			}
		}
	}

	public final void addAttachmentsSafely(final Uri... uris) {
		try {
			// Any exception thrown while adding becomes a backend_error toast.
			addAttachments(uris);
		} catch (final Exception e) {
			UtilsUI.showToast(R.string.backend_error);
		}
	}

	public final void addAttachments(final Uri... uris) {
		// pendingUris is saved before the permission check, so if canAttach has to request code
		// 28, the grant handler can retry these same URIs.
		pendingUris = uris;
		if (canAttach()) {
			attachments.add(uris);
		}
	}

	public String getJsToUpdateQuoteMessage() {
		// The URL calls onQuoteMessage with the inner HTML of the element with id container, on an
		// object named by this class's simple name.
		return "javascript:" + this.getClass().getSimpleName() + ".onQuoteMessage(document.getElementById(\"container\").innerHTML)";
	}

	public final void trackEditStats() {
		// Commits the three timed edit events without a result. It runs on each pause and before
		// every send attempt.
		timeStats.commitEventWithoutResult("a_edycja_tresci_emaila");
		timeStats.commitEventWithoutResult("a_edycja_tematu_emaila");
		timeStats.commitEventWithoutResult("a_edycja_kontaktow_emaila");
	}

	public void setDraftModificationReferencePoint() {
		composerListener.setModificationReferencePoint();
	}

	public interface Factory {

		ComposerController create(FragmentMessage fragment);
	}
}
