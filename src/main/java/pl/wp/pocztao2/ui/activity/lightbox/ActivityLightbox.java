/*
 * Full-screen pager of attachments loaded from a conversation, message, contact or the user's
 * attachment list. onPreNavigationSetup inflates the views, reads the intent extras, registers
 * this activity as an event listener and fills subscribedEvents. onPostNavigationSetup wires the
 * buttons, hides the pager and requests the list from the attachments DAO. Every outgoing bundle
 * carries this instance's tag, and onEvent handles only bundles that contain it. A received list
 * is shown on the UI thread and the pager jumps to the initial position. Download and share send
 * the current attachment to the downloads DAO, and a downloaded file opens a share chooser only
 * when the share key was set. Item fragments report load results into pageStates, which drive a
 * throttled no-connection toast.
 */
package pl.wp.pocztao2.ui.activity.lightbox;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.UriCreationDelegate;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.databinding.ActivityLightboxBinding;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Show attachments in lightbox
 */
public class ActivityLightbox extends Hilt_ActivityLightbox
        implements View.OnClickListener, FragmentLightboxItem.IImageChangedListener, IEventListener {

    /**
     * These dependencies are assigned by ActivityLightbox_MembersInjector.
     */
    public IEventManager eventManager;
    public StatsService statsService;
    public TimeRelatedStatsService timeStatsService;
    public IAttachmentsDao attachmentsDao;
    public IDownloadsDao downloadsDao;

    /**
     * Picks the request variant in createLoadBundle; ATTACHMENT has no case of its own and falls
     * into the default branch.
     */
    public enum SourceType {
        CONVERSATION, ATTACHMENT, MESSAGE, CONTACT
    }

    // state objects
    public SourceType sourceType;
    /**
     * Of these three ids, createLoadBundle reads only the one that matches sourceType.
     */
    public String conversationLocalId;
    public String messageLocalId;
    public String senderEmail;

    public ViewPager viewPager;
    public ProgressWheel progressWheel;
    public TextView titleView;
    public ImageButton backButton;
    public ImageButton shareButton;
    public ImageButton downloadButton;
    public View overlayView;
    /**
     * Stays null until a non-empty list arrives; updateTitle and startAttachmentAction check for
     * that, while LightboxAdapter reads it directly.
     */
    public List<Attachment> attachments;

    public int initialPosition;
    /**
     * The instance's toString() is put as a key into every outgoing bundle so that onEvent can
     * pick out responses to this activity's own requests.
     */
    public final String tag = toString();
    /**
     * Starts at 0, so the first failure always shows the toast.
     */
    public long lastConnectionErrorTime;
    /**
     * Maps a page index to whether its image loaded. A missing entry means no report has arrived
     * yet, and onPageSelected then shows nothing.
     */
    public final Map<Integer, Boolean> pageStates = new ArrayMap<>();
    /**
     * While false, the next page selection is not counted as a page view; onPageSelected then sets
     * it to true.
     */
    public boolean pageViewTracked;
    public final Set<Enum> subscribedEvents = new HashSet<>();

    /**
     * Sizes the overlay to the status-bar height and makes the system bars translucent, so that
     * the overlay fills the area behind the status bar.
     */
    public final void showOverlay() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlayView.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        overlayView.setLayoutParams(params);
        overlayView.setVisibility(View.VISIBLE);
        Utils.setTranslucentSystemBars(this);
    }

    public final void setupPageChangeListener() {
        // Kept invisible until onAttachmentsLoaded has set the adapter and the starting page.
        viewPager.setVisibility(View.INVISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With initialPosition 2, the setCurrentItem(2) call in onAttachmentsLoaded
                // arrives here while the flag is false, so only later swipes count. With
                // initialPosition 0 the flag starts true instead.
                if (pageViewTracked) {
                    // Closes the timer for the previous page, restarts it for the new one and logs
                    // a dot event.
                    timeStatsService.commitEventWithoutResult("v_Lightbox_podglad_zdjec");
                    timeStatsService.startTimer("v_Lightbox_podglad_zdjec");
                    statsService.logDotEvent("Lightbox_podglad_zdjec");
                }
                updateTitle(position);
                pageViewTracked = true;
                // Only an explicit false shows the message; true or a missing entry (null) do not.
                Boolean state = pageStates.get(position);
                if (state != null && !state) {
                    showNoConnectionMessage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showNoConnectionMessage() {
        final long now = System.currentTimeMillis();
        // Throttles the toast to one per 5000 ms, for example failures at 0 s and 3 s give one
        // toast and a failure at 6 s gives a second.
        if ((now - lastConnectionErrorTime) > 5000) {
            UtilsUI.showToast(R.string.no_connection);
            lastConnectionErrorTime = now;
        }
    }

    public final void loadAttachments() {
        // With no source type no request is sent, so the progress wheel stays and the pager
        // remains invisible.
        if (sourceType != null) {
            DataBundle bundle = createLoadBundle(sourceType);
            attachmentsDao.request(bundle);
        }
    }

    @Override
    public void onEvent(Enum event, DataBundle data) {
        if (data.contains(tag)) {
            if (event == IDownloadsDao.Events.DATA_RESPONSE) {
                onFileDownloaded(data);

            } else if (event == IAttachmentsDao.Events.USER_ATTACHMENTS_LIST
                    || event == IAttachmentsDao.Events.CONVERSATION_ATTACHMENTS_LIST
                    || event == IAttachmentsDao.Events.CONTACT_ATTACHMENTS_LIST
                    || event == IAttachmentsDao.Events.MESSAGE_ATTACHMENTS_LIST) {
                onAttachmentsListReceived(data);

            } else if (event == IDownloadsDao.Events.ON_ERROR
                    || event == IAttachmentsDao.Events.ON_ERROR) {
                // Both error events are expected to carry an Exception as the payload.
                UtilsUI.showError((Exception) data.getPayload(), this, true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lightbox;
    }

    @Override
    public void onPreNavigationSetup() {
        eventManager.registerListener(this);
        ActivityLightboxBinding binding = ActivityLightboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.activityLightboxPager;
        progressWheel = binding.activityLightboxProgress;
        titleView = binding.activityLightboxTextTitle;
        backButton = binding.activityLightboxButtonBack;
        shareButton = binding.activityLightboxButtonShare;
        downloadButton = binding.activityLightboxButtonDownload;
        overlayView = binding.activityLightboxStatusBar;
        readIntentExtras();
        pageViewTracked = (initialPosition == 0); // only measure page views that are due to a swipe gesture
        showOverlay();
        registerEvents();
    }

    @Override
    public void onPostNavigationSetup() {
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        setupPageChangeListener();
        loadAttachments();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UtilsTransitions.applyFadeTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_lightbox_button_back:
                onBackPressed();
                break;

            case R.id.activity_lightbox_button_download:
                // Request code 29 stands for download and 25 for share; onRequestPermissionsResult
                // maps the same codes back to the matching action.
                if (Utils.requestStoragePermission(this, 29)) {
                    startAttachmentAction(false);
                }
                break;

            case R.id.activity_lightbox_button_share:
                if (Utils.requestStoragePermission(this, 25)) {
                    startAttachmentAction(true);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Commits the running page-view timer before pausing; onResume starts a new one.
        timeStatsService.commitEventWithoutResult("v_Lightbox_podglad_zdjec");
        super.onPause();
        // The listener is unregistered here and registered again in onResume.
        eventManager.unregisterListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and an empty or denied result shows the
        // permission error toast whatever the request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 25) {
                startAttachmentAction(true);
            } else if (requestCode == 29) {
                startAttachmentAction(false);
            }
        } else {
            UtilsUI.showToast(R.string.attachment_download_permission_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timeStatsService.startTimer("v_Lightbox_podglad_zdjec");
        statsService.logDotEvent("Lightbox_podglad_zdjec");
        eventManager.registerListener(this);
    }

    /**
     * The pair of file path and name becomes the download bundle's payload.
     */
    public final Pair<String, String> createAttachmentPair(Attachment a) {
        String urlPath = a.acquireAttachmentFilePath();
        return new Pair<>(urlPath, a.getName());
    }

    /**
     * Each bundle carries the tag, a persistence key and an attachmentRequestKey: 4 for
     * conversation, 3 for contact, 5 for message and 2 otherwise. It also carries the id or email
     * that the chosen source needs.
     */
    public final DataBundle createLoadBundle(SourceType type) {
        DataBundle data = new DataBundle();
        data.putKey(tag);
        data.putKey("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
        switch (type) {
            case CONVERSATION:
                data.put("attachmentRequestKey", 4);
                data.put("conversationId", conversationLocalId);
                break;
            case CONTACT:
                data.put("attachmentRequestKey", 3);
                data.put("senderEmail", senderEmail);
                break;
            case MESSAGE:
                data.put("attachmentRequestKey", 5);
                data.put("messageId", messageLocalId);
                break;
            default:
                data.put("attachmentRequestKey", 2);
        }
        return data;
    }

    public final DataBundle createDownloadBundle() {
        // Uses the pager's current page as the index into attachments.
        Attachment attachment = attachments.get(viewPager.getCurrentItem());
        return new DataBundle()
                .setPayload(createAttachmentPair(attachment))
                .putKey(tag)
                .put("attachment", attachment);
    }

    public final Intent createShareIntent(File file) {
        Uri fileUri = new UriCreationDelegate().createUri(getApplicationContext(), file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // A generic MIME type is set together with EXTRA_STREAM, so the chooser offers apps that
        // accept any file.
        shareIntent.setType("*/*");
        return shareIntent;
    }

    public final void readIntentExtras() {
        // A missing extra gives a null type, and loadAttachments then sends no request.
        sourceType = (SourceType) getIntent().getSerializableExtra("BUNDLE_TYPE");
        conversationLocalId = getIntent().getStringExtra("BUNDLE_CONVERSATION_LOCAL_ID");
        messageLocalId = getIntent().getStringExtra("BUNDLE_MESSAGE_LOCAL_ID");
        senderEmail = getIntent().getStringExtra("TAG_BUNDLE_SENDER_EMAIL");
        // Defaults to page 0 when the extra is absent.
        initialPosition = getIntent().getIntExtra("TAG_CONVERSATION_POSITION_PHOTO", 0);
    }

    @Override
    public Set<Enum> getEventTypes() {
        return subscribedEvents;
    }

    public final void onAttachmentsLoaded(final AttachmentsRequest data) {
        attachments = data.getData();
        progressWheel.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new LightboxAdapter(getSupportFragmentManager()));
        // The title is set directly because selecting page 0 on a fresh adapter may not reach
        // onPageSelected.
        viewPager.setCurrentItem(initialPosition);
        updateTitle(initialPosition);
    }

    @Override
    public void onImageChanged(int position, boolean loaded) {
        // Stored even when the page is not on screen, so that selecting it later can show the
        // message from pageStates.
        pageStates.put(position, loaded);
        // If the currently shown image failed to load, show the no-connection message.
        if (viewPager != null && viewPager.getCurrentItem() == position && !loaded) {
            showNoConnectionMessage();
        }
    }

    public final void onAttachmentsListReceived(DataBundle data) {
        final AttachmentsRequest request = (AttachmentsRequest) data.getPayload();
        // A null request or an empty list is ignored, and the progress wheel stays visible.
        if (request != null && Utils.isCollectionNotEmpty(request.getData())) {
            // Posted to the UI thread because onAttachmentsLoaded changes views.
            runOnUiThread(() -> onAttachmentsLoaded(request));
        }
    }

    /**
     * Invoked when an attachment is successfully downloaded
     *
     * @param data the data bundle
     */
    public final void onFileDownloaded(final DataBundle data) {
        File file = (File) data.getPayload();
        // For a plain download the share key is absent, so nothing happens here after the file
        // arrives.
        if (file != null && data.contains("ActivityLightbox.SHARE_AFTER_DOWNLOAD")) {
            startActivity(Intent.createChooser(
                    createShareIntent(file),
                    getString(R.string.lightbox_share_file_title)));
        }
    }

    public final void startAttachmentAction(boolean shareAfterDownload) {
        if (attachments != null) {
            DataBundle bundle = createDownloadBundle();
            if (shareAfterDownload) {
                bundle.putKey("ActivityLightbox.SHARE_AFTER_DOWNLOAD");
            } else {
                // Share and download bundles differ only in this key: the share key for sharing,
                // the web-service key for a plain download.
                bundle.putKey("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao");
            }
            downloadsDao.request(bundle);
        } else {
            ScriptoriumExtensions.logThrowable(new NullPointerException("Attachment is null!"));
        }
    }

    public void updateTitle(int position) {
        // Bounds check: with 3 attachments, positions 0 to 2 update the title and 3 or -1 leave it
        // unchanged.
        if (attachments != null && attachments.size() > position && position > -1) {
            titleView.setText(attachments.get(position).getName());
        }
    }

    public final void registerEvents() {
        // These are the events that onEvent tells apart; getEventTypes returns this same set.
        subscribedEvents.add(IDownloadsDao.Events.DATA_RESPONSE);
        subscribedEvents.add(IDownloadsDao.Events.ON_ERROR);
        subscribedEvents.add(IAttachmentsDao.Events.USER_ATTACHMENTS_LIST);
        subscribedEvents.add(IAttachmentsDao.Events.CONVERSATION_ATTACHMENTS_LIST);
        subscribedEvents.add(IAttachmentsDao.Events.MESSAGE_ATTACHMENTS_LIST);
        subscribedEvents.add(IAttachmentsDao.Events.CONTACT_ATTACHMENTS_LIST);
        subscribedEvents.add(IAttachmentsDao.Events.ON_ERROR);
    }

    /**
     * FragmentStatePagerAdapter creates a page fragment per attachment. The count is read from
     * attachments each time, and each fragment receives this activity as its IImageChangedListener
     * so it can report through onImageChanged.
     */
    public final class LightboxAdapter extends FragmentStatePagerAdapter {

        public LightboxAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return attachments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentLightboxItem.newInstance(attachments.get(position), position,
                    ActivityLightbox.this);
        }
    }
}
