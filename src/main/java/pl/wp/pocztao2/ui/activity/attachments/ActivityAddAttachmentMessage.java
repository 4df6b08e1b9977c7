/*
 * Shows a grid of local media files for picking mail attachments, where the first two cells launch
 * the camera for a photo or a video. Tapping any other cell toggles its selection in the adapter
 * and refreshes the toolbar count, and the attachments field tracks the adapter's selected list. A
 * successful capture is taken as the newest local media file, selected, and the screen finishes at
 * once. finish() hands back only the LocalFile items as a parcelable list, but back navigation
 * clears the selection first, so in that case no result is set.
 */
package pl.wp.pocztao2.ui.activity.attachments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.UriCreationDelegate;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.viewpageradapter.AdapterHorizontalListView;

/**
 * Ekran podglądu i wybierania załączników
 */
public class ActivityAddAttachmentMessage extends ActivityBase {

    public Toolbar                  toolbar;
    public TextView                 titleText;
    public GridView                 gridView;
    public AdapterHorizontalListView horizontalAdapter;
    public TextView                 confirmText;
    /**
     * Current selection; null until something is selected or captured, and reset to null on back
     * press so finish() sets no result.
     */
    public List<IAttachment>        attachments;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_attachments_message;
    }

    /**
     * Keeps only LocalFile entries and drops other IAttachment types, so three selected items of
     * which one is not a LocalFile give a list of two; attachments must not be null here.
     */
    public final ArrayList<LocalFile> getLocalAttachments() {
        ArrayList<LocalFile> localFiles = new ArrayList<>(attachments.size());
        for (IAttachment attachment : attachments) {
            if (attachment instanceof LocalFile) {
                localFiles.add((LocalFile) attachment);
            }
        }
        return localFiles;
    }

    /**
     * With zero selected, the toolbar shows the default title and hides confirm; with 3 selected,
     * the title reads "3" and confirm becomes visible.
     */
    public void updateCount(int count) {
        if (count == 0) {
            titleText.setText(getResources().getText(R.string.composer_choose_attachment_title));
            confirmText.setVisibility(View.GONE);
        } else {
            titleText.setText(Integer.toString(count));
            confirmText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finish() {
        // RESULT_OK and the list under "result_attachments" are set only when something is
        // selected; otherwise the caller gets the activity's default result, which is cancelled.
        if (Utils.isNotEmpty(attachments)) {
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("result_attachments", getLocalAttachments());
            setResult(Activity.RESULT_OK, returnIntent);
        }
        super.finish();
    }

    @Override
    public void onPreNavigationSetup() {
        gridView = findViewById(R.id.grid);
        // If loading the media list throws, the error is logged and horizontalAdapter stays null,
        // so the grid is later given a null adapter.
        try {
            horizontalAdapter = new AdapterHorizontalListView(this, loadAttachments(), null, false);
        } catch (Throwable t) {
            ScriptoriumExtensions.logException(t, ActivityAddAttachmentMessage.this);
        }

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tvToolbarTitle);
        confirmText = findViewById(R.id.tvConfirm);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            toolbar.setNavigationIcon(R.drawable.icon_close);
            Utils.setStatusBarColor(this, R.color.edit_mode_statusbar_background);
        }
    }

    @Override
    public void onPostNavigationSetup() {
        gridView.setAdapter(horizontalAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Cell 0 starts a photo capture with request code 8 and cell 1 a video capture with
            // request code 88; onActivityResult maps the same codes to media types.
            if (position == 0) {
                final String dateTaken = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                final File filesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                final File imageFile = new File(filesDirectory, dateTaken + ".jpg");
                final Uri resultUri = new UriCreationDelegate().createUri(this, imageFile);
                if (!filesDirectory.exists()) {
                    filesDirectory.mkdir();
                }
                // The target path and the current gallery image count are written to user
                // preferences before the camera starts, so onActivityResult can read them back and
                // compare image counts.
                PrefsManager.User.putString("URI_PATH_TAG", resultUri.getPath());
                PrefsManager.User.putInt("IMAGES_COUNT_TAG", countGalleryImages());

                UtilsUI.startImageCapture(this, 8, resultUri);
            } else if (position == 1) {
                UtilsUI.startVideoCapture(this, 88);
            } else {
                final IAttachment item = (IAttachment) parent.getAdapter().getItem(position);
                final AdapterHorizontalListView adapterHorizontalListView = (AdapterHorizontalListView) parent.getAdapter();
                if (adapterHorizontalListView.isSelected(item)) {
                    // Deselection passes a flag telling whether the item's media type is 2, along
                    // with the item itself.
                    adapterHorizontalListView.deselect(item.acquireAttachmentMediaType() == 2, item);
                } else {
                    adapterHorizontalListView.select(item);
                }
                adapterHorizontalListView.notifyDataSetChanged();
                // After each toggle the grid is redrawn, the count is refreshed and the selection
                // is re-read from the adapter, so attachments follows the adapter's state.
                updateCount(adapterHorizontalListView.getSelectedCount());
                attachments = adapterHorizontalListView.getSelectedItems();
            }
        });

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        confirmText.setOnClickListener(view -> finish());
    }

    /**
     * Counts the rows in the external MediaStore images table, requesting only the _ID column
     * because only the row count is used.
     */
    public final int countGalleryImages() {
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {BaseColumns._ID};
        Cursor cursor = getContentResolver().query(imagesUri, projection, null, null, null);
        int numImages = cursor.getCount();
        cursor.close();
        return numImages;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Stays -1 when the request code is neither 8 nor 88; photo results become type 1 and
            // video results type 3.
            int newAttachmentMediaType = -1;
            if (requestCode == 8) {
                String resultFilePath = PrefsManager.User.getString("URI_PATH_TAG", "");
                int imagesCount = PrefsManager.User.getInt("IMAGES_COUNT_TAG", 0);
                // An empty stored path means no capture target was recorded, so the result is
                // dropped and an error toast is shown.
                if (resultFilePath.isEmpty()) {
                    UtilsUI.showToast(R.string.attachment_save_error);
                    return;
                }
                // If the gallery gained images since the capture began, for example 120 stored and
                // 121 now, the file at the stored path is deleted. If the count did not grow, the
                // stored path is inserted into MediaStore as a JPEG, and an insert failure aborts
                // with a toast.
                if (countGalleryImages() - imagesCount > 0) {
                    File file = new File(resultFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    ContentValues values = new ContentValues();

                    values.put(MediaStore.Images.Media.DATA, resultFilePath);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                    ContentResolver cr = getContentResolver();
                    try {
                        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        UtilsUI.showToast(R.string.attachment_save_error);
                        return;
                    }
                }

                newAttachmentMediaType = 1;
            } else if (requestCode == 88) {
                newAttachmentMediaType = 3;
            }
            // The newest local media file is treated as the captured item: it is selected in the
            // adapter, and the screen finishes to return the selection.
            LocalFile newAttachment = (LocalFile) UtilsUI.getLatestLocalMedia(this);
            newAttachment.setMediaType(newAttachmentMediaType);
            horizontalAdapter.select(newAttachment);
            horizontalAdapter.notifyDataSetChanged();
            attachments = horizontalAdapter.getSelectedItems();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the selection first makes the finish() reached through back navigation skip
        // setting a result.
        attachments = null;
        super.onBackPressed();
    }

    /**
     * Wraps the device's local media files in an IAttachment list for the adapter.
     */
    public List<IAttachment> loadAttachments() {
        List<LocalFile> localFiles = UtilsUI.getLocalMediaFiles(ActivityAddAttachmentMessage.this);
        List<IAttachment> attachments = new ArrayList<IAttachment>();
        attachments.addAll(localFiles);
        return attachments;
    }
}
