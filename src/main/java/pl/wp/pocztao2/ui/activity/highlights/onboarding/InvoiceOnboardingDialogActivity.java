/*
 * Hosts the invoice onboarding pager together with a row of page-indicator dots.
 * onPreNavigationSetup finds the pager, and onPostNavigationSetup relies on that field being set.
 * onPostNavigationSetup attaches the adapter, keeps every page attached, adds one dot per page and
 * listens for page changes so that only the selected page's dot is enabled. showNextPage and
 * closeOnboarding take a View so they can serve as click handlers.
 */
package pl.wp.pocztao2.ui.activity.highlights.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pl.wp.pocztao2.R;

public class InvoiceOnboardingDialogActivity extends Hilt_InvoiceOnboardingDialogActivity {
    public InvoiceOnboardingViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_onboarding_dialog;
    }

    public void closeOnboarding(View view) {
        finish();
    }

    @Override
    public void onPreNavigationSetup() {
        viewPager = findViewById(R.id.onboardingViewPager);
    }

    @Override
    public void onPostNavigationSetup() {
        PagerAdapter adapter = new InvoiceOnboardingPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keeps every page attached as a child of the pager. showNextPage depends on this because
        // it counts the pager's child views rather than the adapter's pages.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ViewGroup container = (LinearLayout) findViewById(R.id.pageIndicatorsContainer);
                if (container != null) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        // Enables only the dot whose index equals the selected page, for example
                        // position 1 of 3 gives dots false, true, false.
                        child.setEnabled(i == position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Dots are added after the listener is attached; the first selected state is set inside
        // addPageIndicators instead.
        addPageIndicators(adapter.getCount());
    }

    public final void addPageIndicators(int count) {
        ViewGroup container = (LinearLayout) findViewById(R.id.pageIndicatorsContainer);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (container != null) {
            for (int i = 0; i < count; i++) {
                // inflate with a non-null root attaches the dot and returns that same root, so
                // container remains the LinearLayout. Child i is the dot just added, assuming the
                // container starts empty.
                container = (LinearLayout) inflater.inflate(R.layout.page_indicator, container);
                // Only the first dot starts enabled, matching the pager's initial page 0.
                container.getChildAt(i).setEnabled(i == 0);
            }
        }

    }

    public void showNextPage(final View v) {
        // Moves forward only while the current index is below the last child, for example with 3
        // children it goes from 0 to 1 and from 1 to 2, then stops at 2.
        if (viewPager != null && viewPager.getCurrentItem() < viewPager.getChildCount() - 1) {
            int nextPosition = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextPosition);
        }
    }
}
