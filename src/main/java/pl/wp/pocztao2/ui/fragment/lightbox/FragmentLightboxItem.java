/*
 * Shows one attachment page of a lightbox. newInstance stores the attachment, its position and a
 * change listener in plain fields. For image attachments, setupViews loads the picture through
 * ImageLoader, keeps a progress wheel up until it finishes, and reports the outcome through
 * IImageChangedListener. For other attachments it inflates a CellAttachmentOpenExternal whose
 * button asks downloadsDao for the file. The answer returns as an event from eventManager that is
 * matched by eventTag, and the fragment listens only between onResume and onPause. A successful
 * download is opened with FileOpener, and a failure is passed to logoutService. The dependency
 * fields are filled through the Hilt base class.
 */
package pl.wp.pocztao2.ui.fragment.lightbox;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;

import io.reactivex.disposables.Disposable;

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
import pl.wp.pocztao2.extensions.view.ViewExtensionsKt;
import pl.wp.pocztao2.ui.cells.CellAttachmentOpenExternal;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.file.FileOpener;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.cells.IXdCell;

public class FragmentLightboxItem extends Hilt_FragmentLightboxItem implements IEventListener {

    public IDownloadsDao downloadsDao;

    public ImageLoader imageLoader;

    public LogoutService logoutService;

    public IEventManager eventManager;

    public Connection connection;

    /**
     * Stays -1 unless newInstance sets it. It is passed back unchanged in onImageChanged.
     */
    public int position = -1;
    /**
     * The fragment's toString() value. It is written into each download request and checked in
     * onEvent, so this fragment reacts only to bundles that carry it.
     */
    public final String eventTag = toString();

    public Attachment attachment;
    public IImageChangedListener imageChangedListener;
    public Disposable imageDisposable;
    /**
     * Set only in the non-image branch. hideProgress skips its work while this is null.
     */
    public View cellView;

    public static Attachment getAttachment(FragmentLightboxItem fragment) {
        return fragment.attachment;
    }

    public static FragmentLightboxItem newInstance(Attachment attachment, int position, IImageChangedListener imageChangedListener) {
        FragmentLightboxItem fragment = new FragmentLightboxItem();
        fragment.attachment = attachment;
        fragment.position = position;
        fragment.imageChangedListener = imageChangedListener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lightbox_item;
    }

