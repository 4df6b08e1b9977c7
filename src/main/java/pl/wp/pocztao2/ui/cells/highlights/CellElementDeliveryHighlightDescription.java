/*
 * Fills a delivery highlight view with sender, pickup code, phone, remaining pickup hours and a QR
 * image, and makes a tap on the view open the highlight through the handler. bindElement must run
 * before the helpers that use context, since it is the only place that sets it. The QR image is
 * loaded only on screens at least 360 dp wide and is shown once loading completes. The load's
 * subscription is tied to the view's detach so it is disposed with the view.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.extensions.view.ViewExtensionsKt;
import pl.wp.pocztao2.ui.activity.highlights.IHighlightHandler;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsHighlight;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.elements.ACellElement;

public class CellElementDeliveryHighlightDescription extends ACellElement {
    /**
     * Set in bindElement; isWideScreen reads it, so it is null until the first bind.
     */
    public Context context;

    public final DeliveryHighlight highlight;
    public final int senderViewId = R.id.highlight_delivery_sender;
    public final int codeViewId = R.id.highlight_delivery_code;
    public final int phoneViewId = R.id.highlight_delivery_phone;
    public final int deadlineViewId = R.id.highlight_delivery_deadline;
    public final int qrViewId = R.id.highlight_delivery_qr;

    public final IHighlightHandler handler;
    public ImageLoader imageLoader;
    /**
     * Holds the subscription from the latest QR load; it stays unchanged when a bind does not
     * start a load.
     */
    public Disposable qrDisposable;


    public CellElementDeliveryHighlightDescription(@NonNull final DeliveryHighlight highlight,
                                                   @NonNull final IHighlightHandler handler,
                                                   @NonNull final ImageLoader imageLoader) {
        super(0);
        this.highlight = highlight;
        this.handler = handler;
        this.imageLoader = imageLoader;
    }

    private void openHighlight(View view) {
        handler.onDeliveryHighlight(highlight);
    }

    @Override
    public View bindElement(View convertView, AXdViewHolder viewHolder, IRefreshable refreshable) {
        context = convertView.getContext();
        // findElement results can be null, so each setter below checks its view before writing to
        // it.
        final TextView sender = (TextView) findElement(convertView, viewHolder, senderViewId);
        final TextView code = (TextView) findElement(convertView, viewHolder, codeViewId);
        final TextView phone = (TextView) findElement(convertView, viewHolder, phoneViewId);
        final TextView deadline = (TextView) findElement(convertView, viewHolder, deadlineViewId);
        final ImageView image = (ImageView) findElement(convertView, viewHolder, qrViewId);

        setSenderText(sender);

        setPickupCode(code);

        setPhoneText(phone);

        setDeadlineText(deadline);

        //Wyłączam wyświetlanie QR kodów na małych ekranach
        if (isWideScreen()) {
            loadQrCode(image);
        } else if (image != null) {
            ViewExtensionsKt.hide(image);
        }

        if (handler != null) {
            convertView.setOnClickListener(this::openHighlight);
        }

        // Runs after loadQrCode so that a subscription started in this bind is the one disposed
        // when the view detaches.
        ViewExtensionsKt.disposeOnDetach(convertView, qrDisposable);

        return convertView;
    }

    public final ImageLoader.AdditionalParams createAdditionalParams() {
        // Asks the loader for a centre-fit image.
        return new ImageLoader.AdditionalParams(true, null, null, null, ImageLoader.Transformation.CENTER_FIT);
    }

    public final boolean isWideScreen() {
        return context.getResources().getConfiguration().screenWidthDp >= 360;
    }

    public final void showQr(ImageView imageView) {
        showView(imageView);
    }

    public final void showView(View imageView) {
        if (imageView != null) {
            ViewExtensionsKt.show(imageView);
        }
    }

    public final void setPickupCode(TextView codeTextView) {
        if (codeTextView != null) {
            codeTextView.setText(highlight.getPickupCode());
        }
    }

    public final void setDeadlineText(TextView deadlineTextView) {
        if (deadlineTextView != null) {

            // The remaining hours come from the message's incoming date and the highlight's time
            // limit and are shown with a "godz." suffix, for example 5 gives "5 godz.".
            int hours = UtilsHighlight.getRemainingHours(highlight.getMessage().getIncomingDate(), highlight.getTimeLimit());
            deadlineTextView.setText(String.format(Locale.getDefault(), "%d godz.", hours));
        }
    }

    public final void setPhoneText(TextView phoneTextView) {
        if (phoneTextView != null) {
            phoneTextView.setText(highlight.getPhone());
        }
    }

    public final void loadQrCode(ImageView image) {
        if (image != null && Utils.isNotNullOrEmpty(highlight.getQrUrl())) {
            // The image is made visible only when the load completes; on error the failure is
            // logged and the view's visibility is left as it was.
            qrDisposable = imageLoader.load(highlight.getQrUrl(), image, createAdditionalParams())
                    .subscribe(() -> showQr(image), error -> {
                        ScriptoriumExtensions.logThrowable(error);
                    });
        } else if (image != null) {
            ViewExtensionsKt.hide(image);
        }
    }

    public final void setSenderText(TextView senderTextView) {
        if (senderTextView != null) {
            senderTextView.setText(highlight.getSender());
        }
    }
}
