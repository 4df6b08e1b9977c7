/*
 * Supplies onboarding pages from a fixed list of layout resources. instantiateItem inflates the
 * layout for a position, adds it to the container and returns the view itself as the page key. The
 * second layout also gets sample invoice text. destroyItem removes that view, and isViewFromObject
 * matches a view against that key.
 */
package pl.wp.pocztao2.ui.activity.highlights.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import pl.wp.pocztao2.R;

/**
 * Currently it uses predefined layouts / screens.
 */
public class InvoiceOnboardingPagerAdapter extends PagerAdapter {
    /**
     * Array order is page order, and the array length becomes pageCount in the constructor.
     */
    public final int[] layoutIds = {
            R.layout.invoice_onboarding_1,
            R.layout.invoice_onboarding_2,
            R.layout.invoice_onboarding_3
    };

    public final LayoutInflater inflater;
    public final int pageCount;

    public InvoiceOnboardingPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        pageCount = layoutIds.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the page is added explicitly with addView below
        // after it has been populated.
        ViewGroup view = (ViewGroup) inflater.inflate(layoutIds[position], container, false);
        // Chosen by layout id rather than by index, so the sample data follows this layout if the
        // array is reordered.
        if (layoutIds[position] == R.layout.invoice_onboarding_2) {
            populateSampleInvoice(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key object.
        return view.equals(object);
    }

    /**
     * Fills the page with fixed sample strings for title, amount, date and subtitle.
     */
    public final void populateSampleInvoice(final ViewGroup container) {
        setHighlightText(container, R.id.highlight_title, "Orange Polska S.A.");
        setHighlightText(container, R.id.highlight_amount, "94,10 zł");
        setHighlightText(container, R.id.highlight_date, "21 stycznia");
        setHighlightText(container, R.id.highlight_invoice_subtitle_info, "za 2 dni");
    }

    /**
     * Each id must resolve to a TextView inside the page; otherwise the cast or the setText call
     * throws.
     */
    public final void setHighlightText(final ViewGroup container, int id, final String text) {
        ((TextView) container.findViewById(id)).setText(text);
    }
}
