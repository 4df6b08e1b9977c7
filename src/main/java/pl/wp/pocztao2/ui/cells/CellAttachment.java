/*
 * Builds a list cell for one attachment. The title shows the string UtilsString.getExtensionUpper
 * returns for the name, and the subtitle shows the full name. Binding uses that same extension
 * string to pick an icon and a stripe colour. Both constructors, one taking an Attachment and one
 * an IAttachment, reduce their input to the non-null name field. The two static helpers swap the
 * attachment content and the progress wheel inside a given view, posting the change to the main
 * looper so they can be called from any thread.
 */
package pl.wp.pocztao2.ui.cells;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.IAttachment;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellAttachment extends ACell {

    /**
     * Never null, because a missing name becomes "". This keeps both getExtensionUpper and the
     * switch in bindView fed with a string.
     */
    public final String name;

    public CellAttachment(final Attachment data) {
        setData(data);
        // A null name is replaced here, because a switch on a null String would throw a
        // NullPointerException in bindView.
        this.name = data.getName() != null ? data.getName() : "";

        addElements(new CellElementText(R.id.cell_title, UtilsString.getExtensionUpper(name)));
        addElements(new CellElementText(R.id.cell_subtitle, name));
    }

    public CellAttachment(final IAttachment data) {
        setData(data);
        // Applies the same null-to-empty rule to the draft attachment's name.
        this.name = data.acquireAttachmentName() != null ? data.acquireAttachmentName() : "";

        addElements(new CellElementText(R.id.cell_title, UtilsString.getExtensionUpper(name)));
        addElements(new CellElementText(R.id.cell_subtitle, name));
    }

    @Override
    public int getType() {
        return R.layout.cell_attachment;
    }

    @Override
    public View bindView(View convertView, LayoutInflater inflater, IRefreshable data) {
        // The icon and stripe are set on the view returned by super.bindView, after the title and
        // subtitle elements are bound.
        convertView = super.bindView(convertView, inflater, data);

        // Matching is exact and case-sensitive on the returned string, so an extension needs an
        // upper-case label here to get its own icon. For example, a name whose extension comes
        // back as "PDF" gets the PDF icon with the red stripe.
        switch(UtilsString.getExtensionUpper(name)) {
            case "JS":
            case "XHTML":
            case "HTML":
            case "XML":
            case "TXT":
                applyIconAndStripe(convertView, R.drawable.ic_plain_text, R.color.red50);
                break;
            case "PDF":
                applyIconAndStripe(convertView, R.drawable.ic_pdf, R.color.red50);
                break;
            case "AAC":
            case "MP3":
            case "MP4":
            case "WAV":
            case "FLAC":
                applyIconAndStripe(convertView, R.drawable.ic_audio, R.color.green50);
                break;
            case "3GP":
            case "AVI":
            case "FLV":
            case "MOV":
            case "SWF":
                applyIconAndStripe(convertView, R.drawable.ic_video, R.color.green50);
                break;
            case "DOC":
            case "DOCX":
            case "RTF":
            case "ODT":
            case "PAGES":
                applyIconAndStripe(convertView, R.drawable.ic_file, R.color.red50);
                break;
            case "PPT":
            case "PPTX":
                applyIconAndStripe(convertView, R.drawable.ic_presentation, R.color.orange50);
                break;
            case "NUMBERS":
            case "XLS":
            case "XLSX":
                applyIconAndStripe(convertView, R.drawable.ic_sheet, R.color.green50);
                break;
            case "RAR":
            case "TAR":
            case "ZIP":
            case "7ZIP":
                applyIconAndStripe(convertView, R.drawable.ic_archive, R.color.gray100);
                break;
            // Any extension string not listed above gets the generic attachment icon with a gray
            // stripe.
            default:
                applyIconAndStripe(convertView, R.drawable.ic_attachment, R.color.gray100);
                break;
        }

        return convertView;
    }

    /**
     * The view must contain an ImageView with id cell_icon and a view with id cell_bottom_stripe.
     * The colour resource is resolved against the view's own context.
     */
    public final void applyIconAndStripe(View convertView, int drawable, int color) {
        ((ImageView)convertView.findViewById(R.id.cell_icon)).setImageResource(drawable);
        convertView.findViewById(R.id.cell_bottom_stripe).setBackgroundColor(ContextCompat.getColor(convertView.getContext(), color));
    }

    public static void showContentHidingProgress(final Context context, final View view) {
        // The visibility change is only posted, so it runs later on the main thread and this call
        // returns at once.
        final Handler mHandler = new Handler(context.getMainLooper());
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // findViewById returns null when view lacks the id. The NullPointerException that
                // follows is logged instead of propagating out of the runnable.
                try {
                    view.findViewById(R.id.progress_wheel).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.cell_attachment_wrapper).setVisibility(View.VISIBLE);
                } catch (NullPointerException ex) {
                    ScriptoriumExtensions.logThrowableWithTag(ex, this);
                }
            }
        });
    }

    /**
     * Mirror of showContentHidingProgress: the wrapper is hidden before the wheel is shown, on the
     * main looper, with the same logging of a NullPointerException.
     */
    public static void showProgressHidingContent(final Context context, final View view) {
        final Handler mHandler = new Handler(context.getMainLooper());
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    view.findViewById(R.id.cell_attachment_wrapper).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.progress_wheel).setVisibility(View.VISIBLE);
                } catch (NullPointerException ex) {
                    ScriptoriumExtensions.logThrowableWithTag(ex, this);
                }
            }
        });
    }
}
