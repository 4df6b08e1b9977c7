/*
 * Wraps a delivery highlight in a cell whose width is the screen width minus twice
 * margin_extra_large, while the description element fills in the content. The constructor measures
 * the width; bindView applies it after the base class has bound the view. If measuring throws, the
 * error is logged, width stays 0 and the layout's own width is kept.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.ui.activity.highlights.IHighlightHandler;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;

public class CellDeliveryHighlight extends ACell {
    /**
     * Pixel width for the bound view; stays 0 when measuring failed.
     */
    public int width;

    public CellDeliveryHighlight(@NonNull final DeliveryHighlight highlight,
                                 @NonNull final IHighlightHandler highlightHandler,
                                 @NonNull final ImageLoader imageLoader) {
        setData(highlight);

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            highlightHandler.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // On a 1080 px wide screen with a 48 px margin this gives 1080 − 96 = 984 px.
            width = metrics.widthPixels - highlightHandler.getActivity().getResources().getDimensionPixelSize(R.dimen.margin_extra_large) * 2;
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }

        addElements(new CellElementDeliveryHighlightDescription(highlight, highlightHandler, imageLoader));
    }

    @Override
    public int getType() {
        return R.layout.cell_delivery_highlight;
    }

    @Override
    public View bindView(View convertView, LayoutInflater inflater, IRefreshable refreshable) {
        View view = super.bindView(convertView, inflater, refreshable);

        // A width of 0 or less is skipped, so the width from the layout file stays in force.
        if (width > 0) {
            view.getLayoutParams().width = width;
        }

        return view;
    }
}
