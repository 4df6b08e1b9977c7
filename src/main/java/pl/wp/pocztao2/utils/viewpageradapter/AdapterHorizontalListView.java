/*
 * Supplies views for a list of attachments in one of two modes fixed at construction. Composer
 * mode shows removable attachments with upload progress. Gallery mode puts two button cells in
 * front and tracks the user's selection. getView builds a row, picks a thumbnail source, starts an
 * asynchronous image load tied to the row's detachment, then sets the selection, video and
 * progress indicators. A row's remove button tells the listener, then drops the item and
 * refreshes. sortByCreationOrder runs at construction and on every setAttachments, but reorders
 * only in composer mode.
 */
package pl.wp.pocztao2.utils.viewpageradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile;
import pl.wp.pocztao2.extensions.view.ViewExtensionsKt;
import pl.wp.pocztao2.ui.cells.CellAttachment;
import pl.wp.pocztao2.utils.HiltWrapper_UtilsUI_UiUtilsEntryPoint;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.cells.IXdCell;

public class AdapterHorizontalListView extends BaseAdapter {

    public final ImageLoader imageLoader;
    public final Context context;
    public final LayoutInflater inflater;
    public final IAttachmentDeletedListener deletedListener;
    public final boolean isComposer;
    /**
     * Holds only the most recent load, because every getView call overwrites it; each load is also
     * tied to its own row's detachment, which is what cancels it.
     */
    public Disposable imageLoadDisposable;

    /**
     * The caller's list is kept as is, not copied, so the gallery placeholders added in the
     * constructor and the removals in removeAttachment change the caller's list as well.
     */
    public List<IAttachment> attachments;
    // dotyczy tylko galerii
    public List<IAttachment> selectedAttachments;

    public AdapterHorizontalListView(ImageLoader imageLoader,
                                     Context context,
                                     List<IAttachment> attachments,
                                     IAttachmentDeletedListener deletedListener,
                                     boolean isComposer) {
        this.imageLoader = imageLoader;
        this.isComposer = isComposer;
        this.attachments = attachments;
        // isComposer is assigned above because sortByCreationOrder reads it. Sorting runs before
        // the placeholders are inserted, but in gallery mode it returns at once anyway.
        sortByCreationOrder();
        if (!isComposer) {
            // The two inserts at index 0 end with the gallery button at position 0 and the video
            // item at position 1, so real attachments start at position 2.
            this.attachments.add(0, LocalFile.makeEmptyLocalFile()); // fake content for film icon in gallery
            this.attachments.add(0, LocalFile.makeEmptyLocalFile()); // fake content for the default gallery button
            selectedAttachments = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.deletedListener = deletedListener;
    }

    /**
     * For screens outside the injected graph: the app's image loader is taken from its component.
     */
    public AdapterHorizontalListView(Context context,
                                     List<IAttachment> attachments,
                                     IAttachmentDeletedListener deletedListener,
                                     boolean isComposer) {
        // Reaches the image loader through the application of the given context, then delegates to
        // the main constructor.
        this(EntryPointAccessors.fromApplication(context, HiltWrapper_UtilsUI_UiUtilsEntryPoint.class).imageLoader(),
                context, attachments, deletedListener, isComposer);
    }

    // The gallery's selection, in the order the user picked.

    public boolean isSelected(IAttachment attachment) {
        return selectedAttachments.contains(attachment);
    }

    /**
     * Ignoring duplicates keeps each attachment at most once, and entries stay in the order they
     * were picked.
     */
    public void select(IAttachment attachment) {
        if (!selectedAttachments.contains(attachment)) {
            selectedAttachments.add(attachment);
        }
    }

    public void deselect(boolean isVideo, IAttachment attachment) {
        // Removes the first equal entry; an attachment that is not selected leaves the list
        // unchanged.
        selectedAttachments.remove(attachment);
    }

    public int getSelectedCount() {
        return selectedAttachments.size();
    }

    public List<IAttachment> getSelectedItems() {
        // Returns a copy, so callers cannot change the adapter's selection through the result.
        return new ArrayList<>(selectedAttachments);
    }

    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 3 dp at density
        // 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        return (int) (dp * density + 0.5f);
    }

