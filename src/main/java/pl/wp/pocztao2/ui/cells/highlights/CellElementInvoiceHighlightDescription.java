/*
 * Fills an invoice highlight view with the first line of the invoice name, the amount, the payment
 * date and the payment status text. It shows either the pay button or the "more" view depending on
 * whether the invoice is paid, and makes a tap on the view open the invoice through the handler.
 * bindElement sets context, payButton and moreView, which setAmountText and setPaid use, so those
 * must not be called before a bind.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.ui.activity.highlights.IHighlightHandler;
import pl.wp.pocztao2.utils.UtilsHighlight;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.elements.ACellElement;

public class CellElementInvoiceHighlightDescription extends ACellElement {
    public final int amountViewId = R.id.highlight_amount;
    public final int dateViewId = R.id.highlight_date;
    public final int subtitleViewId = R.id.highlight_invoice_subtitle_info;
    public final int titleViewId = R.id.highlight_title;
    public final int buttonViewId = R.id.highlight_invoice_button;
    public final int moreViewId = R.id.highlight_invoice_more;
    public final InvoiceHighlight invoice;

    public Context context;

    public final IHighlightHandler handler;

    /**
     * Kept as fields for setPaid, which uses them without a null check, so the layout must contain
     * both ids.
     */
    public Button payButton;
    public TextView moreView;

    public CellElementInvoiceHighlightDescription(@NonNull final InvoiceHighlight invoice, @NonNull final IHighlightHandler handler) {
        super(0);
        this.invoice = invoice;
        this.handler = handler;
    }

    private void openInvoice(View view) {
        handler.onInvoiceHighlight(invoice);
    }

    @Override
    public View bindElement(View convertView, AXdViewHolder viewHolder, IRefreshable refreshable) {
        context = convertView.getContext();
        final TextView titleTextView = (TextView) findElement(convertView, viewHolder, titleViewId);
        final TextView amountTextView = (TextView) findElement(convertView, viewHolder, amountViewId);
        final TextView dateTextView = (TextView) findElement(convertView, viewHolder, dateViewId);
        final TextView subtitleTextView = (TextView) findElement(convertView, viewHolder, subtitleViewId);
        payButton = (Button) findElement(convertView, viewHolder, buttonViewId);
        moreView = (TextView) findElement(convertView, viewHolder, moreViewId);

        setTitleText(titleTextView);

        setAmountText(amountTextView);

        setDateText(dateTextView);

        UtilsHighlight.applyPaymentStatusText(context, invoice, subtitleTextView);

        // Runs after the status text, and swaps the pay button and the "more" view by paid state.
        setPaid(invoice.isPaid());

        if (handler != null) {
            convertView.setOnClickListener(this::openInvoice);
        }
        return convertView;
    }

    public final void setAmountText(TextView amountTextView) {
        if (amountTextView != null) {
            // The amount is formatted through the invoice_highlight_currency_template string
            // resource.
            amountTextView.setText(String.format(context.getResources().getString(R.string.invoice_highlight_currency_template), invoice.getAmount()));
        }
    }

    public final void setDateText(TextView dateTextView) {
        if (dateTextView != null) {
            // The payment date is in seconds and is converted to milliseconds, for example 86400
            // becomes 86,400,000; the long literal keeps the product in long arithmetic.
            long timestampInMillis = invoice.getPaymentDate() * 1000L;
            Date date = new Date(timestampInMillis);

            // Formats the date as day, short month name and four-digit year in the default locale.
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            String stringDate = outputDateFormat.format(date);

            dateTextView.setText(stringDate);
        }
    }


    public final void setTitleText(TextView titleTextView) {
        if (titleTextView != null) {
            // Only the first line of the name is shown, so "Line1\nLine2" becomes "Line1"; an
            // empty name gives an empty title.
            titleTextView.setText(String.format("%s", invoice.getName().split("\n")[0]));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps both views' space reserved, so swapping them does not shift
     * the layout.
     */
    public final void setPaid(final boolean isPaid) {
        if (isPaid) {
            payButton.setVisibility(View.INVISIBLE);
            moreView.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.INVISIBLE);
        }
    }
}
