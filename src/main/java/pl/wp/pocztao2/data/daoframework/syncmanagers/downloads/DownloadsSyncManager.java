/*
 * Downloads a mail attachment into a local file and reports the result through the event manager.
 * fetchFromWebService reads an attachment id and file name from the bundle payload and either
 * reuses an existing file or streams the download into it. After a download it registers the file
 * with the persistence manager, dispatches DATA_RESPONSE with the file and triggers a media scan.
 * Progress and completion notifications share one tag and id, so the completion notice replaces
 * the progress one, and the catch cancels it on failure. Errors take the retryable path of the
 * base class, so a session refresh repeats the download.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.downloads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.UriCreationDelegate;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.IDownloadsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.push.notifications.AreNotificationsAllowed;
import pl.wp.pocztao2.push.notifications.channels.Channel;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry;
import pl.wp.pocztao2.utils.NotificationIDGenerator;

/**
 * Client responsible for request handling and communication with {@link ApiManager}
 */
public class DownloadsSyncManager extends ASyncManager implements IDownloadsSyncManager
{
    /**
     * Resolves target files and records which attachment was saved under which file name.
     */
    public IDownloadsPersistenceManager persistenceManager;
    public NotificationChannelRegistry channelRegistry;
    public NotificationManager notificationManager;
    /**
     * Gates both notifications on the downloads channel being allowed.
     */
    public AreNotificationsAllowed notificationsAllowed;

    public DownloadsSyncManager(IDownloadsPersistenceManager persistenceManager,
                                NotificationChannelRegistry channelRegistry,
                                AreNotificationsAllowed notificationsAllowed,
                                NotificationManager notificationManager,
                                ApiManager apiManager,
                                IEventManager eventManager,
                                Connection connection,
                                SessionManager sessionManager)
    {
        super(apiManager, eventManager, connection, sessionManager);
        this.persistenceManager = persistenceManager;
        this.channelRegistry = channelRegistry;
        this.notificationsAllowed = notificationsAllowed;
        this.notificationManager = notificationManager;
    }

    @Override
    public Enum errorEvent()
    {
        // Failures from this manager, including those after a session refresh, are dispatched as
        // the downloads error event.
        return IDownloadsDao.Events.ON_ERROR;
    }

