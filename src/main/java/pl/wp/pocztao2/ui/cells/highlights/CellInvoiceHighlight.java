/*
 * Wraps an invoice highlight in a cell with the same width fitting as the delivery cell: screen
 * width minus twice margin_extra_large, applied in bindView only when positive. On each bind it
 * also reports a viewport statistics event, at most once per invoice id for as long as the class
 * stays loaded. The ids seen so far live in a static list shared by all instances.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.ui.activity.highlights.IHighlightHandler;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;

public class CellInvoiceHighlight extends ACell {
    public StatsSender stats;
    /**
     * Stays "" when the invoice is null, so every such cell shares one id and reports only once
     * together.
     */
    public String invoiceId = "";
    /**
     * Static and shared by all instances, so an id once added suppresses the event for every later
     * cell with that id.
     */
    public static final List<String> viewedIds = new ArrayList<>();
    public int width;

    public CellInvoiceHighlight(final InvoiceHighlight invoice, @NonNull final IHighlightHandler highlightHandler, final StatsSender statsSender) {
        stats = statsSender;
        setData(invoice);
        if (invoice != null) {
            invoiceId = invoice.getId();
        }

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            highlightHandler.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels - highlightHandler.getActivity().getResources().getDimensionPixelSize(R.dimen.margin_extra_large) * 2;
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }

        addElements(new CellElementInvoiceHighlightDescription(invoice, highlightHandler));
    }

    @Override
    public int getType() {
        return R.layout.cell_invoice_highlight;
    }

    @Override
    public View bindView(View convertView, LayoutInflater inflater, IRefreshable refreshable) {
        View view = super.bindView(convertView, inflater, refreshable);

        if (width > 0) {
            view.getLayoutParams().width = width;
        }

        // Called on every bind; the seen-id check inside keeps repeated binds from sending the
        // event again.
        trackInViewport();

        return view;
    }

    public final void trackInViewport() {
        // stats is dereferenced only for ids not yet seen, so a null StatsSender fails on the
        // first bind of each new id.
        if (viewedIds.contains(invoiceId)) {
            return;
        }
        // Wysyłam tylko raz w trakcie działania aplikacji
        stats.sendEvent("CustomStats.PaymentFlow.HIGHLIGHT_IN_VIEWPORT");
        viewedIds.add(invoiceId);
    }
}