    public final ImageLoader.AdditionalParams createImageParams(Boolean isPreview) {
        return new ImageLoader.AdditionalParams(
                isPreview,
                null,
                null,
                R.drawable.placeholder,
                ImageLoader.Transformation.CENTER_FIT);
    }

    /**
     * Returns false only for history types 3 and 4; getView passes this value to the loader and
     * its negation to createImageParams.
     */
    public final Boolean isPreviewType(final int attachmentType) {
        return attachmentType != 4
                && attachmentType != 3;
    }

    @Override
    public int getCount() {
        // In gallery mode the count includes the two placeholder entries.
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // content of firsts two items is fake
        if (!isComposer && position < 2) {
            // Position 0 is the plain gallery button. Position 1 reuses the same layout with the
            // video camera icon and the record-video title. A new view is inflated each time.
            if (position == 0) {
                return inflater.inflate(R.layout.cell_gallery_button, null);
            } else if (position == 1) {
                View v = inflater.inflate(R.layout.cell_gallery_button, null);
                v.findViewById(R.id.gallery_item_media_icon).setBackgroundResource(R.drawable.ic_video_camera);
                TextView title = v.findViewById(R.id.gallery_item_media_title);
                title.setText(R.string.composer_choose_attachment_record_video);
                return v;
            }
            return convertView;
        }

        // A new row is inflated on every call, so getTag returns null and the holder is built each
        // time; convertView is not reused for attachment rows.
        View row = inflater.inflate(R.layout.cell_galery, null);
        ViewHolder viewHolder = (ViewHolder) row.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            row.setTag(viewHolder);
            if (isComposer) {
                viewHolder.thumbnail = row.findViewById(R.id.composer_item_image);
            } else {
                viewHolder.thumbnail = row.findViewById(R.id.gallery_item_image);
            }
            viewHolder.uploadProgressWheel = row.findViewById(R.id.progress_wheel);
            viewHolder.progressBar = row.findViewById(R.id.gallery_item_progressbar);
            viewHolder.checkbox = row.findViewById(R.id.gallery_item_checkbox);
            viewHolder.shadow = row.findViewById(R.id.gallery_item_shadow);
            viewHolder.videoIcon = row.findViewById(R.id.gallery_item_video);
            viewHolder.removeButton = row.findViewById(R.id.gallery_item_clickable_x);
            viewHolder.fileContainer = row.findViewById(R.id.composer_item_file);
            /** Listener which will remove attachment when user presses its 'x' button */
            if (deletedListener != null) {
                // The listener captures this call's position; removeAttachment checks it against
                // the list size again, because the list may have shrunk since.
                viewHolder.removeButton.setOnClickListener(v -> removeAttachment(position, v));
            }
        }

        IAttachment attachment = attachments.get(position);
        // The file container starts hidden and is shown below only when no thumbnail can be
        // produced.
        ViewExtensionsKt.makeInvisible(viewHolder.fileContainer);

