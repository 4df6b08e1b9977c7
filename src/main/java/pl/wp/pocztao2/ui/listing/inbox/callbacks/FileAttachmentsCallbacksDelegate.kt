/*
 * Handles taps on attachments in the inbox listing. In selection mode a tap toggles the parent
 * item's selection. Otherwise it fills in a MIME type guessed from the file name, checks that a
 * download may start, and downloads the file on an IO thread. The downloaded file is then opened
 * on the main thread with that MIME type. bind must run before any click, because the fragment and
 * list-mode helper are lateinit and reading them earlier throws. The attachment's
 * isCurrentlyDownloading flag keeps a second tap from starting a parallel download of the same
 * attachment.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import pl.wp.pocztao2.commons.AndroidPermissions
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.extensions.view.makeGone
import pl.wp.pocztao2.extensions.view.makeVisible
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.listing.base.callbacks.FileAttachmentCallbacks
import pl.wp.pocztao2.utils.errors.ServerErrorHandler
import pl.wp.pocztao2.utils.file.FileDownloader
import pl.wp.pocztao2.utils.file.FileOpener
import pl.wp.pocztao2.utils.file.FileTypeExtractor

class FileAttachmentsCallbacksDelegate(
  private val mimeTypeMap: MimeTypeMap,
  private val fileDownloader: FileDownloader,
  private val androidPermissions: AndroidPermissions,
  private val fileOpener: FileOpener,
  private val errorHandler: ServerErrorHandler,
  private val connection: Connection,
  private val fileTypeExtractor: FileTypeExtractor) : FileAttachmentCallbacks {

  private lateinit var fragmentMainInbox: FragmentMainInboxV2
  private lateinit var listModeHelper: ListModeHelper

  /**
   * Download errors go to the server error handler together with the bound fragment, so bind must
   * already have run when one arrives.
   */
  private val handleServerError: (Throwable) -> Unit = { error: Throwable ->
    errorHandler.showError(error, fragmentMainInbox, true)
  }

  override fun onAttachmentClicked(
    attachment: Attachment,
    parent: IListingObject,
    downloadProgressBar: View?,
    downloadButton: View?
  ) {

    // In selection mode a click on an attachment selects its parent item instead of downloading
    if (listModeHelper.mode == ListModeHelper.LIST_MODE.MODE_SELECT) {
      fragmentMainInbox.toggleSelection(parent)
      return
    }

    if (attachment.mimeType == "*/*") {
      fileTypeExtractor.getFileExtension(attachment.name).let {
        attachment.mimeType = mimeTypeMap.getMimeTypeFromExtension(it) ?: "*/*"
      }
    }

    if (canDownload(attachment)) {
      // The flag is set before the download starts and is cleared in doFinally, whatever the
      // connection state.
      attachment.isCurrentlyDownloading = true

      // Offline, the spinner is not shown, but the download is still attempted and its error
      // reaches handleServerError.
      if (connection.isConnected) {
        downloadProgressBar?.makeVisible()
        downloadButton?.makeGone()
      }

      downloadAttachment(attachment, downloadProgressBar, downloadButton)
    }
  }

  /**
   * The checks short-circuit, so the permission check runs only for an attachment that has a URL
   * and is not already downloading.
   */
  private fun canDownload(attachment: Attachment) =
    !attachment.fileUrl.isNullOrBlank()
        && !attachment.isCurrentlyDownloading
        && hasStoragePermission()

  private fun downloadAttachment(attachment: Attachment, downloadProgressBar: View?, downloadButton: View?) {
    // doOnTerminate restores the button on success or error; doFinally also runs when the
    // subscription is disposed, so the busy flag is always released.
    val downloadAttachmentObservable = fileDownloader.downloadAttachment(attachment)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate {
          downloadProgressBar?.makeGone()
          downloadButton?.makeVisible()
        }
        .doFinally { attachment.isCurrentlyDownloading = false }

    // Captures the MIME type after the guess above, so the opener gets the resolved type.
    val downloadAction = showFile(attachment.mimeType)
    val disposable = downloadAttachmentObservable.subscribeBy(
      onError = handleServerError,
      onNext = downloadAction::invoke
    )

    // The download is disposed when the fragment stops.
    fragmentMainInbox.disposeOn(Lifecycle.Event.ON_STOP, disposable)
  }

  fun bind(fragmentMainInbox: FragmentMainInboxV2, listModeHelper: ListModeHelper) {
    this.fragmentMainInbox = fragmentMainInbox
    this.listModeHelper = listModeHelper
  }

  /**
   * Returns false when the fragment has no activity.
   */
  private fun hasStoragePermission(): Boolean =
    fragmentMainInbox.activity?.run {
      androidPermissions.checkOrRequestPermissions(
        this,
        21,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
    } ?: false

  /**
   * Each emitted file is opened with the fragment's current context.
   */
  private fun showFile(mimeType: String): (File) -> Unit =
    { file -> fileOpener.openFile(fragmentMainInbox.context, file, mimeType) }
}
