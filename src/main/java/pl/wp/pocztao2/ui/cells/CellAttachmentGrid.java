/*
 * Shows two attachments side by side in one grid row, and each slot is decided by its attachment's
 * raw thumbnail URL. A URL longer than one character loads the sized thumbnail into an image whose
 * click goes to the listener. A non-null URL of length zero or one gets an inline CellAttachment
 * card instead. A null attachment or null URL leaves the slot invisible. Clicking a card passes
 * images to the listener and otherwise asks the downloads DAO for the file. The cell registers
 * itself with the event manager just before that request, matches events by cellKey, unregisters
 * on the first matching result and then opens the file or shows the error.
 */
package pl.wp.pocztao2.ui.cells;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.file.FileOpener;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementGroup;

public class CellAttachmentGrid extends ACell implements IEventListener {

	/** Unique key. */
	public final String cellKey = toString();

	/** Left attachment. */
	public final Attachment leftAttachment;
	/** Right attachment. */
	public final Attachment rightAttachment;

	/**
	 * Receives onClick2 for thumbnail clicks and image cards. When it is null, thumbnail clicks
	 * are ignored and cards get no click handler at all, so no download can start from this cell.
	 */
	public final IGridCellClick clickListener;
	/**
	 * Used for the storage permission request, as the context whose main looper runs the progress
	 * helpers, and to open the downloaded file. When it is null, onDownloadResult skips all
	 * feedback.
	 */
	public final Activity activity;
	/**
	 * Read only at click time, to decide whether progress indicators are shown for that download.
	 */
	public final Connection connection;
	/**
	 * Delivers the download results; the cell listens only between a request and its first
	 * matching result.
	 */
	public final IEventManager eventManager;
	public final IDownloadsDao downloadsDao;

	/**
	 * Constructor
	 *
	 * @param leftAttachment attachment to assign to left thumbnail
	 * @param rightAttachment attachment to assign to right thumbnail
	 * @param clickListener listener of clicks on attachments
	 * @param activity activity
	 * @param downloadsDao attachment downloads dao.
	 * @param eventManager event manager
	 * @param imageLoadingService image loader
	 * @param connection network connection
	 */
	public CellAttachmentGrid(final Attachment leftAttachment, final Attachment rightAttachment,
							  final IGridCellClick clickListener, final Activity activity,
							  final IDownloadsDao downloadsDao, final IEventManager eventManager,
							  final ImageLoader imageLoadingService,
							  final Connection connection) {
		this.downloadsDao = downloadsDao;
		this.eventManager = eventManager;
		this.connection = connection;
		this.leftAttachment = leftAttachment;
		this.rightAttachment = rightAttachment;
		this.clickListener = clickListener;
		this.activity = activity;

		// A thumbnail URL counts only with more than one character. For example, "" and "x" fail
		// this test, while null fails the null check.
		if (leftAttachment != null && leftAttachment.getRawThumbnailUrl() != null
				&& leftAttachment.getRawThumbnailUrl().length() > 1) {
			addElements(
					new CellElementImage(R.id.cell_image_left, leftAttachment.generateSizedThumbnail(),
							imageLoadingService)
							.setProgressId(R.id.cell_image_left_progress)
							.setClickListener(v -> onLeftThumbnailClick(clickListener, v))
			);
			// Hides the card wrapper when elements are bound; bindCell also leaves it invisible
			// for URLs of this length.
			addElements(new CellElementGroup(R.id.cell_attachment_wrapper_left).setVisibility(View.INVISIBLE));
		} else {
			// With no usable thumbnail, the image gets an empty URL, which CellElementImage does
			// not load, and is hidden. Its progress view is hidden too, so no spinner sits on an
			// empty slot.
			addElements(new CellElementImage(R.id.cell_image_left, "", imageLoadingService).setVisibility(View.INVISIBLE));
			addElements(new CellElementGroup(R.id.cell_image_left_progress, View.INVISIBLE));
		}
		// Applies the same three-way rule to the right slot.
		if (rightAttachment != null && rightAttachment.getRawThumbnailUrl() != null
				&& rightAttachment.getRawThumbnailUrl().length() > 1) {
			addElements(
					new CellElementImage(R.id.cell_image_right, rightAttachment.generateSizedThumbnail(),
							imageLoadingService)
							.setProgressId(R.id.cell_image_right_progress)
							.setClickListener(v -> onRightThumbnailClick(clickListener, v))
			);
			addElements(new CellElementGroup(R.id.cell_attachment_wrapper_right).setVisibility(View.INVISIBLE));
		} else {
			addElements(new CellElementImage(R.id.cell_image_right, "", imageLoadingService).setVisibility(View.INVISIBLE));
			addElements(new CellElementGroup(R.id.cell_image_right_progress, View.INVISIBLE));
		}
	}