        // For history type 1 the thumbnail and file-cell setup is skipped entirely.
        if (attachment.acquireAttachmentHistoryType() != 1) {
            IAttachment imageAttachment = attachment;
            if (isComposer) {
                // pick the first history version with a usable thumbnail, falling back to the attachment itself
                if (attachment.acquireHistoryAttachmentByType(2) != null) {
                    imageAttachment = attachment.acquireHistoryAttachmentByType(2);
                    if (!imageAttachment.canAcquireAttachmentThumbnail() || !new File(imageAttachment.acquireAttachmentThumbnailPath()).exists()) {
                        imageAttachment = attachment;
                    }
                }
                if (imageAttachment == attachment && attachment.acquireHistoryAttachmentByType(4) != null) {
                    imageAttachment = attachment.acquireHistoryAttachmentByType(4);
                    if (!imageAttachment.canAcquireAttachmentThumbnail()) {
                        imageAttachment = attachment;
                    }
                }
                if (imageAttachment == attachment && attachment.acquireHistoryAttachmentByType(3) != null) {
                    imageAttachment = attachment.acquireHistoryAttachmentByType(3);
                    if (!imageAttachment.canAcquireAttachmentThumbnail()) {
                        imageAttachment = attachment;
                    }
                }
            }
            String filePath = imageAttachment.acquireAttachmentThumbnailPath();

            // When no thumbnail is possible, a generic attachment cell is added to the file
            // container, which is empty because the row is new. The image and its progress bar are
            // hidden.
            if (!imageAttachment.canAcquireAttachmentThumbnail()) {
                IXdCell cellAttachment = new CellAttachment(attachment);
                viewHolder.fileContainer.addView(cellAttachment.createView(inflater, null, null));
                ViewExtensionsKt.show(viewHolder.fileContainer);
                ViewExtensionsKt.makeInvisible(viewHolder.thumbnail);
                ViewExtensionsKt.makeInvisible(viewHolder.progressBar);
            } else if (filePath != null) {
                final int attachmentType = imageAttachment.acquireAttachmentHistoryType();
                final Boolean isPreview = isPreviewType(attachmentType);
                // The path stored as the tag lets onThumbnailLoaded confirm that the ImageView is
                // still bound to this path when the load completes.
                viewHolder.thumbnail.setTag(filePath);
                final ViewHolder holder = viewHolder;
                imageLoadDisposable = imageLoader
                        .load(
                                filePath,
                                viewHolder.thumbnail,
                                isPreview,
                                createImageParams(!isPreview))
                        .subscribe(() -> onThumbnailLoaded(holder, filePath, attachment),
                                throwable -> {
                                    // On failure the error is logged. Unless the file cell is
                                    // showing, the thumbnail and the progress bar are made
                                    // visible.
                                    ScriptoriumExtensions.logThrowable(throwable);
                                    if (holder.fileContainer.getVisibility() != View.VISIBLE) {
                                        ViewExtensionsKt.show(holder.thumbnail);
                                        ViewExtensionsKt.show(holder.progressBar);
                                    }
                                });
                // Disposing on detach cancels the load when the row leaves the window.
                ViewExtensionsKt.disposeOnDetach(row, imageLoadDisposable);
            }
        }

        /** Add a shadow below an image if it has been selected */
        if (!isComposer && selectedAttachments.contains(attachment)) {
            int padding = dpToPx(3);
            viewHolder.thumbnail.setPadding(padding, padding, padding, padding);
            viewHolder.fileContainer.setPadding(padding, padding, padding, padding);
            ViewExtensionsKt.show(viewHolder.shadow);
            ViewExtensionsKt.show(viewHolder.checkbox);
        } else {
            viewHolder.thumbnail.setPadding(0, 0, 0, 0);
            viewHolder.fileContainer.setPadding(0, 0, 0, 0);
            ViewExtensionsKt.makeInvisible(viewHolder.shadow);
            ViewExtensionsKt.makeInvisible(viewHolder.checkbox);
        }

        updateProgressWheel(viewHolder, attachment);

        /** Show an icon indicating a video */
        if (attachment.acquireAttachmentMediaType() == 2 && viewHolder.fileContainer.getVisibility() != View.VISIBLE) {
            ViewExtensionsKt.show(viewHolder.videoIcon);
        } else {
            ViewExtensionsKt.hide(viewHolder.videoIcon);
        }

