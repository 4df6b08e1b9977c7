/*
 * A ViewPager subclass whose constructors only pass their arguments on to ViewPager, so it behaves
 * as a plain pager.
 */
package pl.wp.pocztao2.ui.activity.highlights.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the invoice onboarding's pages (activity_invoice_onboarding_dialog's onboardingViewPager).
 */
public class InvoiceOnboardingViewPager extends ViewPager {

    public InvoiceOnboardingViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public InvoiceOnboardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