    @Override
    public void fetchFromWebService(DataBundle inputBundle)
    {
        // Being offline is reported straight away as a retryable NoConnectionException, before a
        // notification id is taken.
        if (!connection.isConnected())
        {
            handleErrorRetryable(new NoConnectionException(), inputBundle);

            return;
        }

        // Taken before the try so that the catch can cancel the same notification the progress
        // step may have posted.
        NotificationIDGenerator notificationIDGenerator = NotificationIDGenerator.getInstance();
        final int id = notificationIDGenerator.generateId();
        final String tag = notificationIDGenerator.getTag();

        OutputStream outputStream = null;
        InputStream inputStream = null;
        try
        {

            File file;
            String attachmentId;
            String fileName;

            // Also throws NoConnectionException if the connection dropped, and the catch reports
            // it. When the bundle asks for persistence only, nothing is done at all.
            if (shouldFetchFromWebService(inputBundle))
            {
                // The payload must be a pair of attachment id and file name. A null payload ends
                // the call without any event or notification.
                Pair<String, String> data = (Pair<String, String>) inputBundle.getPayload();

                if (data == null)
                {
                    return;
                }

                attachmentId = data.first;
                fileName = data.second;

                file = persistenceManager.resolveDownloadFile(attachmentId, fileName);
                // An already downloaded file is not fetched again. It is announced only when the
                // web-only flag is set; otherwise the call ends silently.
                if (file.exists())
                {
                    if (inputBundle.contains("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao"))
                    {
                        showCompleteNotification(ApplicationPoczta.getContext(), tag, id, fileName, file);

                        eventManager.dispatchEvent(IDownloadsDao.Events.DATA_RESPONSE, new DataBundle(inputBundle).setPayload(file));
                    }
                }
                else
                {
                    showProgressNotification(ApplicationPoczta.getContext(), tag, id, fileName);

                    inputStream = apiManager.downloadAttachment(attachmentId);

                    if (inputStream != null)
                    {
                        outputStream = new FileOutputStream(file);

                        // Copies in 4096-byte chunks until read returns -1, writing only the bytes
                        // actually read so the last partial chunk is not padded.
                        byte[] buffer = new byte[4096];

                        try
                        {
                            int read;
                            while ((read = inputStream.read(buffer)) != -1)
                            {
                                outputStream.write(buffer, 0, read);
                            }

                            outputStream.flush();
                        }
                        catch (IOException e)
                        {
                            // A failed copy deletes the partial file so a later call does not
                            // treat it as already downloaded, then rethrows to the outer catch.
                            file.delete();
                            throw e;
                        }
                        inputStream.close();

                        // Recorded only after the full copy has succeeded. Listeners get the file
                        // before the completion notice and the media scan.
                        persistenceManager.saveFileRegister(attachmentId, file.getName());

                        eventManager.dispatchEvent(IDownloadsDao.Events.DATA_RESPONSE, new DataBundle(inputBundle).setPayload(file));
                        showCompleteNotification(ApplicationPoczta.getContext(), tag, id, fileName, file);

                        scanMediaFile(file);
                    }
                    else
                    {
                        // Handled like any other failure: the outer catch cancels the progress
                        // notice and reports the exception.
                        throw new IllegalArgumentException("Api returned null inputStream");
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Cancelling here keeps a failed download from leaving an ongoing notice.
            // DataNotModified and DataNotExpired exceptions rethrown by handleException leave this
            // method after the finally block runs.
            if (notificationManager != null)
            {
                notificationManager.cancel(tag, id);
            }

            handleErrorRetryable(e, inputBundle);
        }
        finally
        {
            // Failures while closing are only printed, so they never replace a result that was
            // already reported.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses an indeterminate bar (max 0, indeterminate true) and the ongoing flag, so the notice
     * stays until the completion notice replaces it or it is cancelled.
     */
    public static Notification createProgressNotification(Context context, CharSequence fileName)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "POCZTA_DOWNLOADS_NOTIFICATION_ID");
        builder.setContentTitle(context.getString(R.string.download_in_progress))
                .setContentText(fileName)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .setProgress(0, 0, true);

        return builder.build();
    }

    public final Notification createCompleteNotification(Context context, CharSequence fileName, File file)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "POCZTA_DOWNLOADS_NOTIFICATION_ID");
        builder.setContentTitle(context.getString(R.string.download_complete))
                .setContentText(fileName)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true);

        // Tapping opens the file only when a file with a parent directory is given; otherwise the
        // notice only dismisses itself on tap.
        if (file != null && file.getParentFile() != null)
        {
            Intent openFileIntent = createOpenFileIntent(context, file);

            // Using the file hash as request code keeps pending intents for different files apart,
            // and FLAG_UPDATE_CURRENT refreshes the intent when the same file completes again.
            builder.setContentIntent(
                    PendingIntent.getActivity(
                            context,
                            file.hashCode(),
                            openFileIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        return builder.build();
    }

    public static Intent createOpenFileIntent(Context context, File file)
    {
        // The grant flag gives the opening app temporary read access to this URI, and
        // setDataAndNormalize lowercases the URI scheme before setting it.
        Uri uri = new UriCreationDelegate().createUri(context,  file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndNormalize(uri);
        return intent;
    }

    public final void scanMediaFile(File file)
    {
        // Broadcasts the file URI to the media scanner so that media apps can index the newly
        // saved file.
        Uri contentUri = Uri.fromFile(file);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        ApplicationPoczta.getContext().sendBroadcast(mediaScanIntent);
    }

    public final void showCompleteNotification(Context context, String tag, int id, CharSequence fileName, File file)
    {
        // Nothing is shown when downloads notifications are not allowed. The channel is ensured
        // before notify so the notice has a channel to post to.
        if (notificationsAllowed.isAllowed(Channel.DOWNLOADS.getId()))
        {
            channelRegistry.ensureChannel(Channel.DOWNLOADS);

            final Notification notification = createCompleteNotification(context, fileName, file);
            notificationManager.notify(tag, id, notification);
        }
    }

    public final void showProgressNotification(Context context, String tag, int id, CharSequence fileName)
    {
        if (notificationsAllowed.isAllowed(Channel.DOWNLOADS.getId()))
        {
            channelRegistry.ensureChannel(Channel.DOWNLOADS);

            // A missing notification manager skips the progress notice here, with no error.
            if (notificationManager != null)
            {
                final Notification notification = createProgressNotification(context, fileName);
                notificationManager.notify(tag, id, notification);
            }
        }
    }

    @Override
    public void fetchFromPersistence(DataBundle inputBundle)
    {

    }
}