        // Composer rows always reset padding and hide the selection marks. The remove button is
        // shown for every history type except 3. Only the first row gets medium start and end
        // margins; its top and bottom margins are kept.
        if (isComposer) {
            viewHolder.thumbnail.setPadding(0, 0, 0, 0);
            viewHolder.fileContainer.setPadding(0, 0, 0, 0);
            if (attachment.acquireAttachmentHistoryType() != 3)
                ViewExtensionsKt.show(viewHolder.removeButton);
            ViewExtensionsKt.hide(viewHolder.shadow);
            ViewExtensionsKt.hide(viewHolder.checkbox);
            if (position == 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewHolder.thumbnail.getLayoutParams());
                int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
                layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin);
                viewHolder.thumbnail.setLayoutParams(layoutParams);
            }
        }
        return row;
    }

    /**
     * The bounds check handles stale positions from click listeners. The listener receives the
     * item before it is removed, and then the list view is refreshed.
     */
    public final void removeAttachment(int position, View v) {
        if (position >= attachments.size()) return;
        deletedListener.onAttachmentDeleted(attachments.get(position));
        attachments.remove(position);
        notifyDataSetChanged();
    }

    public final void onThumbnailLoaded(ViewHolder viewHolder, String filePath, IAttachment attachment) {
        // Updates the views only if the ImageView's tag still equals the path this load was
        // started for.
        if ((viewHolder.thumbnail.getTag()).equals(filePath)) {
            ViewExtensionsKt.show(viewHolder.thumbnail);
            ViewExtensionsKt.makeInvisible(viewHolder.progressBar);
            updateProgressWheel(viewHolder, attachment);
        }
    }

    /**
     * The new list is not given placeholders, yet getView still treats positions 0 and 1 as
     * buttons in gallery mode, so whatever sits there is not shown as an attachment.
     */
    public void setAttachments(List<IAttachment> attaches) {
        this.attachments = attaches;
        sortByCreationOrder();
        notifyDataSetChanged();
    }

    /**
     * The wheel is kept when the progress bar is hidden and the history type is 2 or 3. It is also
     * kept for type 4 when the draft is not yet valid on the backend and the bar is hidden. It
     * shows only in composer mode. For example, a type 4 draft that is not valid, with the bar
     * hidden, in composer mode gets a visible wheel.
     */
    public void updateProgressWheel(ViewHolder holder, IAttachment attachment) {

        boolean shouldHoldOnWithProgressWheel = false;

        if (holder.progressBar.getVisibility() != View.VISIBLE) {

            if (attachment.acquireAttachmentHistoryType() > 1 &&
                    attachment.acquireAttachmentHistoryType() < 4) {

                shouldHoldOnWithProgressWheel = true;
            }
        }
        if (!shouldHoldOnWithProgressWheel && (attachment.acquireAttachmentHistoryType() == 4)) {
            // The cast requires every attachment with history type 4 to be a DraftAttachment.
            DraftAttachment draftAttachment = (DraftAttachment) attachment;
            if ((!draftAttachment.getState().isValidOnBackend() && holder.progressBar.getVisibility() != View.VISIBLE)) {
                shouldHoldOnWithProgressWheel = true;
            }
        }

        if (isComposer && shouldHoldOnWithProgressWheel) {
            if (holder.uploadProgressWheel.getVisibility() != View.VISIBLE) {
                ViewExtensionsKt.show(holder.uploadProgressWheel);
            }
        } else {
            ViewExtensionsKt.makeInvisible(holder.uploadProgressWheel);
        }
    }

    /**
     * Collects the DraftAttachment entries, sorts them by creation order id with the highest
     * first, and writes them back into the slots that drafts held. Other entries stay in place.
     * For example, [draft id 5, file, draft id 9] becomes [draft id 9, file, draft id 5].
     */
    public final void sortByCreationOrder() {
        if (!isComposer) return;

        List<DraftAttachment> drafts = new ArrayList<>();
        for (IAttachment attachment : attachments) {
            if (attachment instanceof DraftAttachment) {
                drafts.add((DraftAttachment) attachment);
            }
        }
        Collections.sort(drafts, (l, r) -> {
            /** Order drafts by creationId - newest first ***/
            return ((Long) r.getCreationOrderId()).compareTo(l.getCreationOrderId());
        });
        // Other attachments keep their positions; drafts are placed back into the slots drafts held.
        int nextDraft = 0;
        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i) instanceof DraftAttachment) {
                attachments.set(i, drafts.get(nextDraft++));
            }
        }
    }

    /**
     * Holds the view lookups for one row and is stored as that row's tag.
     */
    public static final class ViewHolder {
        public ImageView thumbnail;
        public ProgressWheel uploadProgressWheel;
        public ProgressWheel progressBar;
        public View checkbox;
        public ImageView shadow;
        public ImageView videoIcon;
        public ImageView removeButton;
        public FrameLayout fileContainer;
    }

    /**
     * The parameters match the constructor that takes no ImageLoader.
     */
    public interface Factory {

        AdapterHorizontalListView create(
                Context context,
                List<IAttachment> attachments,
                IAttachmentDeletedListener deletedListener,
                boolean isComposer);
    }

}
