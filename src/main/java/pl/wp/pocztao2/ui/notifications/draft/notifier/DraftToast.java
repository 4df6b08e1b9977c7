/*
 * Shows toasts about sending drafts, posting each one to the main thread through ThreadManager so
 * callers may invoke it from any thread. Fixed messages go through UtilsUI.showToast by resource
 * id. The multi-send message is a quantity string built from the success count and shown through
 * InfoToast.
 */
package pl.wp.pocztao2.ui.notifications.draft.notifier;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.resources.GetString;

public class DraftToast {

	public final ThreadManager threadManager;
	public final GetString getString;
	public final InfoToast infoToast;

	public DraftToast(final ThreadManager threadManager,
					  final GetString getString,
					  final InfoToast infoToast) {
		this.threadManager = threadManager;
		this.getString = getString;
		this.infoToast = infoToast;
	}

	public void notifyMultipleAsync(final int successAmount) {
		// The count is captured by the lambda, and notifyMultipleSent then runs on the main
		// thread.
		threadManager.postToMainThread(() -> notifyMultipleSent(successAmount));
	}

	public void showSendError() {
		showToast(R.string.draft_send_error);
	}

	public void showSendSuccessful() {
		showToast(R.string.draft_send_successful);
	}

	public void showSendSingle() {
		showToast(R.string.draft_send_single);
	}

	public void showNoConnectionSendLater() {
		showToast(R.string.composer_no_connection_send_later);
	}

	public final void notifyMultipleSent(final int successAmount) {
		// successAmount is passed as the quantity for draft_send_multiple, so the chosen text
		// depends on how many drafts were sent.
		final String successMessage = getString.getQuantityString(R.string.draft_send_multiple, successAmount);
		infoToast.showMessage(successMessage);
	}

	public final void showToast(final int resId) {
		// resId is captured by the lambda and the toast appears only when the main thread runs the
		// post.
		threadManager.postToMainThread(() -> UtilsUI.showToast(resId));
	}
}