	@Override
	public int getType() {
		return R.layout.cell_attachment_grid;
	}

	@Override
	public View bindView(final View convertView, final LayoutInflater inflater, final IRefreshable data) {
		final View ret = super.bindView(convertView, inflater, data);
		// Both slots are rebuilt on every bind, so a recycled row either gets a fresh card or has
		// its wrapper hidden.
		bindCell(inflater, convertView, R.id.cell_attachment_wrapper_left, leftAttachment);
		bindCell(inflater, convertView, R.id.cell_attachment_wrapper_right, rightAttachment);
		return ret;
	}

	public final void bindCell(final LayoutInflater inflater, final View convertView, final int attachmentWrapperId, final Attachment attachment) {
		ViewGroup cellWarapper = (ViewGroup) convertView.findViewById(attachmentWrapperId);
		// Only a non-null URL of length 0 or 1 gets a card. A null attachment or a null URL takes
		// the else branch, so that slot shows neither card nor thumbnail.
		if (attachment != null && attachment.getRawThumbnailUrl() != null
				&& attachment.getRawThumbnailUrl().length() <= 1) {
			cellWarapper.setVisibility(View.VISIBLE);
			// Clearing first stops a recycled wrapper from stacking a new card on top of the
			// previous one.
			cellWarapper.removeAllViews();
			CellAttachment cellAttachment = new CellAttachment(attachment);
			// The card is inflated standalone, with no parent and no data, and then added to the
			// wrapper.
			View viewAttachment = cellAttachment.createView(inflater, null, null);
			// add click listener if such exists
			if (this.clickListener != null) {
				viewAttachment.setOnClickListener(v -> onAttachmentClick(
						attachment, cellWarapper, v));
			}
			cellWarapper.addView(viewAttachment);
		} else {
			// Slots that have a real thumbnail, or nothing at all, keep the card wrapper hidden.
			cellWarapper.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Reaction to click on given attachment
	 */
	public final void onAttachmentClick(final Attachment attachment,
								   final ViewGroup cellWarapper, final View v) {

		// A missing or wildcard MIME type is replaced by one derived from the file name. The
		// attachment is changed in place, so the check below and onDownloadResult both see the new
		// value.
		if (TextUtils.isEmpty(attachment.getMimeType())
				|| "*/*".equals(attachment.getMimeType())) {

			attachment.setMimeType(UtilsString.getMimeTypeFromName(attachment.getName()));
		}

		// IF CLICK LISTENER EXIST
		if (clickListener != null && attachment.getMimeType() != null && attachment.getMimeType().contains("image")) {
			// Images go straight to the listener; no permission request or download happens for
			// them.
			clickListener.onClick2(attachment);
		} else {

			// CHECK IF HAVE STORAGE PERMISSION
			if (Utils.requestStoragePermission(activity, 23)) {

				// SHOW PROGRESS
				boolean isConnection = connection.isConnected();

				// Indicators are shown only when online. The same flag goes into the bundle, so
				// the result handler resets only what was actually shown.
				if (isConnection) {
					// Hides the card wrapper and shows a progress view from its parent; see
					// showProgressHidingImage for the lookup order.
					showProgressHidingImage(activity, cellWarapper);
				}

				// The payload pairs the file's download path with the attachment name used for the
				// download.
				final DataBundle passedBundle = new DataBundle()
						.setPayload(new Pair<>(attachment.acquireAttachmentFilePath(),
								attachment.getName()));
				// The key ties this request to this cell, and onEvent ignores any event whose
				// bundle lacks it.
				passedBundle.putKey(cellKey);
				passedBundle.put("attachment", attachment);
				passedBundle.put("showIndicators", isConnection);
				// The wrapper travels in the bundle so the result handler restores the same slot
				// that showed progress.
				passedBundle.put("cellInboxView", cellWarapper);

				// The cell registers before requesting, so it is already listening whenever the
				// response arrives, even during the request call itself.
				eventManager.registerListener(this);
				downloadsDao.request(passedBundle);
			}

		}

	}

	/**
	 * Runs on the main looper. It hides the given wrapper, then shows the right progress view
	 * found through the wrapper's parent. It falls back to the left progress view only if that
	 * lookup throws, and logs the error if both fail.
	 */
	private static void showProgressHidingImage(final Context context, final View cellInboxView) {
		final Handler mHandler = new Handler(context.getMainLooper());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				cellInboxView.setVisibility(View.INVISIBLE);
				try {
					( (View) cellInboxView.getParent() ).findViewById(R.id.cell_image_right_progress).setVisibility(View.VISIBLE);
				} catch (NullPointerException ex) {
					try {
						( (View) cellInboxView.getParent() ).findViewById(R.id.cell_image_left_progress).setVisibility(View.VISIBLE);
					} catch (NullPointerException ex1) {
						ScriptoriumExtensions.logThrowableWithTag(ex1, this);
					}
				}
			}
		});
	}

	/**
	 * Inverse of showProgressHidingImage: it makes the wrapper visible again and hides a progress
	 * view, using the same right-then-left lookup.
	 */
	private static void showImageHidingProgress(final Context context, final View cellInboxView) {
		final Handler mHandler = new Handler(context.getMainLooper());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				cellInboxView.setVisibility(View.VISIBLE);
				try {
					( (View) cellInboxView.getParent() ).findViewById(R.id.cell_image_right_progress).setVisibility(View.INVISIBLE);
				} catch (NullPointerException ex) {
					try {
						( (View) cellInboxView.getParent() ).findViewById(R.id.cell_image_left_progress).setVisibility(View.INVISIBLE);
					} catch (NullPointerException ex1) {
						ScriptoriumExtensions.logThrowableWithTag(ex1, this);
					}
				}
			}
		});
	}

	/**
	 * Reads back the values stored by onAttachmentClick. The payload is a File on success and an
	 * Exception on error, so each cast depends on which event triggered the call.
	 */
	private void onDownloadResult(DataBundle data, boolean isCorrect) {
		boolean showIndicators = (Boolean) data.get("showIndicators");
		ViewGroup cellInboxView = (ViewGroup) data.get("cellInboxView");

		if (isCorrect) {
			Attachment attachment = (Attachment) data.get("attachment");
			File thumbnail = (File) data.getPayload();

			// Without an activity, neither the progress reset nor the file opening happens.
			if (activity != null) {
				// hide progress
				if (showIndicators) {
					CellAttachmentGrid.showImageHidingProgress(activity, cellInboxView);
				}

				// open downloaded file
				FileOpener fo = new FileOpener();
				// Opens the file using the MIME type, which may have been filled in from the name
				// during the click.
				fo.openFile(activity, thumbnail, attachment.getMimeType());
			}
		} else {
			if (activity != null) {
				// hide progress
				if (showIndicators) {
					CellAttachmentGrid.showImageHidingProgress(activity, cellInboxView);
				}

				final Exception ex = (Exception) data.getPayload();
				UtilsUI.showError(ex, activity, true);
			}
		}
	}


	@Override
	public void onEvent(final Enum event, final DataBundle data) {
		// Downloads started by other cells raise the same event types; the key check keeps this
		// cell from reacting to them.
		if (!data.contains(cellKey)) {
			return;
		}

		if (event == IDownloadsDao.Events.DATA_RESPONSE) {
			// Unregistering before handling means each request produces at most one reaction from
			// this cell.
			eventManager.unregisterListener(this);
			onDownloadResult(data, true);
		} else if (event == IDownloadsDao.Events.ON_ERROR) {
			eventManager.unregisterListener(this);
			onDownloadResult(data, false);
		}
	}

	@Override
	public Set<Enum> getEventTypes() {
		// Subscribes to the only two events that end a request: success and error.
		final Set<Enum> mEvents = new HashSet<>();
		mEvents.add(IDownloadsDao.Events.DATA_RESPONSE);
		mEvents.add(IDownloadsDao.Events.ON_ERROR);
		return mEvents;
	}

	/**
	 * Reaction for click on left thumbnail
	 */
	public final void onLeftThumbnailClick(IGridCellClick clickListener, View v) {
		// A thumbnail click passes the slot's attachment to the listener; the clicked view is not
		// used.
		if (clickListener != null) {
			clickListener.onClick2(leftAttachment);
		}
	}

	/**
	 * Reaction for click on right thumbnail
	 */
	public final void onRightThumbnailClick(IGridCellClick clickListener, View v) {
		if (clickListener != null) {
			clickListener.onClick2(rightAttachment);
		}
	}

	public static interface IGridCellClick {
		/**
		 * Called when user clicks on given attachment
		 */
		public void onClick2(Object item);
	}
}