    @Override
    public void setupViews(View view) {
        final ImageView lightboxImage = view.findViewById(R.id.fragment_lightbox_item_image);
        final ViewGroup lightboxWrapper = view.findViewById(R.id.fragment_lightbox_item_wrapper);
        final View progressWheel = view.findViewById(R.id.progress_wheel);

        // The attachment is held in a field and not in the arguments, so a fragment created
        // through the default constructor shows nothing.
        if (attachment == null) {
            return;
        }

        if (TextUtils.isEmpty(attachment.getMimeType()) || "*/*".equals(attachment.getMimeType())) {
            attachment.setMimeType(UtilsString.getMimeTypeFromName(attachment.getName()));
        }

        if (isImageAttachment()) {
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);

            final String urlImageSource;
            // The full file URL wins over the thumbnail. Example: with no file URL and a display
            // 1080 pixels wide, a thumbnail URL containing XxY is requested with 1080x0 in its
            // place.
            if (Utils.isNotNullOrEmpty(attachment.getFileUrl())) {
                urlImageSource = attachment.getFileUrl();
            } else if (Utils.isNotNullOrEmpty(attachment.getRawThumbnailUrl())) {
                // Podmiana parametru XxY na szerokość ekranu
                urlImageSource = attachment.getRawThumbnailUrl().replace("XxY", displaySize.x + "x0");
            } else {
                urlImageSource = "";
            }

            // The image stays invisible behind the wheel until onImageLoaded swaps them.
            ViewExtensionsKt.makeInvisible(lightboxImage);
            ViewExtensionsKt.show(progressWheel);

            // The subscription is kept so that onDestroy can dispose of it if the fragment goes
            // away before loading ends.
            imageDisposable = imageLoader.loadImage(
                    urlImageSource,
                    lightboxImage,
                    createImageParams(displaySize)
            ).subscribe(
                    () -> onImageLoaded(lightboxImage, progressWheel),
                    this::onImageError
            );
        } else {
            ViewExtensionsKt.makeInvisible(lightboxImage);
            IXdCell cell = new CellAttachmentOpenExternal(attachment);
            ViewExtensionsKt.show(lightboxWrapper);
            // The cell view is inflated without a parent, then added to the wrapper and remembered
            // for the progress toggling.
            View cellRootView = cell.createView(requireActivity().getLayoutInflater(), null, null);
            lightboxWrapper.addView(cellRootView);
            cellView = cellRootView;
            cellRootView.findViewById(R.id.open_attachment_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    if (getAttachment(FragmentLightboxItem.this) != null) {
                        // The download starts only when the permission helper returns true.
                        // Otherwise this click does nothing more.
                        if (Utils.requestStoragePermission(requireActivity(), 24)) {
                            downloadAttachment(cellRootView);
                        }
                    } else {
                        ScriptoriumExtensions.logThrowableWithTag(new Exception("attachment is null!"), this);
                    }
                }
            });
        }
    }

    /**
     * Targets the full display size with center-fit scaling.
     */
    public final ImageLoader.AdditionalParams createImageParams(Point displaySize) {
        return new ImageLoader.AdditionalParams(
                true,
                displaySize.x,
                displaySize.y,
                null,
                ImageLoader.Transformation.CENTER_FIT
        );
    }

    public final void onImageLoaded(ImageView lightboxImage, View progressWheel) {
        ViewExtensionsKt.show(lightboxImage);
        ViewExtensionsKt.makeInvisible(progressWheel);
        notifyImageChanged(true);
    }

    /**
     * Every error is logged, but the listener hears of a failure only when the connection reports
     * offline. With the connection up, no callback is sent.
     */
    public final void onImageError(Throwable throwable) {
        ScriptoriumExtensions.logThrowable(throwable);
        if (!connection.isConnected()) {
            notifyImageChanged(false);
        }
    }

    public final void notifyImageChanged(boolean loadingSuccess) {
        if (imageChangedListener != null) {
            imageChangedListener.onImageChanged(position, loadingSuccess);
        }
    }

    @Override
    public void onDestroy() {
        if (imageDisposable != null) {
            imageDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Requires both a usable URL and an image MIME type. Either one alone is not enough.
     */
    public final boolean isImageAttachment() {
        return attachment != null
                && (Utils.isNotNullOrEmpty(attachment.getRawThumbnailUrl())
                || Utils.isNotNullOrEmpty(attachment.getFileUrl()))
                && attachment.getMimeType() != null
                && attachment.getMimeType().contains("image");
    }

    /**
     * The payload pairs the local target path with the file name. The bundle is keyed with
     * eventTag and also carries the attachment. Nothing is requested without a file URL, even if a
     * thumbnail URL exists.
     */
    public void downloadAttachment(View cellView) {
        showProgress(requireActivity(), cellView);
        if (Utils.isNotNullOrEmpty(attachment.getFileUrl())) {
            DataBundle dataBundle = new DataBundle().setPayload(new Pair<>(attachment.acquireAttachmentFilePath(), attachment.getName()));
            dataBundle.putKey(eventTag);
            dataBundle.put("attachment", attachment);
            downloadsDao.request(dataBundle);
        } else {
            ScriptoriumExtensions.logThrowable(new NullPointerException("Attachment is null!"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means download answers that arrive while the fragment is paused are
        // not seen.
        eventManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventManager.registerListener(this);
    }

    /**
     * Builds a new set on each call, holding the two download events this fragment handles.
     */
    @Override
    public Set<Enum> getEventTypes() {
        final Set<Enum> set = new HashSet<>();
        set.add(IDownloadsDao.Events.DATA_RESPONSE);
        set.add(IDownloadsDao.Events.ON_ERROR);
        return set;
    }

    @Override
    public void onEvent(Enum anEnum, DataBundle dataBundle) {
        // Events from other fragments' downloads lack this eventTag and are ignored.
        if (dataBundle.contains(eventTag)) {
            if (anEnum == IDownloadsDao.Events.DATA_RESPONSE) {
                onDownloadResult(dataBundle, true);
            } else if (anEnum == IDownloadsDao.Events.ON_ERROR) {
                onDownloadResult(dataBundle, false);
            }
        }
    }

    /**
     * On success the payload is the downloaded File. On error it is cast to Exception. View and
     * activity work runs only while the fragment is added, but the error always reaches
     * logoutService.
     */
    private void onDownloadResult(DataBundle bundle, boolean success) {
        if (success) {
            File downloadedFile = (File) bundle.getPayload();
            if (isAdded()) {
                hideProgress(requireActivity(), cellView);
                new FileOpener().openFile(requireActivity(), downloadedFile, attachment.getMimeType());
            }
        } else {
            if (isAdded()) {
                hideProgress(requireActivity(), cellView);
            }
            logoutService.forceLogoutInFragment((Exception) bundle.getPayload(), this);
        }
    }

    /**
     * Posting to the main looper runs the visibility swap on the UI thread, whatever thread calls
     * this.
     */
    private static void showProgress(Context context, View cellView) {
        new Handler(context.getMainLooper()).post(() -> {
            cellView.findViewById(R.id.cell_attachment_wrapper).setVisibility(View.INVISIBLE);
            cellView.findViewById(R.id.progress_wheel).setVisibility(View.VISIBLE);
        });
    }

    /**
     * This is the mirror of showProgress. It does nothing when no attachment cell was created.
     */
    private static void hideProgress(Context context, View cellView) {
        if (cellView != null) {
            new Handler(context.getMainLooper()).post(() -> {
                cellView.findViewById(R.id.progress_wheel).setVisibility(View.INVISIBLE);
                cellView.findViewById(R.id.cell_attachment_wrapper).setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * Receives the page position and whether the image loaded. It is called only when a listener
     * was given to newInstance.
     */
    public interface IImageChangedListener {
        void onImageChanged(int position, boolean loadingSuccess);
    }

}
