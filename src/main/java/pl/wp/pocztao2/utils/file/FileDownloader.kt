/*
 * Downloads an attachment and delivers the file as an Observable. The observe block fills the data
 * bundle with the attachment's path and name, then hands the same bundle to the downloads dao. The
 * two overrides return the dao's DATA_RESPONSE and ON_ERROR events to the base class.
 */
package pl.wp.pocztao2.utils.file

import io.reactivex.Observable

import java.io.File

import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.utils.rx.EventManagerObservable

class FileDownloader(private val downloadsDao: IDownloadsDao) : EventManagerObservable<File>() {

    override fun getSuccessEvent() = IDownloadsDao.Events.DATA_RESPONSE

    override fun getErrorEvent() = IDownloadsDao.Events.ON_ERROR

    fun downloadAttachment(attachment: Attachment): Observable<File> = observe {
        setDownloadPairOfUrlAndNameInto(it, attachment)
        downloadsDao.request(it)
    }

    private fun setDownloadPairOfUrlAndNameInto(dataBundle: DataBundle, attachment: Attachment) {
        // A null fileUrl gives a null path.
        val pair = Pair(attachment.acquireAttachmentFilePath(), attachment.name)
        // The bundle receives an androidx.core.util.Pair built from the Kotlin pair's two values.
        dataBundle.setData(androidx.core.util.Pair(pair.first, pair.second))
    }
}
